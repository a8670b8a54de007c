/*
 * Runs third-party social login through Umeng's share API and through MetaApi, and hands the
 * authorized user info back as a JSON string. Two entry points drive the same Umeng flow.
 * loginObservable emits through an RxJava Single, while loginWithPlatform passes the result to
 * suspend blocks run on the activity's lifecycleScope. Each Umeng listener ignores events for any
 * platform except the one requested, and pairs each outcome with a registration-process event sent
 * through reportRegistrationProcess2. loginWithMeta gives MetaApi's result to the same kind of
 * suspend blocks.
 */
package com.drarivio.pati.account

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.meta.android.mpg.common.EventResult
import com.meta.android.mpg.common.MetaApi
import com.meta.android.mpg.common.api.LoginCallback
import com.drarivio.pati.base.BaseActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.Tencent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.drarivio.pati.common.EventTracker
import framework.common.base.error.LoginCancelled
import framework.common.base.error.LoginException
import com.drarivio.pati.coroutine.RequestParams
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * A Kotlin object, so every field below is one shared instance for the whole process rather than
 * one per activity.
 */
object ThirdLoginHelper {

    private const val TAG = "ThirdLoginHelper"

    const val LOGIN_TYPE_QQ = "qq"
    const val LOGIN_TYPE_WX = "wx"
    const val LOGIN_TYPE_QMNL = "qmnl"

    /**
     * 游客账号登录类型
     */
    const val LOGIN_TYPE_VISITOR = "visitor"

    /**
     * 游客账号登录类型
     */
    const val LOGIN_TYPE_GUEST = "guest"

    private const val WX_LOGIN_PAGE = "android_wx_login"
    private const val DEFAULT_VALUE = 1
    const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    const val WX_APP_ID = "YOUR_WX_APP_ID"
    const val WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY"
    private var qqTencent: Tencent? = null
    var wxApi: IWXAPI? = null
    private var activityRef: WeakReference<BaseActivity>? = null
    var listener: Listener? = null
    var currentLoginType = LOGIN_TYPE_QQ
        private set

    interface Listener {
        fun onComplete(json: String?)
        fun onError(errorCode: Int)
        fun onCancel()
    }

    /**
     * Single.create defers the work, so no authorization starts until subscription, and each new
     * subscription starts a fresh one. Failures arrive as LoginException when data is null or the
     * SDK reports an error, and as LoginCancelled when the user cancels.
     */
    fun loginObservable(
        activity: BaseActivity,
        platform: SocialPlatform
    ): Single<String> = Single.create {
        startAuthorization(activity, platform, it)
    }

    private fun startAuthorization(
        activity: BaseActivity,
        platform: SocialPlatform,
        emitter: SingleEmitter<String>
    ) {

        // Every callback compares p with the requested platform, so events Umeng raises for
        // another platform neither end the Single nor send a report.
        val umAuthListener = object : UMAuthListener {

            override fun onStart(p: SHARE_MEDIA?) {
                if (p == platform.toUMType()) {
                    Timber.tag(TAG).d("login onStart, platform: $platform")
                    // Report values across this listener are "4" on start, "1" on success, "2" on
                    // null data or error, and "3" on cancel.
                    reportRegistrationProcess2(platform.toReportLoginType(), "4")
                }
            }

            override fun onComplete(
                p: SHARE_MEDIA?,
                action: Int,
                data: MutableMap<String, String>?
            ) {
                if (p == platform.toUMType()) {
                    if (data == null) {
                        emitter.onError(LoginException())
                        reportRegistrationProcess2(platform.toReportLoginType(), "2")
                    } else {
                        // JSONObject(map) makes one string field per entry, so a map {a=1} becomes
                        // {"a":"1"}.
                        emitter.onSuccess(JSONObject(data).toString())
                        reportRegistrationProcess2(platform.toReportLoginType(), "1")
                    }
                    Timber.tag(TAG).d("login complete, platform: $platform")
                }
            }

            override fun onError(p: SHARE_MEDIA?, action: Int, error: Throwable?) {
                if (p == platform.toUMType()) {
                    emitter.onError(LoginException(error?.message ?: ""))
                    Timber.tag(TAG).d("login onError, platform: $platform")
                    reportRegistrationProcess2(platform.toReportLoginType(), "2")
                }
            }

            override fun onCancel(p: SHARE_MEDIA?, action: Int) {
                if (p == platform.toUMType()) {
                    emitter.onError(LoginCancelled())
                    Timber.tag(TAG).d("login onCancel, platform: $platform")
                    reportRegistrationProcess2(platform.toReportLoginType(), "3")
                }
            }
        }

        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo = true

        // The share config is set before getPlatformInfo so that this request uses it.
        UMShareAPI.get(activity).apply {
            setShareConfig(config)
            getPlatformInfo(activity, platform.toUMType(), umAuthListener)
        }
    }

