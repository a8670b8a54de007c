/*
 * Shows the share options as a dialog pinned to the bottom-left, as wide as the screen.
 * ShareViewHolder drives the content, and the show, delete and copy flags go straight to it.
 */
package com.drarivio.pati.share

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseDialog
import com.drarivio.pati.databinding.LayoutShareDialogBinding
import com.drarivio.pati.common.util.ScreenUtils

class ShareDialog(
    context: Context,
    show: Boolean? = false,
    showDelete: Boolean? = false,
    showCopy: Boolean? = true
) : BaseDialog<LayoutShareDialogBinding>(context, R.style.AlertDialog) {


    val viewHolder = ShareViewHolder(binding, show, showDelete, showCopy)

    init {
        setContentView(binding.root)
        // Measuring with UNSPECIFIED specs gives the content its natural height, which setLayout
        // then uses as the window height.
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        window?.let {
            it.setGravity(Gravity.START or Gravity.BOTTOM)
            it.setLayout(ScreenUtils.getScreenSize().width, binding.root.measuredHeight)
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
    }

    override fun show() {
        super.show()
    }
}
