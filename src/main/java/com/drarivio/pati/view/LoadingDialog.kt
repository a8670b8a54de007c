/*
 * Shows a centered dialog that cannot be dismissed by the user and plays the load_progress frame
 * animation as the background of its progress image, with an optional message. show starts the
 * animation if it is not already running, and dismiss stops it before closing.
 */
package com.drarivio.pati.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes

import androidx.compose.runtime.internal.StabilityInferred

import com.drarivio.pati.R
import com.drarivio.pati.page.profile.video.handler.RewardCallback

@StabilityInferred(parameters = 0)
class LoadingDialog(context: Context) : BaseDialog(context), RewardCallback {

    var progressDrawable: AnimationDrawable? = null

    init {
        setCanceledOnTouchOutside(false)
        // With both set to false, outside taps and the back key do not close the dialog; only code
        // calling dismiss does.
        setCancelable(false)
        setContentView(R.layout.loading_view)
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        progressDrawable =
            context.resources.getDrawable(R.drawable.load_progress) as? AnimationDrawable
        findViewById<ImageView>(R.id.progress)?.background = progressDrawable
    }

    /** Shows [resId] under the progress animation. */
    fun setMessage(@StringRes resId: Int): LoadingDialog {
        // If the layout has no message view, nothing changes. Returning this lets callers chain
        // the call with show().
        findViewById<TextView>(R.id.message)?.apply {
            setText(resId)
            visibility = View.VISIBLE
        }
        return this
    }

    override fun dismiss() {
        progressDrawable?.stop()
        super.dismiss()
    }

    override fun show() {
        super.show()
        if (progressDrawable == null) {
            progressDrawable =
                context.resources.getDrawable(R.drawable.load_progress) as? AnimationDrawable
        }
        // The comparison with false is not true when the drawable is null, so a missing drawable
        // is skipped instead of started.
        if (progressDrawable?.isRunning == false) {
            progressDrawable?.start()
        }
    }

}
