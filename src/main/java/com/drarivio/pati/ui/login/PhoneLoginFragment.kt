/*
 * Runs a two-step phone sign-in: the user types a phone number, requests an SMS code, then enters
 * the code, which either logs in or, when the nav argument sourcePage is "teenageSecretFragment",
 * checks a teenager-mode code instead. currentPage is set only by showPage and picks which of the
 * two panels is visible and where send-rate errors appear. phoneNumber is stored by the text
 * watcher and read by the code requests, the hint texts and the login payload. A successful code
 * request switches to the code panel and starts a 60-tick countdown held in countdownDisposable,
 * which is disposed on going back or destroying the view.
 */
package com.drarivio.pati.ui.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bytedance.applog.AppLog
import com.sytaren.view.VerificationCodeInputView
import com.drarivio.pati.R
import com.drarivio.pati.account.ThirdLoginHelper
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.PhoneLoginBinding
import com.drarivio.pati.ui.home.teenager.TeenagePasswordFragment
import com.drarivio.pati.utils.OssManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.drarivio.pati.ui.login.LoginFragmentDirections
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.EventTracker
import androidx.navigation.findNavController
import lib.common.base.ext.getLoginIc
import com.drarivio.pati.account.UserManager
import app.common.core.net.api.ApiClient
import com.drarivio.pati.net.error.ApiException
import app.common.core.net.api.NetworkException
import app.shared.core.util.AppStringUtils
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.util.ToastUtils
import common.core.analytics.PageTracker
import logging.core.Logger

/**
 * Acts as its own click listener for the bound views and as the finish listener of the code input,
 * so onClick and onCodeFinished are the entry points from the layout.
 */
