/*
 * Drives one screen through the teen-mode password flows: setting and confirming a password to
 * turn the mode on, entering the current password to turn it off, and verifying the old password
 * before setting and confirming a replacement. The companion field currentMode selects the step
 * shown, and setupMode rebuilds the title, hint, retrieve link and button text for that step and
 * empties the input. The code input's finish callback stores the typed value and enables the
 * button. A button click runs advanceStep for the current step, and each confirm step compares
 * against the value kept from the step before it, then calls the view model.
 */
package com.drarivio.pati.ui.home.teenager

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.sytaren.view.VerificationCodeInputView.OnCodeFinishListener
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.TeenagerPasswordFragmentBinding
import common.widget.edit.cursor.CursorUtils
import common.app.core.NavActions
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.common.EventTracker

/**
 * 青少年模式设置密码
 */
class TeenagePasswordFragment : BaseStatsFragment<TeenagerPasswordFragmentBinding>(), OnClickListener, OnCodeFinishListener {

    companion object {
        const val TAG = "TeenagePasswordFragment"

        // 页面模式 设置密码
        const val MODE_SET_PASSWORD = 0x01

        // 页面模式 确认密码
        const val MODE_CONFIRM_PASSWORD = 0x02

        // 页面模式 关闭模式
        const val MODE_CLOSE = 0x03

        // 页面模式 手动修改密码
        const val MODE_OLD_PASSWORD = 0x04

        // 页面模式 设置新密码
        const val MODE_NEW_PASSWORD = 0x05

        // 页面模式 确认新密码
        const val MODE_CONFIRM_NEW = 0x06

        fun newInstance(): TeenagePasswordFragment {
            return TeenagePasswordFragment()
        }

        /**
         * Kept in the companion object, so one value is shared by every instance and outlives the
         * view; whatever it holds when initBinding runs becomes the starting step.
         */
        var currentMode = MODE_SET_PASSWORD
    }

    private val args: TeenagePasswordFragmentArgs by navArgs()

    /**
     * Value typed in the set-password or new-password step, kept so the confirm step after it can
     * compare against it.
     */
    private var firstPassword = ""
    /**
     * Set to 1 when the retrieve link is tapped and reset to 0 once the old password verifies; in
     * the new-password step, back leaves the screen when it is 1 and returns to the old-password
     * step otherwise.
     */
    private var fromRetrieve: Int = 0
    /**
     * Last complete code reported by onCodeFinished; resetCodeInput does not clear it, but it
     * disables the button until a new code finishes.
     */
    private var enteredPassword = ""

    override fun onFragmentCleanup() {}

