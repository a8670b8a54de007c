/*
 * Full-screen dialog over the home background that shows the gold a task awarded. After
 * construction, bindGolds fills in the amount, picks one of two gold images by size and forwards a
 * tap on the receive text, with the amount, to the listener.
 */
package com.drarivio.pati.ui.home.task

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.drarivio.pati.R

/**
 * Dialog showing the gold rewarded by a task
 * */
class TaskAwardDialog(context: Context) : Dialog(context, R.style.fullDialogStyle) {

    private var goldImage: ImageView? = null
    private var toReceiveText: com.sytaren.view.OverlapStrokeTextView? = null
    private var goldNumText: TextView? = null
    var listener: Listener? = null

    init {
        setContentView(R.layout.task_award_dialog)
        setCanceledOnTouchOutside(false)
        window?.run {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // An opaque drawable background, unlike the choose dialog's translucent color, so the
            // screen behind is fully covered.
            setBackgroundDrawableResource(R.drawable.home_bg)
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            attributes = params
        }
    }

    /**
     * Bind the data required by the dialog
     *
     * @param golds gold rewarded by the task
     * */
    fun bindGolds(golds: Int): TaskAwardDialog {
        // Views are looked up on binding, so bindGolds must be called before the dialog can show
        // the amount or respond to taps.
        goldImage = findViewById(R.id.task_award_gold_image)
        goldNumText = findViewById(R.id.task_award_gold_num)
        toReceiveText = findViewById(R.id.task_award_to_receive)

        goldNumText?.text = golds.toString()
        // The threshold is exclusive: 200 golds shows the first image, and 201 shows the second.
        if (golds > 200) {
            goldImage?.setImageResource(R.drawable.ic_task_gold_award02)
        } else {
            goldImage?.setImageResource(R.drawable.ic_task_gold_award01)
        }
        toReceiveText?.setOnClickListener {
            // The listener is read at tap time and receives the same golds value that was bound.
            listener?.onItemClick(it, golds)
        }
        return this
    }

    interface Listener {
        fun onItemClick(view: View, golds: Int)
    }
}