    /**
     * Same flow as startAuthorization, but with suspend callbacks. Because they run in
     * lifecycleScope, they are dropped if the activity's lifecycle is destroyed before Umeng
     * answers.
     */
    fun loginWithPlatform(
        activity: BaseActivity,
        platform: SocialPlatform,
        successBlock: suspend (String) -> Unit,
        catchBlock: suspend (Exception) -> Unit
    ) {
        // This outer coroutine only builds the listener and starts the request. The Umeng
        // callbacks are plain functions, so each one launches its own coroutine to reach the
        // suspend blocks.
        activity.lifecycleScope.launch {
            val umAuthListener = object : UMAuthListener {

                override fun onStart(p: SHARE_MEDIA?) {
                    if (p == platform.toUMType()) {
                        Timber.tag(TAG).d("login onStart, platform: $platform")
                        reportRegistrationProcess2(platform.toReportLoginType(), "4")
                    }
                }

                override fun onComplete(
                    p: SHARE_MEDIA?,
                    action: Int,
                    data: MutableMap<String, String>?
                ) {
                    if (p == platform.toUMType()) {
                        if (data == null) {
                            activity.lifecycleScope.launch {
                                // The block runs on the main dispatcher with a RequestParams
                                // element added to its coroutine context.
                                withContext(Dispatchers.Main + RequestParams(5)) {
                                    catchBlock(LoginException())
                                }
                            }

                            // The report is sent right after the launch, so it can be recorded
                            // before catchBlock has run.
                            reportRegistrationProcess2(platform.toReportLoginType(), "2")
                        } else {
                            activity.lifecycleScope.launch {
                                withContext(Dispatchers.Main + RequestParams(5)) {
                                    // The map is converted inside the launched coroutine, on the
                                    // main thread, rather than in the SDK callback itself.
                                    val result = JSONObject(data).toString()
                                    successBlock(result)
                                }
                            }

                            reportRegistrationProcess2(platform.toReportLoginType(), "1")
                        }
                        Timber.tag(TAG).d("login complete, platform: $platform")
                    }
                }

                override fun onError(p: SHARE_MEDIA?, action: Int, error: Throwable?) {
                    if (p == platform.toUMType()) {
                        activity.lifecycleScope.launch {
                            withContext(Dispatchers.Main + RequestParams(5)) {
                                catchBlock(LoginException(error?.message ?: ""))
                            }
                        }
                        Timber.tag(TAG).d("login onError, platform: $platform")
                        reportRegistrationProcess2(platform.toReportLoginType(), "2")
                    }
                }

                override fun onCancel(p: SHARE_MEDIA?, action: Int) {
                    if (p == platform.toUMType()) {
                        activity.lifecycleScope.launch {
                            withContext(Dispatchers.Main + RequestParams(5)) {
                                catchBlock(LoginCancelled())
                            }
                        }
                        Timber.tag(TAG).d("login onCancel, platform: $platform")
                        reportRegistrationProcess2(platform.toReportLoginType(), "3")
                    }
                }
            }

            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo = true

            UMShareAPI.get(activity).apply {
                setShareConfig(config)
                getPlatformInfo(activity, platform.toUMType(), umAuthListener)
            }
        }
    }