    override fun TeenagerPasswordFragmentBinding.initBinding(savedInstanceState: Bundle?) {
        onClick = this@TeenagePasswordFragment
        //沉浸式栏目
        (toolBar.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.getStatusBarHeight()
        //设置模式
        setupMode(currentMode)
        passwordCode.setOnCodeFinishListener(this@TeenagePasswordFragment)
        //设置光标颜色
        CursorUtils.setCursorDrawable(context, passwordCode.getChildAt(0))
    }

    /**
     * Hides the hint, error and retrieve link, restores the default button text and empties the
     * input. Then the when branch turns on only what this mode needs and returns the title. Any
     * unlisted mode gets the set-password title.
     */
    private fun setupMode(mode: Int) {
        currentMode = mode
        binding.passwordHint.isVisible = false
        binding.passwordErrorWarn.isVisible = false
        binding.passwordRetrieve.isVisible = false
        binding.passwordNextBtn.text = getString(R.string.next)
        // Each step starts empty with the button disabled, so a code typed in the previous step
        // can't be submitted here.
        resetCodeInput()
        binding.passwordTitle.text = when (mode) {
            // 设置密码
            MODE_SET_PASSWORD -> {
                binding.passwordHint.isVisible = true
                binding.passwordHint.text = getString(R.string.teenager_password_set_hint)
                getString(R.string.teenager_password_set_title)
            }
            //确认密码 / 确认新密码
            MODE_CONFIRM_PASSWORD, MODE_CONFIRM_NEW -> {
                getString(R.string.teenager_password_again_title)
            }
            //关闭模式
            MODE_CLOSE -> {
                binding.passwordRetrieve.isVisible = true
                binding.passwordHint.isVisible = true
                binding.passwordNextBtn.text = getString(R.string.confirm_password)
                binding.passwordHint.text = getString(R.string.teenager_model_close_hint)
                getString(R.string.teenager_model_close_text)
            }
            //修改密码
            MODE_OLD_PASSWORD -> {
                binding.passwordRetrieve.isVisible = true
                getString(R.string.teenager_password_old_title)
            }
            //设置新密码
            MODE_NEW_PASSWORD -> {
                getString(R.string.teenager_password_new_title)
            }
            else -> {
                getString(R.string.teenager_password_set_title)
            }
        }
    }

    /**
     * Any edit hides a mismatch or verification error left from the last attempt.
     */
    override fun onCodeChanged(view: View?, content: String?) {
        binding.passwordErrorWarn.isVisible = false
    }

    /**
     * The button is enabled only here, so a partly typed code can't be submitted; a null content
     * keeps the previous enteredPassword.
     */
    override fun onCodeFinished(view: View?, content: String?) {
        binding.passwordNextBtn.isEnabled = true
        if (content != null) {
            enteredPassword = content
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backBtn -> { //返回
                // Confirm steps go back to the step where the code was first typed, while the
                // entry steps leave the screen.
                when (currentMode) {
                    MODE_SET_PASSWORD, MODE_CLOSE, MODE_OLD_PASSWORD ->  //设置密码 关闭模式 修改密码
                        findNavController().navigateUp()
                    MODE_CONFIRM_PASSWORD -> //确认密码
                        setupMode(MODE_SET_PASSWORD)
                    MODE_NEW_PASSWORD -> { //新密码
                        if (fromRetrieve == 1) {
                            findNavController().navigateUp()
                        } else {
                            setupMode(MODE_OLD_PASSWORD)
                        }
                    }
                    MODE_CONFIRM_NEW -> //确认新密码
                        setupMode(MODE_NEW_PASSWORD)
                }
            }
            R.id.password_retrieve -> { //找回密码
                // Set before navigating so a later back press in the new-password step leaves the
                // screen instead of asking for the old password.
                fromRetrieve = 1
                findNavController().navigate(NavActions.toPage("teenageSecretFragment"))
            }
            R.id.password_next_btn -> //按钮的不同操作
                advanceStep(currentMode)
        }
    }

    /**
     * 点击按钮不同状态
     */
    private fun advanceStep(mode: Int) {
        // Input steps store the code and move to their confirm step; confirm steps compare the two
        // codes locally; close and old-password steps check the code with the server.
        when (mode) {
            MODE_SET_PASSWORD -> { // 设置密码
                firstPassword = enteredPassword
                setupMode(MODE_CONFIRM_PASSWORD)
            }

            MODE_CONFIRM_PASSWORD -> // 确认密码
                openMode(enteredPassword, firstPassword)

            MODE_CLOSE, MODE_OLD_PASSWORD -> // 关闭模式  修改密码
                verifyPassword(mode, enteredPassword)

            MODE_NEW_PASSWORD -> { // 设置新密码
                firstPassword = enteredPassword
                setupMode(MODE_CONFIRM_NEW)
            }

            MODE_CONFIRM_NEW -> // 确认新密码
                updatePassword(mode, enteredPassword, firstPassword)
        }
    }

    private fun resetCodeInput() {
        binding.passwordCode.clearCode()
        binding.passwordNextBtn.isEnabled = false
    }

    /**
     * Passing 0 picks the mismatch message used by the confirm steps; the default 1 picks the
     * message for a failed server check. The input is cleared in both cases so the user retypes.
     */
    private fun showError(mode: Int = 1) {
        resetCodeInput()
        binding.passwordErrorWarn.isVisible = true
        binding.passwordErrorWarn.text = if (mode == 0) {
            getString(R.string.teenager_password_again_error)
        } else {
            getString(R.string.teenager_model_close_error)
        }
    }

    /**
     * On a match the mode is turned on. Success stores the on flag and the current time, leaves
     * the screen and logs an event. On a mismatch the screen stays in the confirm step, so
     * firstPassword is kept for the retry.
     */
    private fun openMode(password: String, firstPassword: String) {
        if (password == firstPassword) {
            teenagerModelViewModel.openTeenagerMode(password, { data ->
                //青少年模式开启成功，返回首页+记录青少年模式状态
                AppPreferences.setTeenagerMode(true)
                AppPreferences.setTeenagerModeTime(System.currentTimeMillis())
                findNavController().navigateUp()
                EventTracker.onEventObject(requireContext(), "youthModelTurnOn")
            }, { error ->
                if (error is ApiException) {
                    ToastUtils.show(error.message ?: "网络异常，稍后再试")
                }
            })
        } else {
            showError(0)
        }
    }

    // 关闭模式
    private fun closeMode(mode: Int) {
        // Runs only after verifyPassword succeeds. The stored flag is cleared before leaving, and
        // the host activity, which must be a TeenagerModelActivity for the cast to pass, shows a
        // result dialog for MODE_CLOSE.
        teenagerModelViewModel.closeTeenagerMode({ data ->
            AppPreferences.setTeenagerMode(false)
            findNavController().navigateUp()
            (requireActivity() as TeenagerModelActivity).showResultDialog(mode)
            EventTracker.onEventObject(requireContext(), "youthModelTurnOff")
        }, { error ->
            if (error is ApiException) {
                ToastUtils.show(error.message ?: "网络异常，稍后再试")
            }
        })
    }

    //验证密码
    private fun verifyPassword(mode: Int, password: String) {
        // Only an ApiException failure shows the verification error; on success the close step
        // turns the mode off and the old-password step moves on to entering a new password.
        teenagerModelViewModel.verifyTeenagerModePassword(password, { data ->
            when (mode) {
                MODE_CLOSE ->  //关闭模式
                    closeMode(mode)

                MODE_OLD_PASSWORD -> { // 修改密码
                    // Resetting here makes back from the new-password step return to the
                    // old-password step.
                    fromRetrieve = 0
                    setupMode(MODE_NEW_PASSWORD)
                }
            }
        }, { error ->
            if (error is ApiException) {
                showError()
            }
        })
    }

    // 修改密码
    private fun updatePassword(mode: Int, password: String, firstPassword: String) {
        // Called with MODE_CONFIRM_NEW, which is the mode handed to the result dialog after a
        // successful update.
        if (password == firstPassword) {
            teenagerModelViewModel.updateTeenagerModePassword(password, { data ->
                findNavController().navigateUp()
                (requireActivity() as TeenagerModelActivity).showResultDialog(mode)
            }, { error ->
                if (error is ApiException) {
                    ToastUtils.show(error.message ?: "网络异常，稍后再试")
                }
            })
        } else {
            showError(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViewResources()
    }

    /** The code input no longer calls back into this fragment once its view is gone. */
    private fun releaseViewResources() {
        binding.passwordCode.setOnCodeFinishListener(null)
    }

}
