/*
 * Drives the login screen: it builds the agreement text with two tappable link spans, shows either
 * the privacy-agreement panel or the login buttons based on a stored flag, and restores the login
 * background image. Tapping a platform button checks that the platform app is installed, shows
 * loading and asks ThirdLoginHelper for an auth code, which flows through loginWith into
 * loginCoroutine and then UserManager.login. On success the user is routed to the init screen or
 * to home; every failure path hides loading, shows a toast and sends a registration-process
 * report. Phone login instead navigates to the verify-code screen.
 */
package com.drarivio.pati.ui.login

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bytedance.applog.AppLog
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.account.ThirdLoginHelper
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.ActivityLoginBinding
import com.drarivio.pati.model.UserUnityPhotoUtils
import com.drarivio.pati.share.ShareHelper
import common.kit.core.NavRouter
import common.kit.core.helper.DeviceUtils
import com.drarivio.pati.common.EventTracker
import app.common.core.helper.PermissionUtils
import app.common.core.ext.gone
import app.common.core.ext.visible
import common.kit.core.module.local.LogoutMark
import app.core.support.ui.span.LinkSpan
import common.kit.core.net.CancelException
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.util.ToastUtils
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import logging.core.Logger
import org.json.JSONObject
import com.drarivio.pati.ui.login.LoginFragmentDirections
import app.common.core.net.api.NetworkException
import com.drarivio.pati.account.UserManager
import app.common.core.view.findNavControllerOrNull
import common.core.analytics.PageTracker
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.utils.OssManager
import timber.log.Timber

class LoginFragment : BaseStatsFragment<ActivityLoginBinding>(), View.OnClickListener {
    /**
     * Supplies sourcePage, which sets the title and picks the post-login branch, and resetAvatar,
     * which chooses the background in refreshAvatar.
     */
    private val args by navArgs<LoginFragmentArgs>()

    override fun trackPageView() {
        // pageName is reused as the page key for every tracking call and as the source argument on
        // each navigation from this fragment.
        pageName = "loginPage"
    }

