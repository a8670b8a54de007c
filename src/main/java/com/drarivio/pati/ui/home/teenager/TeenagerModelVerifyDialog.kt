/*
 * A centred code-entry dialog that cannot be cancelled. It shows a hint built from a
 * TeenagerModeBean according to verifyType and reports button taps to a Listener. The code input
 * view calls onCodeChanged and onCodeFinished; finishing a code enables the verify button and
 * stores the code in password. The verify button does not dismiss the dialog, so the caller
 * decides the outcome and calls showPasswordError on a wrong code. The jump button notifies the
 * listener and then dismisses.
 */
package com.drarivio.pati.ui.home.teenager

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.sytaren.view.VerificationCodeInputView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseDialog
import com.drarivio.pati.databinding.DialogTeenagerModelVerifyBinding
import com.drarivio.pati.model.TeenagerModeBean
import com.drarivio.pati.common.util.ScreenUtils
import io.reactivex.disposables.Disposable

class TeenagerModelVerifyDialog(
    context: Context,
    private val modeBean: TeenagerModeBean,
    private val verifyType: Int
) : BaseDialog<DialogTeenagerModelVerifyBinding>(context, R.style.AlertDialog),
    View.OnClickListener,
    VerificationCodeInputView.OnCodeFinishListener {

    companion object {
        const val TYPE_TIME_RANGE = 1
        const val TYPE_USE_TIME = 2
    }

    var callback: Disposable? = null
    var listener: Listener? = null

    /**
     * Holds the last finished code. showPasswordError does not reset it, so it keeps its previous
     * value until the next onCodeFinished.
     */
    var password: String? = null


    init {
        setContentView(mBinding.root)
        mBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        window?.apply {
            setGravity(Gravity.CENTER)
            val screenSize = ScreenUtils.getScreenSize()
            // Width is 93% of the screen, truncated; for example, 1080 px × 0.93 = 1004.4, giving
            // 1004 px. Height wraps the content.
            setLayout((screenSize.width * 0.93).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            attributes = attributes.apply {
                dimAmount = 0.8F
            }
        }
        // Together with setCancelable(false), neither an outside touch nor Back closes the dialog;
        // only dismiss() does.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mBinding.onClick = this
        bindHint(verifyType)
    }

    private fun bindHint(type: Int) {
        val content : String = when(type) {
            // TYPE_TIME_RANGE fills in the start and end times, and TYPE_USE_TIME fills in the use
            // time. Any other type leaves the text empty.
            TYPE_TIME_RANGE -> String.format(context.getString(R.string.teenager_dialog_verify_hint01), modeBean.startTime, modeBean.endTime)
            TYPE_USE_TIME -> String.format(context.getString(R.string.teenager_dialog_verify_hint02), modeBean.useTime)
            else -> ""
        }
        // Verify stays disabled until onCodeFinished reports a finished code.
        mBinding.dialogBtnVerify.isEnabled = false
        mBinding.passwordErrorWarn.visibility = View.GONE
        mBinding.windowContent.text = content
        mBinding.dialogPasswordCode.setOnCodeFinishListener(this)
    }

    override fun onCodeChanged(view: View?, content: String?) {
        // Any non-null change hides the error warning, so typing again after a failed attempt
        // clears it.
        if (content != null) {
            mBinding.passwordErrorWarn.visibility = View.GONE
        }
    }

    override fun onCodeFinished(view: View?, content: String?) {
        mBinding.dialogBtnVerify.isEnabled = true
        // A null content still enables the button but leaves the stored password unchanged.
        content?.let {
            password = it
        }
    }

    /**
     * Verify stays disabled again until the next onCodeFinished call.
     */
    fun showPasswordError() {
        mBinding.dialogPasswordCode.clearCode()
        mBinding.dialogBtnVerify.isEnabled = false
        mBinding.passwordErrorWarn.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.dialog_btn_verify -> {
                // The password may be null if no code has finished yet.
                listener?.onViewClick(mBinding.dialogBtnVerify,password)
            }
            R.id.dialog_jump_btn -> {
                listener?.onViewClick(mBinding.dialogJumpBtn,password)
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
    }

    interface Listener {
        fun onViewClick(view: View, password: String?)
    }

}
