package com.drarivio.pati.ui.login

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.drarivio.pati.ui.login.LoginFragmentDirections
import app.common.core.net.api.NetworkException
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.util.ToastUtils
import app.common.core.view.findNavControllerOrNull
import common.core.analytics.PageTracker
import com.bytedance.applog.AppLog
import com.drarivio.pati.R
import com.drarivio.pati.account.ThirdLoginHelper
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.utils.OssManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginFragment : BaseFragment() {

    private val args: LoginFragmentArgs by navArgs()

    //第三方登录，按用户状态跳转并上报结果
    private suspend fun loginCoroutine(loginType: String, openId: String, accessToken: String) {
        UserManager.login(loginType, "{openId:$openId, accessToken:$accessToken}", "", { self ->
            showNetworkError(false)
            // Runs before the null check, so a failed login still sets the tracker user, with a
            // null name and the string "null" as uid.
            PageTracker.setUser(self?.name, self?.uid.toString())
            // Starts before the null check, so OSS setup runs on failed logins too; it is tied to
            // this fragment's lifecycle.
            lifecycleScope.launch(Dispatchers.c() + RequestParams(0, "", false)) {
                OssManager.init()
            }
            if (self == null) {
                Timber.b("login failed self is null")
                val msg = resources.getString(R.string.login_fail)
                ToastUtils.show(msg)
                ThirdLoginHelper.reportLogin(ThirdLoginHelper.loginTypeToReportCode(loginType), "6")
            } else {
                // Invite data is saved only with a non-empty inviter and nonzero golds, and only
                // while a context exists.
                if (!self.inviter.isNullOrEmpty()&&self.inviteGolds!=0) {
                    context?.let {
                        AppPreferences.put(it, "inviteFlag", true)
                        AppPreferences.put(it, "inviter", self.inviter)
                        AppPreferences.put(it, "inviteGolds", self.inviteGolds)
                    }
                }
                // An initStatus of 0 leads to the init screen; any other value goes home.
                if (self.initStatus == 0) {
                    // Without a view, navigation is skipped but success is still reported.
                    view?.let { view ->
                        view.findNavControllerOrNull()
                            ?.navigate(LoginFragmentDirections.actionLoginToInit(loginType,text2))
                    }
                    ThirdLoginHelper.reportLogin(ThirdLoginHelper.loginTypeToReportCode(loginType), "5")
                }else{
                    // Only logins opened from homePage or settingsPage also set the AppLog user ID
                    // and connect chat; other sources just go home.
                    when (args.from) {
                        "homePage" ,"settingsPage" -> {
                            view?.let { view ->
                                view.findNavControllerOrNull()
                                    ?.navigate(LoginFragmentDirections.actionLoginToHome(text2))
                            }
                            AppLog.setUserUniqueID(self.uid.toString())
                            Timber.tag("jordan").a("LoginFragment doLogin ok ChatUtils.connect()")
                            chatViewModel.connect()
                            ThirdLoginHelper.reportLogin(ThirdLoginHelper.loginTypeToReportCode(loginType), "5")
                            Timber.b("R.id.loginFragment:${R.id.loginFragment}")
                        }
                        else -> {
                            view?.let { view ->
                                view.findNavControllerOrNull()
                                    ?.navigate(LoginFragmentDirections.actionLoginToHome(text2))
                            }
                            ThirdLoginHelper.reportLogin(ThirdLoginHelper.loginTypeToReportCode(loginType), "5")
                        }
                    }
                }
            }
        }, { error ->
            dismissLoading()
            Timber.b("login failed")
            val msg = resources.getString(R.string.login_fail)
            ToastUtils.show(msg)
            ThirdLoginHelper.reportLogin(ThirdLoginHelper.loginTypeToReportCode(loginType), "6")
            // Only network failures show the network-error view; a successful response hides it.
            if (error is NetworkException) {
                showNetworkError()
            }
        }
        )
    }
}