    override fun ActivityLoginBinding.initBinding(savedInstanceState: Bundle?) {
        // All clickable views report to this fragment, and onClick dispatches on view id.
        setOnClick(this@LoginFragment)
        title = args.sourcePage
        val agreementRaw = resources.getString(R.string.login_agreement)
        // The two titles fill the format placeholders; the spans are then found by searching the
        // formatted text for those same titles.
        val agreement = String.format(agreementRaw, resources.getString(R.string.login_agreement_user), resources.getString(R.string.login_agreement_privacy))
        val ssb = SpannableString(agreement)
        val userAgreement = resources.getString(R.string.login_agreement_user)
        // indexOf gives the first match, so if the title starts at offset 7 and is 4 characters
        // long, the span covers 7 to 11.
        val userStart = ssb.indexOf(userAgreement)
        val userEnd = userStart + userAgreement.length
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span start joins the span, while text
        // inserted at its end does not.
        ssb.setSpan(LinkSpan("https://activity.example/user/index.html"), userStart, userEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.loginAgreement.context, R.color.gray)), userStart, userEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val privacyAgreement = resources.getString(R.string.login_agreement_privacy)
        val privacyStart = ssb.indexOf(privacyAgreement)
        val privacyEnd = privacyStart + privacyAgreement.length
        ssb.setSpan(LinkSpan("https://activity.example/privacy/index.html"), privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.loginAgreement.context, R.color.gray)), privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // A transparent highlight hides the tap background that LinkMovementMethod would otherwise
        // paint over the link.
        binding.loginAgreement.highlightColor = ContextCompat.getColor(binding.root.context, android.R.color.transparent)
        // Without this movement method the LinkSpans would not receive taps.
        binding.loginAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.loginAgreement.text = ssb


        // The last login type stored in preferences picks which hint badge is shown next to the
        // buttons.
        val channelCode = AppPreferences.getLastLoginType()
        updateLoginHints(channelCode)

        // The agreement and login panels are shown one at a time; the flag is only set when the
        // agreement button is tapped in onClick.
        if (AppPreferences.isPrivacyAgreed()) {
            binding.agreementParentRl.visibility = View.GONE
            binding.loginParentRl.visibility = View.VISIBLE
        } else {
            binding.agreementParentRl.visibility = View.VISIBLE
            binding.loginParentRl.visibility = View.GONE
            EventTracker.trackExposure(pageName, "privacyAgreementExposure")
        }
        if ("taptap" == "leyuan") {
            binding.qqLoginLl.gone()
            binding.wxLoginLl.gone()
        } else {
            binding.lyLoginLl.gone()
        }
        if (context != null) {
            refreshAvatar()
        }
        Logger.tag("devlog").debug("LoginFragment homeNewUserGuideHasShow = ${AppPreferences.isTaskGuideShown()}")
    }

    private fun refreshAvatar() {
        // resetAvatar overrides any stored background image.
        if (args.resetAvatar) {
            binding.include.imageContent.setBackgroundResource(R.drawable.reset_avatar_login_bg)
        } else {
            val headImgPath = AppPreferences.loginBgPath
            // With no stored path the splash drawable is used.
            if (headImgPath == null) {
                binding.include.imageContent.setBackgroundResource(R.drawable.splash_image)
            } else {
                val file = File(headImgPath)
                if (file.exists()) {
                    // Any failure while loading the image is swallowed and the view keeps its
                    // current content.
                    try {
                        Uri.fromFile(file)?.let {
                            binding.include.imageContent.setImageURI(it)
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    // A stored path whose file no longer exists is cleared, so the next visit
                    // takes the null branch directly.
                    AppPreferences.loginBgPath = null
                    binding.include.imageContent.setBackgroundResource(R.drawable.splash_image)
                }
            }
        }
        // Runs after whichever image branch was taken.
        clearUnityPhotosIfNeeded()
    }

    private fun clearUnityPhotosIfNeeded() {
        val isLogout = LogoutMark.read()
        // Only a non-null, non-empty mark triggers cleanup; the photos are deleted first and the
        // mark cleared afterwards, so if deletion throws the mark stays for the next visit.
        if (isLogout?.isNotEmpty() == true) {
            lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
                UserUnityPhotoUtils.deleteUnityPhotos(PatiApplication.application)
                LogoutMark.clear()
            }
        }
    }

    override fun onBackPressed() {
        // Back finishes the host activity instead of popping this fragment.
        activity?.finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.agreement_click_parent -> {//同意协议按钮
                // The flag is saved before the panels swap, so later visits open directly on the
                // login panel.
                AppPreferences.setPrivacyAgreed(true)
                binding.agreementParentRl.visibility = View.GONE
                binding.loginParentRl.visibility = View.VISIBLE
                EventTracker.trackClick(pageName, "privacyAgreementClick")
            }
            R.id.qqLogin_ll -> {//qq登录
                // If the platform app is not installed the tap is ignored and no loading is shown.
                if(!PermissionUtils.isAppInstalled(v.context, ShareHelper.qqChannel())){return}
                showLoading()
                startThirdLogin(ThirdLoginHelper.SocialPlatform.QQ)
            }
            R.id.wxLogin_ll -> {//微信登录
                if(!PermissionUtils.isAppInstalled(v.context, ShareHelper.wxChannel())){return}
                showLoading()
                startThirdLogin(ThirdLoginHelper.SocialPlatform.WX)
            }
            R.id.lyLogin_ll -> {//乐园登录
                showLoading()
                // On success the auth code is passed on with the device id; on error loading is
                // hidden and a failure toast is shown. Cancellation is not handled separately
                // here, and no click is tracked for this button.
                ThirdLoginHelper.loginWithMeta(baseActivity, { authCode ->
                    loginWith("leyuan233", authCode, DeviceUtils.getDeviceId(baseActivity))
                }, { error ->
                    dismissLoading()
                    Logger.error(error, "third login fail")
                    ToastUtils.show(resources.getString(R.string.login_fail))
                })
            }
            R.id.phoneLogin_ll -> {//手机登录
                // No loading is shown here; the tracked type matches the phone key in
                // updateLoginHints.
                findNavController().navigate(NavRouter.verifyCode(pageName))
                trackLoginClick("qmnl")
            }
        }
    }

    private fun startThirdLogin(platform: ThirdLoginHelper.SocialPlatform) {
        // The lowercased enum name becomes the login type, so QQ gives "qq" and WX gives "wx", the
        // same keys updateLoginHints checks. Click tracking below runs right after the request
        // starts, not after it ends.
        ThirdLoginHelper.loginWithPlatform(baseActivity, platform, { authCode ->
            val uuid = DeviceUtils.getDeviceId(baseActivity)
            loginWith(platform.name.lowercase(), authCode, uuid)
        }, { error ->
            dismissLoading()
            Logger.error(error, "third login fail")
            // A cancelled login only shows a toast, while any other error opens the network error
            // dialog.
            if (error is CancelException) {
                ToastUtils.show(resources.getString(R.string.login_cancel))
            } else {
                showNetWorkErrorDialog()
            }
        })
        when (platform) {
            ThirdLoginHelper.SocialPlatform.QQ -> {
                trackLoginClick("qq")
            }
            ThirdLoginHelper.SocialPlatform.WX -> {
                trackLoginClick("wx")
            }
            else -> {}
        }
    }

    /**
     * Arguments map by position onto loginCoroutine: type to loginType, token to openId and ic to
     * accessToken, with ic empty if omitted.
     */
    private fun loginWith(type: String, token: String, ic: String = "") {
        // The token is a login credential and is kept out of the log.
        Logger.debug("doLogin type = $type")
        showNetWorkErrorDialog(false)
        // Launched in lifecycleScope, so the request is cancelled along with the fragment's
        // lifecycle.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            loginCoroutine(type, token, ic)
        }
    }

    private fun updateLoginHints(channelId: String?) {
        when (channelId) {
            "leyuan" -> {
                binding.wxLoginHint.setVisibility(View.GONE);
                binding.qqLoginHint.setVisibility(View.GONE);
                binding.lyLoginHint.setVisibility(View.VISIBLE);
                binding.phoneLoginHint.setVisibility(View.GONE);
            }
            "qq" -> {
                binding.wxLoginHint.setVisibility(View.GONE);
                binding.qqLoginHint.setVisibility(View.VISIBLE);
                binding.lyLoginHint.setVisibility(View.GONE);
                binding.phoneLoginHint.setVisibility(View.GONE);
            }
            "wx" -> {
                binding.wxLoginHint.setVisibility(View.VISIBLE);
                binding.qqLoginHint.setVisibility(View.GONE);
                binding.lyLoginHint.setVisibility(View.GONE);
                binding.phoneLoginHint.setVisibility(View.GONE);
            }
            "qmnl" -> {
                binding.wxLoginHint.setVisibility(View.GONE);
                binding.qqLoginHint.setVisibility(View.GONE);
                binding.lyLoginHint.setVisibility(View.GONE);
                binding.phoneLoginHint.setVisibility(View.VISIBLE);
            }
            else -> {
                binding.wxLoginHint.setVisibility(View.GONE);
                binding.qqLoginHint.setVisibility(View.GONE);
                binding.phoneLoginHint.setVisibility(View.GONE);
            }
        }
    }

    private fun trackLoginClick(loginType: String) {
        val map = mutableMapOf(
            "login_type" to loginType
        )
        EventTracker.trackEvent(pageName, "loginBtnClick", map)
    }

    override fun onResume() {
        super.onResume()
        // Sends a page event with empty properties on every resume, not only on first display.
        AppLog.onEventV3(pageName, JSONObject())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the loading indicator so it does not outlive the view, for example when leaving
        // mid-login.
        dismissLoading()
    }


    //第三方登录，按用户状态跳转并上报结果
    private suspend fun loginCoroutine(loginType: String, openId: String, accessToken: String) {
        // The success callback can get a null user. The tracker and token update run before the
        // null check, so they also run for a null user; a null uid becomes the string "null"
        // through toString.
        UserManager.login(loginType, openId, accessToken, { self ->
            showNetWorkErrorDialog(false)
            PageTracker.setUser(self?.name, self?.uid.toString())
            lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
                OssManager.instance.updateToken(UserManager.getToken())
            }
            // The null-user branch sends the same report code as the error callback below.
            if (self == null) {
                Timber.d("login failed self is null")
                dismissLoading()
                val msg = resources.getString(R.string.login_fail)
                ToastUtils.show(msg)
                ThirdLoginHelper.reportRegistrationProcess2(ThirdLoginHelper.loginTypeToReportCode(loginType), "6")
            } else {
                // Invite data is saved only when the inviter is non-empty and inviteGolds is
                // non-zero, and only while a context is attached.
                if (!self.inviter.isNullOrEmpty()&&self.inviteGolds!=0) {
                    context?.let {
                        AppPreferences.put(it, "inviteFlag", true)
                        AppPreferences.put(it, "inviter", self.inviter)
                        AppPreferences.put(it, "inviteGolds", self.inviteGolds)
                    }
                }
                // An initStatus of 0 routes to the init screen with the login type; any other
                // value goes to home.
                if (self.initStatus == 0) {
                    // Navigation is skipped when the view or its nav controller is gone, but the
                    // report below is still sent.
                    view?.let { view ->
                        view.findNavControllerOrNull()
                            ?.navigate(LoginFragmentDirections.actionLoginToInit(loginType,pageName))
                    }
                    ThirdLoginHelper.reportRegistrationProcess2(ThirdLoginHelper.loginTypeToReportCode(loginType), "5")
                }else{
                    // For homePage and settingsPage sources the analytics user id is also set and
                    // chat is connected; other sources only navigate home.
                    when (args.sourcePage) {
                        "homePage" ,"settingsPage" -> {
                            view?.let { view ->
                                view.findNavControllerOrNull()
                                    ?.navigate(LoginFragmentDirections.actionLoginToHome(pageName))
                            }
                            AppLog.setUserUniqueID(self.uid.toString())
                            Timber.tag("jordan").d("LoginFragment doLogin ok ChatUtils.connect()")
                            chatViewModel.connect()
                            ThirdLoginHelper.reportRegistrationProcess2(ThirdLoginHelper.loginTypeToReportCode(loginType), "5")
                            Timber.d("R.id.loginFragment:${R.id.loginFragment}")
                        }
                        else -> {
                            view?.let { view ->
                                view.findNavControllerOrNull()
                                    ?.navigate(LoginFragmentDirections.actionLoginToHome(pageName))
                            }
                            ThirdLoginHelper.reportRegistrationProcess2(ThirdLoginHelper.loginTypeToReportCode(loginType), "5")
                        }
                    }
                }
            }
        }, { error ->
            dismissLoading()
            Timber.d("login failed")
            val msg = resources.getString(R.string.login_fail)
            ToastUtils.show(msg)
            ThirdLoginHelper.reportRegistrationProcess2(ThirdLoginHelper.loginTypeToReportCode(loginType), "6")
            if (error is NetworkException) {
                showNetWorkErrorDialog()
            }
        }, {}
        )
    }
}