    /**
     * Unlike the Umeng paths, this one has no platform filter and sends no registration-process
     * events. Success and failure are still delivered on the main dispatcher through
     * lifecycleScope.
     */
    fun loginWithMeta(
        activity: BaseActivity,
        successBlock: suspend (String) -> Unit,
        catchBlock: suspend (Exception) -> Unit
    ) {
        activity.lifecycleScope.launch {
            MetaApi.login(activity, object : LoginCallback {
                override fun loginFail(result: EventResult?) {
                    Timber.e("loginFail $result")
                    activity.lifecycleScope.launch {
                        withContext(Dispatchers.Main + RequestParams(5)) {
                            // result is nullable, and Kotlin's toString on a null receiver gives
                            // "null", so the message is never missing.
                            catchBlock(LoginException(result.toString()))
                        }
                    }
                }

                override fun loginSuccess(
                    uid: String?,
                    sid: String?,
                    userName: String?,
                    userIcon: String?
                ) {
                    Timber.e("loginSuccess $uid")
                    activity.lifecycleScope.launch {
                        withContext(Dispatchers.Main + RequestParams(5)) {
                            // Only uid, sid and userName go into the JSON, and userIcon is
                            // dropped. For example, uid "7", sid "s" and userName "n" become
                            // {"uid":"7","sid":"s","userName":"n"}.
                            val map = mapOf("uid" to uid, "sid" to sid, "userName" to userName)
                            var result = Gson().toJson(map)
                            successBlock(result)
                        }
                    }
                }
            })
        }
    }

    /**
     * Covers the three platforms the Umeng flows accept. Each one maps to an Umeng media type and
     * to a report code.
     */
    enum class SocialPlatform {

        WX, QQ, WB;

        fun toUMType(): SHARE_MEDIA {
            return when (this) {
                WX -> SHARE_MEDIA.WEIXIN
                QQ -> SHARE_MEDIA.QQ
                // WB is sent to Umeng as its SINA media type.
                WB -> SHARE_MEDIA.SINA
            }
        }

        /**
         * The lowercase name is matched against each constant's own lowercase name. For example,
         * QQ gives "qq", which matches the second branch and returns "1".
         */
        fun toReportLoginType(): String {
            return when (this.name.lowercase()) {
                WX.name.lowercase() -> "2"
                QQ.name.lowercase() -> "1"
                WB.name.lowercase() -> "3"
                else -> "0"
            }

        }
    }


    /**
     * Each call sends one "registrationProcess" event whose params are exactly login_type and
     * value. The page name defaults to "loginRegistrationPage" unless the caller passes another.
     */
    fun reportRegistrationProcess2(
        type: String,
        value: String,
        pageName: String = "loginRegistrationPage"
    ) {
        val params = mutableMapOf<String, String>().apply {
            put("login_type", type)
            put("value", value)
        }
        EventTracker.trackEvent(pageName, "registrationProcess", params)
    }


    /**
     * Copies "openid" into "uid" in the same JSONObject. JSONObject.getString throws JSONException
     * when "openid" is absent, so the input must carry it.
     */
    private fun withUid(json: JSONObject): String {
        json.put("uid", json.getString("openid"))
        return json.toString()
    }


    /**
     * Matches the string login-type constants, not SocialPlatform. "qq" and "wx" give the same
     * codes as toReportLoginType, but "3" here means qmnl, not Weibo. Visitor and guest share "4",
     * and any other string, including an empty one, gives "0".
     */
    fun loginTypeToReportCode(loginType: String): String =
        when (loginType) {
            LOGIN_TYPE_QQ -> "1"
            LOGIN_TYPE_WX -> "2"
            LOGIN_TYPE_QMNL -> "3"

            LOGIN_TYPE_VISITOR, LOGIN_TYPE_GUEST -> "4"

            else -> "0"
        }

}