class PhoneLoginFragment : BaseStatsFragment<PhoneLoginBinding>(), View.OnClickListener,
    VerificationCodeInputView.OnCodeFinishListener {
    /**
     * sourcePage sets the screen title and chooses between the login flow and the teenager-mode
     * flow in onClick, onCodeFinished, onStop and showPage.
     */
    private val navArgs:PhoneLoginFragmentArgs by navArgs()

    /**
     * 倒计时的disposable
     */
    private var countdownDisposable: Disposable? = null

    /**
     * 短信验证错误次数
     */
    private var wrongCodeCount = 0

    /**
     * 当前所在页面
     */
    private var currentPage = PAGE_PHONE_INPUT

    /**
     * 输入的手机号
     */
    private var phoneNumber: String? = null

    /**
     * Nothing is loaded up front; all state comes from navArgs and user input.
     */
    override fun initData() {}

    override fun PhoneLoginBinding.initBinding(savedInstanceState: Bundle?) {
        val layoutParams = binding.toolBar.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the toolbar below the status bar by giving it a top margin equal to the status
        // bar height.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight()

        title = navArgs.sourcePage
        binding.setOnClick(this@PhoneLoginFragment)
        // Starts on the phone panel; showPage clears the number field, focuses it and raises the
        // keyboard.
        showPage(currentPage)
        binding.verificationCode.setOnCodeFinishListener(this@PhoneLoginFragment)
        binding.phoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Under 11 characters the tip is hidden and the send button disabled; at 11 or more
            // the text is checked with isPhoneNumber. phoneNumber is only written for a valid
            // value and is not cleared when the text later becomes short or invalid, so the
            // disabled button is what stops a stale number being sent.
            override fun afterTextChanged(s: Editable) {
                val content = s.toString()
                if((content.length) >= 11) {
                    if (AppStringUtils.isPhoneNumber(content)) {
                            phoneNumber = content
                            updatePhoneTips(0)
                            binding.verificationCodeTv.setEnabled(true)

                    } else {
                        updatePhoneTips(1)
                        binding.verificationCodeTv.setEnabled(false)


                    }

                }
                else{
                    updatePhoneTips(0)
                    binding.verificationCodeTv.setEnabled(false)
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v) {
            binding.backCl -> {
                // Back on the phone panel leaves the screen; on the code panel it first disposes
                // the countdown so its ticks stop writing to the hidden hint, then returns to
                // number entry with an emptied field.
                if (currentPage == PAGE_PHONE_INPUT) {
                    onBackPressed()
                } else {
                    countdownDisposable?.dispose()
                    countdownDisposable = null
                    showPage(PAGE_PHONE_INPUT)
                }
            }
            binding.verificationCodeTv -> {
                // Checks the number again before sending, although the button is only enabled for
                // valid input.
                if (!phoneNumber.isNullOrEmpty() && AppStringUtils.isPhoneNumber(phoneNumber)) {
                    binding.phoneNumberFormatTips.visibility = View.GONE
                    wrongCodeCount = 0

                    // The teenager flow goes through the view model; the click event is tracked
                    // only on the login path.
                    if(navArgs.sourcePage == "teenageSecretFragment") {
                        requestTeenagerCode(phoneNumber!!)
                    }
                    else{
                        requestVerificationCode(phoneNumber!!)
                        EventTracker.trackClick(pageName, "phoneNumPageNextClick");
                    }
                } else {
                    binding.phoneNumberFormatTips.visibility = View.VISIBLE
                }
            }
            // The resend link is disabled by showPage and by the countdown start and enabled only
            // when the countdown completes; it relies on phoneNumber having been set before the
            // code panel was reached.
            binding.verificationCodeHint -> {
                if(navArgs.sourcePage == "teenageSecretFragment") {
                    requestTeenagerCode(phoneNumber!!)
                }
                else{
                    requestVerificationCode(phoneNumber!!)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        wrongCodeCount = 0
        // Disposing here keeps countdown callbacks from touching the binding after the view is
        // gone.
        countdownDisposable?.dispose()
        countdownDisposable = null
        hideSoftInputOnLayout()
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden on stop except in the teenager flow.
        if (navArgs.sourcePage != "teenageSecretFragment") {
            hideSoftInputOnLayout()
        }
    }

    override fun onCodeChanged(view: View?, content: String?) {
        // When the code input is emptied, the grey "code sent" hint replaces any earlier error
        // message.
        if (content?.isEmpty() == true) {
            binding.phoneNumberHint.setTextColor(resources.getColor(R.color.colorFF666666))
            binding.phoneNumberHint.setText(java.lang.String.format(getString(R.string.verificationCode_has_send), phoneNumber))
        }
    }

    override fun onCodeFinished(view: View?, content: String?) {
        when (view?.id) {
            R.id.verification_code -> {
                // wrongCodeCount grows on an empty entry here and on a wrong-code server reply in
                // requestLogin. Once it is above 6 (seven counted failures), any further finished
                // entry only shows the error and sends nothing until showPage resets the count.
                if (wrongCodeCount > 6) {
                    binding.phoneNumberHint.setTextColor(resources.getColor(R.color.baseSubTextWarn))
                    binding.phoneNumberHint.setText(getString(R.string.verificationCode_error))
                    return
                } else if (content.isNullOrEmpty()) {
                    ToastUtils.show(getString(R.string.verificationCode_error))
                    wrongCodeCount++
                    binding.phoneNumberHint.setTextColor(resources.getColor(R.color.baseSubTextWarn))
                    binding.phoneNumberHint.setText(getString(R.string.verificationCode_error))
                } else {
                    if(navArgs.sourcePage == "teenageSecretFragment") {
                        verifyTeenagerCode(content)
                    }
                    else {
                        // The payload is built by string template, so phone 13800000000 with code
                        // 123456 gives {phone:13800000000, vc:123456}.
                        requestLogin(type = "qmnl", json = "{phone:$phoneNumber, vc:$content}", ic = baseActivity.getLoginIc())
                    }
                }
            }
        }
    }

    /**
     * On success sets TeenagePasswordFragment.currentMode to 5 and goes back; only ApiException
     * errors show a toast, other failures show nothing.
     */
    private fun verifyTeenagerCode(verifyCode: String) {
        teenagerModelViewModel.checkTeenagerModeVerifyCode(verifyCode,
            onSuccess = {
                TeenagePasswordFragment.currentMode = 5
                onBackPressed()
            },
            onError = {
                if (it is ApiException) {
                    ToastUtils.show(it.message ?: "网络异常，稍后再试")
                }
            }
        )
    }

    private fun requestLogin(type : String, json: String, ic: String="") {
        // Runs the login inside lifecycleScope so it is tied to this fragment's lifecycle.
        lifecycleScope.launch(RequestParams(0, "", false)) {
        UserManager.login(
            type = type, json = json, ic = ic, onNext = {
            showNetWorkErrorDialog(false)
            PageTracker.setUser(it?.name, it?.uid.toString())
                    lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
                        // The storage token refresh runs in its own coroutine on the IO
                        // dispatcher, separate from the navigation that follows.
                        OssManager.instance.updateToken(UserManager.getToken())
                    }
            it?.let {self ->
                // 邀请用户登录
                if (!self.inviter.isNullOrEmpty() && self.inviteGolds != 0) {
                        // Invite data is stored only when inviter is non-empty, inviteGolds is
                        // non-zero and the fragment still has a context.
                        context?.let{
                            AppPreferences.put(it, "inviteFlag", true)
                            AppPreferences.put(it, "inviter", self.inviter)
                            AppPreferences.put(it, "inviteGolds", self.inviteGolds)
                        }
                }
                // A user with initStatus 0 is routed to the init screen; any other value goes
                // home.
                if (self.initStatus==0) {
                    view?.findNavController()?.navigate(LoginFragmentDirections.actionLoginToInit(type,
                        pageName))
                    ThirdLoginHelper.reportRegistrationProcess2(ThirdLoginHelper.loginTypeToReportCode(type), "5")
                }else{
                    // Coming from homePage or settingsPage also sets the analytics user id and
                    // connects chat before reporting; other sources only navigate and report.
                    if( navArgs.sourcePage== "homePage" || navArgs.sourcePage== "settingsPage"){
                        view?.findNavController()?.navigate(LoginFragmentDirections.actionLoginToHome(pageName))
                        AppLog.setUserUniqueID(self.uid.toString())
                        Logger.tag("zivon").debug("LoginFragment doLogin ok ChatUtils.connect()")
                        chatViewModel.connect()
                        ThirdLoginHelper.reportRegistrationProcess2(ThirdLoginHelper.loginTypeToReportCode(type), "5")
                        Logger.debug("R.id.loginFragment:2131231711")
                    }else{
                        view?.findNavController()?.navigate(LoginFragmentDirections.actionLoginToHome(pageName))
                        ThirdLoginHelper.reportRegistrationProcess2(ThirdLoginHelper.loginTypeToReportCode(type), "5")
                    }

                }
            }?:run {
                // A null user is treated as a failure: toast plus report code "6", where every
                // successful branch reports "5".
                Logger.debug("login failed self is null")
                ToastUtils.show(resources.getString(R.string.login_fail))
                ThirdLoginHelper.reportRegistrationProcess2(ThirdLoginHelper.loginTypeToReportCode(type), "6")
            }

        }, onError = {
            Logger.debug("login failed")
            if(it is NetworkException) {
                // Network errors show the retry dialog and skip the failure report; every other
                // error reports "6".
                showNetWorkErrorDialog()
            }
            else {
                if(it is ApiException) {
                    // This server code counts as a wrong SMS code and feeds the same counter
                    // checked in onCodeFinished; other API errors just toast.
                    if(it.code == 100019) {
                        // 短信验证错误次数 +1
                        wrongCodeCount++
                        binding.phoneNumberHint.setTextColor(resources.getColor(R.color.baseSubTextWarn))
                        binding.phoneNumberHint.setText(getString(R.string.verificationCode_error))
                    }
                    else {
                        ToastUtils.show(resources.getString(R.string.login_fail))
                    }

                }
                ThirdLoginHelper.reportRegistrationProcess2(ThirdLoginHelper.loginTypeToReportCode(type), "6")
            }
        }, onComplete = {dismissLoading()})

        }
    }

    /**
     * 网络请求获取验证码
     */
    private fun requestVerificationCode(phoneNumber: String) {
        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // touch the views directly.
        addDisposable(
            ApiClient.patiApi.getLoginVc(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showNetWorkErrorDialog(false)
                    ToastUtils.show("验证码已发送")
                    // Only the first send switches panels; a resend from the code panel stays
                    // there, so the entered code is not cleared, and restarts the countdown.
                    if (currentPage == PAGE_PHONE_INPUT) {
                        showPage(PAGE_CODE_INPUT)
                    }
                    startCountdown()
                }, {
                    if(it is NetworkException) {
                        showNetWorkErrorDialog()
                    }
                    else if(it is ApiException) {
                        // On the phone panel this error is shown in the inline tip under the
                        // number field, which is hidden on the code panel, so there it becomes a
                        // toast.
                        if(it.code == 100017) {
                            // 根据当前页面确定错误提示位置
                            if(currentPage == PAGE_PHONE_INPUT) {
                                updatePhoneTips(2)
                            }
                            else{
                                ToastUtils.show("发送太频繁啦~请稍后重试")
                            }
                        }
                        else {
                            ToastUtils.show("获取验证码失败，请稍后重试")
                        }
                    }
                })
        )
    }

    /**
     * 获取青少年模式验证码
     */
    private fun requestTeenagerCode(phoneNumber: String) {
        // If the success result is null, nothing happens: no toast, no panel switch and no
        // countdown.
        teenagerModelViewModel.getTeenagerModeVerifyCode(phoneNumber,
            onSuccess = {
                showNetWorkErrorDialog(false)
                it?.also {
                    ToastUtils.show("验证码已发送")
                    if (currentPage == PAGE_PHONE_INPUT) {
                        showPage(PAGE_CODE_INPUT)
                    }
                    startCountdown()
                }
            },
            onError = {
                if(it is NetworkException) {
                    showNetWorkErrorDialog()
                }
                else if(it is ApiException) {
                    if(it.code == 100017) {
                        // 根据当前页面确定错误提示位置
                        if(currentPage == PAGE_PHONE_INPUT) {
                            updatePhoneTips(2)
                        }
                        else{
                            ToastUtils.show("发送太频繁啦~请稍后重试")
                        }
                    }
                    else {
                        ToastUtils.show("获取验证码失败，请稍后重试")
                    }
                }
            }
        )
    }

    /**
     * 提示信息位置[type]
     * 0：不显示
     * 1：手机号有误
     * 2：发送太多
     */
    private fun updatePhoneTips(type: Int) {
        // Values other than 0, 1 and 2 change nothing.
        when (type) {
            0 -> binding.phoneNumberFormatTips.visibility = View.GONE
            1 ->{
                binding.phoneNumberFormatTips.visibility = View.VISIBLE
                binding.phoneNumberFormatTips.setText(getString(R.string.incorrect_phone_number_format))

            }
            2 ->{
                binding.phoneNumberFormatTips.visibility = View.VISIBLE
                binding.phoneNumberFormatTips.setText(getString(R.string.iphone_number_send_too_much))

            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        // Emits 1 to 60, the first at once and then one per second; onNext shows 60 - t, so the
        // label counts 59 down to 0 before onComplete restores the resend text.
        Observable.intervalRange(1, 60, 0, 1000, TimeUnit.MILLISECONDS)
            .map {
                it.toInt()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                    // Disposing any running countdown here stops a resend from leaving two timers
                    // writing to the same hint.
                    countdownDisposable?.dispose()
                    countdownDisposable = d
                    binding.verificationCodeHint.setEnabled(false)
                    binding.phoneNumberHint.setTextColor(resources.getColor(R.color.colorFF666666))
                    binding.phoneNumberHint.setText(java.lang.String.format(getString(R.string.verificationCode_has_send), phoneNumber))
                }

                override fun onNext(t: Int) {
                    binding.verificationCodeHint.setText(
                        java.lang.String.format(getString(R.string.verificationCode_send_again), 60 - t)
                    )

                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    // Clearing the reference means later back presses or view teardown have
                    // nothing left to dispose.
                    countdownDisposable?.dispose()
                    countdownDisposable = null
                    binding.verificationCodeHint.setEnabled(true)
                    binding.verificationCodeHint.text = getString(R.string.verificationCode_error_send_again)
                }
            })
    }

    /**
     * 切换页面[p]：[PAGE_PHONE_INPUT], [PAGE_CODE_INPUT]
     */
    private fun showPage(p: Int) {
        // Each panel switch resets the failure count, so returning to number entry gives a fresh
        // allowance of attempts.
        wrongCodeCount = 0
        currentPage = p
        when (p) {
            PAGE_PHONE_INPUT -> {
                if(navArgs.sourcePage ==  "teenageSecretFragment")
                    binding.numberTipsTv.text = getString(R.string.teenager_phone_title)
                else
                    binding.numberTipsTv.text = getString(R.string.phone_login)
                

                binding.phoneNumberParent.visibility = View.VISIBLE
                binding.phoneCodeParent.visibility = View.GONE
                binding.verificationCodeTv.setEnabled(false)
                // Clearing the text fires the watcher with length 0, which hides the tip and keeps
                // the send button disabled.
                binding.phoneEt.setText("")
                binding.phoneEt.setFocusable(true);
                binding.phoneEt.setFocusableInTouchMode(true);
                binding.phoneEt.requestFocus();
                // 自动弹出输入法
                val inputManager = binding.phoneEt.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.phoneEt, 0)
                EventTracker.trackExposure(pageName, "questPhoneNum");
            }
            PAGE_CODE_INPUT -> {
                binding.phoneNumberParent.visibility = View.GONE
                binding.phoneCodeParent.visibility = View.VISIBLE
                // Resend stays disabled until the countdown started by the successful request
                // completes.
                binding.verificationCodeHint.isEnabled = false
                binding.verificationCode.clearCode()
                EventTracker.trackExposure(pageName, "questPhoneCode");
            }
        }
    }

    companion object {
        private const val CODE_LENGTH = 6
        /**
         * These ids are the only values showPage handles and currentPage holds.
         */
        private const val PAGE_PHONE_INPUT = 0
        private const val PAGE_CODE_INPUT = 1
    }
}
