/*
 * Shows the birth date picker layout as a dimmed dialog pinned to the bottom-left, spanning the
 * full screen width. The layout is inflated into a BirthInputViewHolder, which callers reach
 * through viewHolder to set its listener. The content is measured in init so that its natural
 * height can size the window. callback is only stored here.
 */
package com.drarivio.pati.ui.setting

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.R
import com.drarivio.pati.view.BaseDialog
import io.reactivex.disposables.Disposable

class BirthInputDialog(context: Context) : BaseDialog(context, R.style.AlertDialog) {

    val viewHolder: BirthInputViewHolder

    var callback: Disposable? = null

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.layout_birth_input, null, false)
        viewHolder = BirthInputViewHolder(root)
        setContentView(viewHolder.containerView)
        // Measuring with UNSPECIFIED on both axes gives measuredHeight the content's natural
        // height for setLayout below; before any measure pass it would be 0.
        viewHolder.containerView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        window?.run {
            setGravity(Gravity.START or Gravity.BOTTOM)

            val lp = attributes.apply {
                dimAmount = 0.4f
            }
            attributes = lp
            // The width comes from the screen size rather than from the measure pass, so the
            // dialog spans edge to edge whatever the content's own width.
            setLayout(ScreenUtils.getScreenSize().width, viewHolder.containerView.measuredHeight)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
    }

    override fun show() {
        super.show()
    }
}
