/*
 * Shows a dimmed, full-width certification dialog with name and number inputs, a save button, and
 * a success panel that displays the gold award. init sizes the window from the measured content,
 * then initViews resets the panels and attaches the click handlers and text watchers. Clicks are
 * only forwarded to listener with a TYPE_ constant. The owner drives the rest: it reads the inputs
 * through getName and getNumber and switches panels through setSaveState, showError,
 * resetNumberInput and showSuccess.
 */
package com.drarivio.pati.ui.setting

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.common.core.ext.gone
import app.common.core.ext.visible
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseDialog
import com.drarivio.pati.databinding.DialogSettingCertificationBinding
import io.reactivex.disposables.Disposable

/**
 * gold is the award amount. It appears both in the form and in the success message.
 */
class CertificationDialog(
    context: Context,
    private val gold: Long
) : BaseDialog<DialogSettingCertificationBinding>(context, R.style.AlertDialog) {

    var listener: Listener? = null
    var callback: Disposable? = null

    init {
        setContentView(mBinding.root)

        // Measured unconstrained so that measuredHeight can set the window height in setLayout.
        mBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        window?.run {
            setGravity(Gravity.START or Gravity.CENTER_VERTICAL)

            val lp = attributes.apply {
                dimAmount = 0.4f
            }
            attributes = lp
            setLayout(ScreenUtils.getScreenSize().width, mBinding.root.measuredHeight)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }

        initViews()
    }

    private fun initViews() {
        mBinding.toPersonCloseIv.visible()
        mBinding.certification.visible()
        mBinding.successParent.gone()
        mBinding.saveTv.visible()
        mBinding.saveLoading.gone()
        // Save is only enabled while both the name and the number are non-empty. Each text watcher
        // re-evaluates this rule on every edit.
        mBinding.saveTv.isEnabled = mBinding.name.text.isNullOrEmpty().not() && mBinding.number.text.isNullOrEmpty().not()
        mBinding.awardNum.text = "$gold"
        // The award is passed as an Int format argument to the string resource.
        mBinding.successAwardNum.text = context.getString(R.string.setting_certification_success_award, gold.toInt())

        mBinding.toPersonCloseIv.setOnClickListener { v -> onCloseClick(v) }
        mBinding.save?.setOnClickListener { v -> onSaveClick(v) }
        mBinding.accept?.setOnClickListener { v -> onAcceptClick(v) }

        mBinding.name?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.saveTv.isEnabled = mBinding.name?.text.isNullOrEmpty().not() && mBinding.number.text.isNullOrEmpty().not()

                val origin = mBinding.name?.text.toString()
                val result = mBinding.name?.text?.trim().toString()
                // Writing the trimmed text back fires afterTextChanged again. The second pass
                // finds nothing to trim, so the loop stops after one extra call. For example, "Ann
                // " becomes "Ann", and the caret moves to the end.
                if (origin != result) {
                    mBinding.name?.setText(result)
                    mBinding.name?.setSelection(result.length)
                }
            }

        })
        mBinding.number?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit to the number hides the warning. Methods that set the number text
                // therefore must show the warning afterwards.
                mBinding.numberWarn.gone()
                mBinding.saveTv.isEnabled = mBinding.name?.text.isNullOrEmpty().not() && mBinding.number?.text.isNullOrEmpty().not()

                val origin = mBinding.number?.text.toString()
                val result = mBinding.number?.text?.trim().toString()
                if (origin != result) {
                    mBinding.number?.setText(result)
                    mBinding.number?.setSelection(result.length)
                }
            }

        })
    }

    private fun onCloseClick(view: View) {
        // Close reports TYPE_SAVE, the same type as save, so the listener can only tell the two
        // apart by the view argument.
        listener?.onViewClick(mBinding.toPersonCloseIv, TYPE_SAVE)
    }

    private fun onSaveClick(view: View) {
        listener?.onViewClick(mBinding.save, TYPE_SAVE)
    }

    private fun onAcceptClick(view: View) {
        listener?.onViewClick(mBinding.accept, TYPE_ACCEPT)
    }

    /**
     * Hides the form and the close icon, leaving the success panel as the only way forward. Accept
     * is then reported through onAcceptClick.
     */
    fun showSuccess() {
        mBinding.toPersonCloseIv.gone()
        mBinding.certification.gone()
        mBinding.successParent.visible()
    }

    fun getNumber(): String = mBinding.number.text.toString()

    fun getName(): String = mBinding.name.text.toString()

    /**
     * Clearing both fields fires the watchers, which disable save and hide numberWarn. That is why
     * the warning is made visible only after the fields are cleared.
     */
    fun showError(
        errorCode: Int,
        message: String?,
        curTimes: Int
    ) {
        mBinding.name?.setText(null)
        mBinding.number?.setText(null)
        mBinding.numberWarn?.visibility = View.VISIBLE
        // For example, code 30002 with curTimes 2 shows the formatted attempts message, while
        // curTimes 0 or 4 falls back to the server message or empty text. For 100029 and 100030,
        // the server message wins over the resource text. Any unlisted code ignores the message
        // and shows a fixed string.
        when (errorCode) {
            30002 -> if (curTimes in 1..3) {
                mBinding.numberWarn?.text = context?.getString(R.string.setting_certification_error_time, curTimes)
            } else {
                mBinding.numberWarn?.text = message ?: ""
            }

            100028 -> mBinding.numberWarn?.text = message ?: ""

            100029 -> mBinding.numberWarn?.text = message ?: context?.getText(R.string.setting_certification_max)

            100030 -> mBinding.numberWarn?.text = message ?: context?.getText(R.string.setting_certification_error_time_max)

            else -> mBinding.numberWarn?.text = context?.getText(R.string.setting_certification_warn_time_max)
        }
    }

    override fun show() {
        super.show()
    }

    /**
     * Only the number is cleared, and the name is kept. The warning is set after setText because
     * the number watcher hides it on that change.
     */
    fun resetNumberInput() {
        mBinding.number.setText(null)
        mBinding.numberWarn.visibility = View.VISIBLE
        mBinding.numberWarn.text = context?.getText(R.string.setting_certification_number_warn)
    }

    /**
     * TYPE_SAVE restores an enabled save label. TYPE_LOADING swaps in the spinner and disables
     * save. Any other type, including TYPE_ACCEPT, leaves the views unchanged.
     */
    fun setSaveState(
        view: View,
        type: Int
    ) {
        when (type) {
            TYPE_SAVE -> {
                mBinding.saveTv?.visibility = View.VISIBLE
                mBinding.saveTv?.isEnabled = true
                mBinding.saveLoading?.visibility = View.GONE
            }

            TYPE_LOADING -> {
                mBinding.saveTv?.visibility = View.GONE
                mBinding.saveTv?.isEnabled = false
                mBinding.saveLoading?.visibility = View.VISIBLE
            }
        }
    }

    interface Listener {

        fun onViewClick(view: View, type: Int)

    }

    companion object {
        /**
         * TYPE_SAVE serves both as the click type for close and save and as the idle state for
         * setSaveState.
         */
        const val TYPE_SAVE = 0
        const val TYPE_LOADING = 1
        const val TYPE_ACCEPT = 2
    }
}
