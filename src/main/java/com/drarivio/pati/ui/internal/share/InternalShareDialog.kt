/*
 * Confirmation dialog for a share. It shows the recipient, the share title and the share content,
 * plus an editable message field. The positive button passes the message text to positiveAction,
 * the negative button runs negativeAction, and each button dismisses the dialog after its
 * callback.
 */
package com.drarivio.pati.ui.internal.share

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseDialog
import com.drarivio.pati.databinding.DialogInternalShareBinding
import com.drarivio.pati.common.util.ScreenUtils

class InternalShareDialog(
    context: Context,
    sendTo: String,
    title: String,
    content: String,
    private val positiveAction: (String) -> Unit,
    private val negativeAction: () -> Unit
) : BaseDialog<DialogInternalShareBinding>(context), View.OnClickListener {


    init {
        window?.let {
            it.setGravity(Gravity.CENTER)
            // Width is 93% of the screen, truncated: a 1080 px wide screen gives 1004 px.
            it.setLayout(
                (ScreenUtils.getScreenSize().width * 0.93).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            val params: WindowManager.LayoutParams = it.attributes
            // Dims the screen behind the dialog. The attributes are assigned back so the window
            // applies the change.
            params.dimAmount = 0.8f
            it.attributes = params
        }

        binding.click = this
        // Fills the shareTo format string with the recipient name.
        binding.sendToTv.text = context.getString(R.string.shareTo, sendTo)
        binding.titleTv.text = title
        binding.contentTv.text = content
    }


    override fun onClick(v: View) {
        when {
            v == binding.negative -> {
                negativeAction()
                dismiss()
            }
            v == binding.positive -> {
                positiveAction(binding.messageTv.text.toString())
                dismiss()
            }
        }
    }

}
