/*
 * Shows a web page in a WebView built in code, passes launch-intent extras to it as a cookie, and
 * links the page to native features. The page reaches the app in two ways: custom-scheme URLs
 * caught in shouldOverrideUrlLoading (share icon, poster sharing, share dialog, generic jumps),
 * and the methods this activity exposes to JavaScript under the name "android" (analytics,
 * closing, account reset). The app answers the page through evaluateJavascript or loadUrl, calling
 * page functions such as shareCallback and onAndroidReturn. pageTrusted is worked out again at
 * every page start and guards resetAvatar, while webUrl and webTitle follow the current page and
 * feed the share dialogs.
 */
package com.drarivio.pati.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.ActivityBrowserLayoutBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ShareIconBean
import com.drarivio.pati.model.UserUnityPhotoUtils
import com.drarivio.pati.share.ShareDialog
import com.drarivio.pati.share.ShareHelper
import com.drarivio.pati.share.ShareViewHolder
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.share.WebShareDialog
import com.umeng.socialize.bean.SHARE_MEDIA
import app.core.base.bean.ShareBean
import com.drarivio.pati.config.ShareDanceConfig
import com.drarivio.pati.common.EventTracker
import app.common.core.net.api.ApiClient
import com.drarivio.pati.account.UserManager
import common.app.core.util.FileCopier
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.util.WindowUtils
import app.core.common.sdk.setup.AppInitializer
import com.drarivio.pati.util.app.LogoutHelper
import common.app.core.web.bridge.IntentParser
import common.app.core.web.bridge.JsCommand
import common.app.core.web.bridge.JsJump
import common.app.stats.ChannelMapper
import common.core.analytics.PageTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class BrowserActivity : BaseStatsActivity<ActivityBrowserLayoutBinding>(), View.OnClickListener {

    /**
     * Created in onCreate with the application context. It is nullable because finishActivity
     * destroys it and sets it to null, so every later ?. call on it does nothing.
     */
    private var webView: WebView? = null
    var webTitle: String? = null
    /**
     * Starts as the launch url and is replaced only by navigated URLs that contain "webhost". The
     * share dialogs use it as the link to share.
     */
    var webUrl: String? = null

    var shareDialog: ShareDialog? = null
    var shareWebDialog: WebShareDialog? = null
    private var sharePosterDialog: SharePosterDialog? = null
    /**
     * Holds the WebView's callback from onShowFileChooser until onActivityResult answers it.
     * handleFileChooserResult clears it afterwards so the next chooser starts fresh.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Read from the "ShareData" extra. When it is present, showWebShareDialog builds its bean from
     * these fields instead of the page title and url.
     */
    private var shareData: ShareDanceConfig? = null

    /**
     * Kept in a field because the web share dialog is built once and reused. Its listener reads
     * this field at click time, so it always sees the bean from the latest showWebShareDialog
     * call.
     */
    private var webShareBean: ShareBean? = null

    @Volatile
    private var pageTrusted = false

    companion object {

        /**
         * Every commonParamsMap entry becomes a string extra next to "url". onCreate later passes
         * the intent to IntentParser.parse and syncCookies. A map key equal to "url" would
         * overwrite the url extra, but "ShareData" is written last and always wins over a map
         * entry of the same name.
         */
        fun start(
            context: Context,
            url: String,
            commonParamsMap: Map<String, String>,
            shareDataConfig: ShareDanceConfig? = null
        ) {

            if (context is Activity) {
                // AppInitializer.prepare is called only when the context is an Activity.
                AppInitializer.prepare(context)
            }

            val intent = Intent(context, BrowserActivity::class.java).apply {
                putExtra("url", url)
                for ((key, value) in commonParamsMap) {
                    putExtra(key, value)
                }
                putExtra("ShareData", shareDataConfig)
            }
            // MainActivity starts this screen for a result with request code 200, so it can
            // receive what resetAvatar sets with setResult. Other contexts start it with no
            // result.
            if (context is MainActivity) {
                context.startActivityForResult(intent, 200)
            } else {
                context.startActivity(intent)
            }
            Timber.tag(LOG_TAG).d("BrowserActivity startActivity url: $url")
        }

        /**
         * Links the chooser launched in onShowFileChooser to its branch in
         * handleFileChooserResult.
         */
        private const val FILE_CHOOSER_REQUEST = 10000

        const val LOG_TAG = "browser"

        const val URL_INVITE_DEBUG = "https://manage-test.webhost.example/activity/invite.html"
        const val  URL_INVITE_RELEASE = "https://h5.webhost.example/activity/invite/invite.html"
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            mBinding.progressBar.visibility = View.GONE
            Timber.tag(LOG_TAG).d("BrowserActivity onPageFinished: $url")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Worked out again at the start of every load. After a move to another host the flag
            // drops before that page's scripts can reach resetAvatar.
            pageTrusted = isTrustedUrl(url)
            mBinding.progressBar.visibility = View.VISIBLE
            Timber.tag(LOG_TAG).d("BrowserActivity onPageStarted: $url")
        }

        // Only logs, then defers to the framework default. That default hands the URL string to
        // the String overload below, so the custom-scheme handling there still runs.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Timber.tag(LOG_TAG).d("BrowserActivity shouldOverrideUrlLoading: $request")

            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Timber.tag(LOG_TAG).d("BrowserActivity shouldOverrideUrlLoading: $url")

            // Prefixes are matched ignoring case. The specific pati prefixes must be tested before
            // the generic pati branch further down, or JsJump would take them.
            if (url != null && url.startsWith("pati://deeplink.example/setShareIcon", true)) {
                val jsCommand = JsCommand.parse(url)
                jsCommand?.let {
                    val params = jsCommand.params()
                    mBinding.shareIcon.apply {
                        // The icon shows only when the param "visiable" equals "1"; a missing
                        // param or null params hide it. If JsCommand.parse returns null, the icon
                        // stays as it was, but the URL is still consumed.
                        visibility = if (params?.get("visiable") == "1") View.VISIBLE else View.GONE
                    }
                }
                return true
            } else if (url != null && url.startsWith("pati://deeplink.example/SharePoster", true)) {
                // If parsing fails, returning false lets the WebView handle the custom URL itself.
                // A missing imgUrl still consumes the URL but shows no dialog.
                val jsCommand = JsCommand.parse(url) ?: return false
                val params = jsCommand.params()
                val imageUrl = params?.get("imgUrl")
                val reportType = params?.get("type")
                imageUrl?.let {
                    showSharePoster(it, reportType)
                }
                return true
            } else if (url != null && url.startsWith("pati://deeplink.example/showShareDialog", true)) {
                // The share link is webUrl, the last tracked page, not the intercepted URL.
                showWebShareDialog(webUrl)
                return true
            } else if (url != null && (url.startsWith("appscheme://deeplink.example", true) ||
                        url.startsWith("pati://deeplink.example", true))) {
                // Every other URL with either scheme prefix goes to JsJump, with the web container
                // as its view.
                val jsJump = JsJump(url)
                jsJump.perform(mBinding.webContainer)
                Timber.tag(LOG_TAG).d("BrowserActivity shouldOverrideUrlLoading jsJump: $url")
                return true
            } else {
                // Returning the default lets the WebView load the page in place. Only URLs
                // containing "webhost" become the new share link.
                if (url != null && url.contains("webhost")) {
                    webUrl = url
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {

        // The result is confirmed at once, so the page's script goes on without waiting for the
        // dialog tap. Returning true stops the WebView's own alert.
        override fun onJsAlert(
            webView: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this@BrowserActivity)
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            builder.create().show();
            result.confirm();

            Timber.tag(LOG_TAG).d("BrowserActivity onJsAlert: $url")
            return true;
        }

        // The page's load progress drives the progress bar, which is shown in onPageStarted and
        // hidden in onPageFinished.
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            mBinding.progressBar.progress = newProgress
            Timber.tag(LOG_TAG).d("BrowserActivity onProgressChanged: $newProgress")
        }

        // The stored title is copied into share beans that the share dialogs build later.
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            webTitle = title
            mBinding.selectedTitle.text = title
            Timber.tag(LOG_TAG).d("BrowserActivity onReceivedTitle: $title")

        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            this@BrowserActivity.filePathCallback = filePathCallback
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "image/*"
            startActivityForResult(
                Intent.createChooser(i, "Image Chooser"),
                FILE_CHOOSER_REQUEST
            )
            return true
        }
    }

    /**
     * Turns share outcomes into the page's shareCallback. For the three WEIXIN variants, onStart
     * already reports "true", so the page may get "true" twice, once at start and once on success.
     * A cancel is reported as "false".
     */
    private val shareCallback = object : ShareHelper.ShareCallback {
        override fun onStart(plat: SHARE_MEDIA?) {
            if (plat == SHARE_MEDIA.WEIXIN || plat == SHARE_MEDIA.WEIXIN_CIRCLE || plat == SHARE_MEDIA.WEIXIN_FAVORITE) {
                shareCallbackJavaScriptOk()
            }
        }

        override fun onSuccess(plat: SHARE_MEDIA?) {
            shareCallbackJavaScriptOk()
        }

        override fun onError(plat: SHARE_MEDIA?, throwable: Throwable?) {
            shareCallbackJavaScriptError()
        }

        override fun onCancel(plat: SHARE_MEDIA?) {
            shareCallbackJavaScriptError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setFormat(PixelFormat.TRANSPARENT)

        WindowUtils.applyWindowStyle(this)
        // The WebView is added to webContainer in code so that finishActivity can remove and
        // destroy it.
        webView = WebView(applicationContext)
        mBinding.webContainer.addView(webView)
        val layoutParams = mBinding.toolbar.layoutParams as LinearLayout.LayoutParams
        // Changes the toolbar's existing LinearLayout params in place, adding a top margin equal
        // to the status bar height.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight()
        // A missing url becomes an empty string, which is still loaded.
        val url = intent.getStringExtra("url") ?: ""
        val hostMap = IntentParser.parse(intent)
        // Only the keys are logged: the values end up as cookies
        Timber.tag(LOG_TAG).d("BrowserActivity onCreate() url = $url, map keys = ${hostMap?.keys}")
        // The nullable cast allows ShareData to be missing, in which case showWebShareDialog falls
        // back to the page title and url.
        shareData = intent.getSerializableExtra("ShareData") as ShareDanceConfig?
        syncCookies(url, hostMap)
        // syncCookies runs just above, so the cookie is already set when this url is first
        // requested.
        webView?.loadUrl(url)
        webUrl = url

        initWebView()

        mBinding.toolbarBack.setOnClickListener(this)
        mBinding.shareIcon.setOnClickListener(this)
        mBinding.sevenSignIv.setOnClickListener(this)
    }

    /**
     * Multi-select returns clipData: three picks give an array of three URIs. A single pick
     * returns dataString, giving a one-element array. When both are present, the dataString array
     * replaces the clipData one. Any result other than RESULT_OK passes null, which tells the
     * WebView the pick was cancelled.
     */
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == FILE_CHOOSER_REQUEST) {
            if (filePathCallback == null) return
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    val dataString = intent.dataString
                    val clipData = intent.clipData
                    var results: Array<Uri> = emptyArray()
                    if (clipData != null) {
                        // The array is first filled with placeholders; the loop then overwrites
                        // slot i with the URI of clip item i.
                        results = Array(clipData.itemCount) {Uri.parse("")}
                        for (i in results.indices) {
                            results.set(i, clipData.getItemAt(i).uri)
                        }
                    }
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                    filePathCallback?.onReceiveValue(results)
                }
            } else {
                filePathCallback?.onReceiveValue(null)
            }
            filePathCallback = null
        }
    }

    /**
     * The host must match exactly or end with ".webhost.example". "a.webhost.example" passes, but
     * "xwebhost.example" fails because the suffix includes the leading dot. A null url or a url
     * with no host returns false.
     */
    private fun isTrustedUrl(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host == "webhost.example" || host.endsWith(".webhost.example") || host == "activity.example"
    }

    private fun logResult(value: String?) {
        value.apply {
            Timber.d("result:$this")
        }
    }

    /**
     * A null type is recorded as the text "null" because of the string template. The channel comes
     * from ChannelMapper.channel for the clicked item id.
     */
    private fun reportShareClick(type: String?, id : Int) {
        val params = LinkedHashMap<String, String>()
        params["roomId"] = "${UserManager.roomId()}"
        params["type"] = "$type"
        params["channel"] = ChannelMapper.channel(id)
        EventTracker.trackEvent(pageName, "H5SharePageBtnClick", params)
    }

    private fun initWebView() {
        // Exposes every @JavascriptInterface method of this activity to any loaded page. Of those
        // methods, only resetAvatar checks pageTrusted.
        webView?.addJavascriptInterface(this, "android")
        webView?.setWebChromeClient(chromeClient)
        webView?.setWebViewClient(webViewClient)
        val settings = webView?.getSettings()
        settings?.javaScriptEnabled = true
        // LOAD_NO_CACHE makes every load go to the network. Pinch zoom works, but no on-screen
        // zoom buttons are drawn.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.setSupportZoom(true)
        settings?.builtInZoomControls = true
        settings?.displayZoomControls = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards only while a chooser callback is pending; handleFileChooserResult also checks
        // the request code.
        if (filePathCallback != null) {
            handleFileChooserResult(requestCode, resultCode, data)
        }
    }

    override fun initPageNameAndReferPageName() {
        pageName = "webViewPage"
    }

    override fun onBackPressed() {
        // If the current URL contains "webhost.example", or the URL is unknown, back is handed to
        // the page's onAndroidReturn. Otherwise the activity closes normally. onKeyDown handles
        // the hardware back key first whenever history exists.
        val index = webView?.url?.indexOf("webhost.example")
        if (index == null || index != -1) {
            webView?.loadUrl("javascript:onAndroidReturn()")
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView?.url
        // pauseTimers is process-wide for every WebView. onResume undoes both calls.
        webView?.onPause()
        webView?.pauseTimers()
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onResume() {
        super.onResume()
        // On API 23 and later, the light status bar flag is added to the existing flags. Older
        // versions instead get a transparent status bar drawn by the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        webView?.onResume()
        webView?.resumeTimers()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sevenSignIv -> {
                // Calls the page's openSeven function; its return value is only logged.
                webView?.evaluateJavascript("javascript:openSeven()") { value: String? ->
                    logResult(
                        value
                    )
                }
            }
            R.id.toolbarBack -> onBackPressed()
            R.id.shareIcon -> showShareDialog(webUrl)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Timber.tag(LOG_TAG).d("BrowserActivity onKeyDown: $keyCode")
        // The hardware back key first steps back through WebView history. Only at the start of
        // history does it reach the default handling.
        if (webView != null && webView!!.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @JavascriptInterface
    fun getClient(str: String) {
        Timber.tag(LOG_TAG).d("BrowserActivity getClient: $str")
    }

    @JavascriptInterface
    fun finishActivity() {
        // JavascriptInterface calls come in on a background thread, so the teardown is posted to
        // the main thread. The view is detached first, then stopped, its JavaScript and bridge are
        // removed, it is destroyed, and the field is set to null so later ?. calls do nothing. The
        // activity finishes last.
        lifecycleScope.launch(Dispatchers.Main) {
            mBinding.webContainer?.removeAllViews()
            webView?.apply {
                stopLoading()
                settings.javaScriptEnabled = false
                removeJavascriptInterface("android")

                clearHistory()
                removeAllViews()
                freeMemory()
                pauseTimers()
                destroy()
            }
            webView = null
            finish()
        }
    }

    @JavascriptInterface
    fun onPageExposureEvent(pageName: String, referPageName: String, duration: Long) {
        Timber.d("onBtnClickEvent  pageName: $pageName referPageName: $referPageName duration: $duration")
        // The event is recorded only with a non-empty pageName and a positive duration; for
        // example, a duration of 0 is dropped.
        if (pageName.isNotEmpty() && duration > 0) {
            EventTracker.trackPageDuration(pageName, referPageName, duration)
        }
    }

    @JavascriptInterface
    fun onBtnClickEvent(pageName: String, btnName: String, json: String) {
        Timber.d("onBtnClickEvent pageName: $pageName btnName: $btnName args: $json")
        // If the builder returns null, nothing is reported. The same pattern is used for exposure
        // and other events below.
        val dataParams = PageTracker.buildClickParams(pageName, btnName, json)
        dataParams?.let {
            LogoutHelper.report(it)
        }
    }

    @JavascriptInterface
    fun onContentExposureEvent(pageName: String, contentName: String, json: String) {
        Timber.d("onContentExposureEvent  pageName: $pageName contentName:$contentName  args: $json")
        val dataParams = PageTracker.buildExposureParams(pageName, contentName, json)
        dataParams?.let {
            LogoutHelper.report(it)
        }
    }

    @JavascriptInterface
    fun onOtherEvent(pageName: String, otherName: String, json: String) {
        Timber.d("onOtherEvent pageName: $pageName otherName:$otherName args: $json")
        val dataParams = PageTracker.buildOtherParams(pageName, otherName, json)
        dataParams?.let {
            LogoutHelper.report(it)
        }
    }

    @JavascriptInterface
    fun resetAvatar() {
        // Does nothing unless the current page started on a trusted host, as checked by
        // isTrustedUrl.
        if (!pageTrusted) return
        lifecycleScope.launch {
            // Photo deletion runs on IO. logoutPush only subscribes to its request, so this block
            // does not wait for the network result.
            withContext(Dispatchers.IO) {
                // 删除照片
                UserUnityPhotoUtils.deleteUnityPhotos(PatiApplication.application)
                logoutPush()
            }
            UserManager.logout()
            val intent = Intent(this@BrowserActivity, MainActivity::class.java).also {
                it.data = Uri.parse("pati://deeplink.example/resetAvatar")
            }
            // The result code 500 and the deep-link data reach MainActivity only if it started
            // this screen with startActivityForResult.
            setResult(500, intent)
            finish()
        }
    }

    private fun onLogoutPushSuccess() {
        Timber.d("推送注销成功 ")
    }

    private fun onLogoutPushError(e: Throwable) {
        Timber.d("推送注销失败: " + e.message)
    }

    private fun logoutPush() {
        // The request is subscribed on the io scheduler and observed on the main thread. Both
        // outcomes are only logged.
        addDisposable(
            ApiClient.patiApi
                .unRegisterPushId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onLogoutPushSuccess() },
                    { e -> onLogoutPushError(e)}
                )
        )
    }

    //将cookie同步到WebView
    private fun syncCookies(url: String?, hostMap: Map<String, String>?) {
        // The whole map is serialized as one JSON string and set as the cookie for the url. For
        // example, {"a":"1"} becomes that exact text. A null map becomes "null". sync then flushes
        // the cookie store.
        CookieSyncManager.createInstance(this)
        val cookieManager: CookieManager = CookieManager.getInstance()
        val cookie = Gson().toJson(hostMap)
        cookieManager.setCookie(url, cookie)
        CookieSyncManager.getInstance().sync()
    }

    /**
     * 分享结束后通过JavaScript告诉JS失败
     * 分享成功回调shareCallbackJavaScriptOk()
     */
    fun shareCallbackJavaScriptError() {
        // Passes "false" to the page's shareCallback. shareCallbackJavaScriptOk below passes
        // "true".
        webView?.evaluateJavascript("javascript:shareCallback(\"false\")") { value: String? ->
            onShareErrorJsEvaluated(
                value
            )
        }
    }

    /**
     * 分享结束后通过JavaScript告诉JS成功
     * 分享失败回调shareCallbackJavaScriptError()
     */
    fun shareCallbackJavaScriptOk() {
        webView?.evaluateJavascript("javascript:shareCallback(\"true\")") { value: String? ->
            onShareOkJsEvaluated(
                value
            )
        }
    }

    /**
     * ShareViewHolder.toPlatform turns the dialog item id into a platform. shareCallback receives
     * the platform events for the page, while the Rx result only drives the loading state and a
     * toast.
     */
    fun shareImage(shareID: Int, shareBean: ShareBean) {
        addDisposable(
            ShareHelper
                .shareImage(
                    this,
                    ShareViewHolder.toPlatform(shareID),
                    shareBean,
                    shareCallback
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onShareImageSuccess(result) },
                    { e -> onShareImageError(e)}
                )
        )
    }

    /**
     * Works like shareImage, but calls ShareHelper.shareBean for link sharing. The web dialogs use
     * this path.
     */
    fun shareWeb(shareID: Int, shareBean: ShareBean) {
        addDisposable(
            ShareHelper
                .shareBean(
                    this,
                    ShareViewHolder.toPlatform(shareID),
                    shareBean,
                    shareCallback
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onShareWebSuccess(result) },
                    { e -> onShareWebError(e)}
                )
        )
    }

    private fun onShareOkJsEvaluated(value: String?) {
    }

    private fun onShareErrorJsEvaluated(value: String?) {
    }

    private fun onShareImageSuccess(result: ShareHelper.ShareResult) {
        hideLoading()
        ToastUtils.show(result.toString())
    }

    private fun onShareImageError(e: Throwable) {
        hideLoading()
        // A null message shows as the text "null".
        ToastUtils.show("" + e.message)
    }

    private fun onShareWebSuccess(result: ShareHelper.ShareResult) {
        hideLoading()
        ToastUtils.show(result.toString())
    }

    private fun onShareWebError(e: Throwable) {
        hideLoading()
        // Unlike image sharing, a failure shows a fixed string resource instead of the exception
        // message.
        ToastUtils.show(R.string.share_fail)
    }

    /**
     * A new dialog is built on every call after the old one is closed. The image URL is stored in
     * shareLink, which is where downloadPoster reads it.
     */
    private fun showSharePoster(imageUrl: String, reportType: String? = "") {
        if (sharePosterDialog?.isShowing == true) {
            sharePosterDialog?.dismiss()
        }  
        val shareBean = ShareBean(
                shareTitle = "",
                shareDesc = "",
                shareLink = imageUrl,
                shareScreenShotUrl = ""
        )
        sharePosterDialog = SharePosterDialog(
                this,
                showCopy = false
        )
        sharePosterDialog?.getViewHolder()?.setListener(object : SharePosterViewHolder.Listener {
            override fun onItemClick(view: View, position: Int, id: Int) {
                sharePosterDialog?.dismiss()
                hideLoading()
                // Ids 1001 to 1005 share the image and 1007 downloads it. Every click is reported,
                // including ids that match nothing here.
                when (id) {
                    1001,
                    1002,
                    1003,
                    1004,
                    1005 -> shareImage(id, shareBean)
                    1007 -> downloadPoster(shareBean)
                }
                reportShareClick(reportType, id)
            }
        })
        sharePosterDialog?.show()
    }


    private fun showShareDialog(url: String?, reportType: String? = "") {
        if (shareDialog?.isShowing == true) {
            shareDialog?.dismiss()
        }
        // The bean takes webTitle as it is when the dialog opens, not when an item is clicked.
        val shareBean = ShareBean("0", webTitle, "", url)
        shareDialog = ShareDialog(
                this,
                show = false
        )
        shareDialog?.viewHolder?.setListener(object : ShareViewHolder.Listener {
            override fun onItemClick(view: View, position: Int, id: Int) {
                shareDialog?.dismiss()
                hideLoading()
                when (id) {
                    1001,
                    1002,
                    1003,
                    1004,
                    1005 -> shareWeb(id, shareBean)
                    // Id 1006 hands the bean to ShareViewHolder.shareToSystem and 1008 to
                    // copyShareLink. Ids 1001 to 1005 go through shareWeb.
                    1006 -> ShareViewHolder.shareToSystem(view.context, shareBean)
                    1008 -> ShareViewHolder.copyShareLink(this@BrowserActivity, shareBean)
                }
                reportShareClick(reportType, id)
            }
        })
        shareDialog?.show()
    }

    private fun showWebShareDialog(url: String?, reportType: String? = "") {
        // With ShareData, the shared link comes from the config and the page url goes into
        // shareScreenShotUrl; a missing description becomes "".
        val shareBean = if (shareData == null) ShareBean("0", webTitle, "", url)
        else ShareBean(shareType = shareData?.shareType,
                shareTitle = shareData?.shareTitle,
                shareDesc = shareData?.shareDesc ?: "",
                shareLink = shareData?.shareLink,
                shareScreenShotUrl = url
        )
        // Set before the reused dialog is shown, so its listener picks up the new bean.
        webShareBean = shareBean
        if (shareWebDialog != null) {
            shareWebDialog?.show()
        } else {
            shareWebDialog = WebShareDialog(this,
                    4,
                    object : ItemClickListener<ShareIconBean> {
                        override fun onItemClick(v: View, pos: Int, value: ShareIconBean) {
                            shareWebDialog?.dismiss()
                            hideLoading()
                            val current = webShareBean ?: return
                            when (value.id) {
                                1001,
                                1002,
                                1003,
                                1004,
                                1005 -> shareWeb(value.id, current)
                                1006 -> ShareViewHolder.shareToSystem(v.context, current)
                                1008 -> ShareViewHolder.copyShareLink(this@BrowserActivity, current)
                            }
                            reportShareClick(reportType, value.id)
                        }
                    },
                	false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true)
            shareWebDialog?.show()
        }
    }

    fun downloadPoster(shareBean: ShareBean?) {
        val imageUrl = shareBean?.shareLink ?: return
        // The file name is the text after the last "/": ".../p/abc.jpg" gives "abc.jpg". The file
        // is written under DCIM/Camera on external storage.
        val imageName: String = imageUrl.substringAfterLast("/")
        val path = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/Camera/" + imageName
        lifecycleScope.launch(Dispatchers.Main) {
            showLoading()
            // Glide's get blocks until the file is ready, so it runs on IO. Any exception in the
            // download or copy counts as not saved.
            val saved = withContext(Dispatchers.IO) {
                try {
                    val imageFile = Glide
                        .with(this@BrowserActivity)
                        .asFile()
                        .load(imageUrl)
                        .submit()
                        .get()
                    FileCopier.copy(imageFile, File(path))
                } catch (e: Exception) {
                    false
                }
            }

            if (saved) {
                val message = resources.getString(R.string.share_down_success)
                ToastUtils.show(message)
                try {
                    // The success toast has already shown; a FileNotFoundException here is only
                    // printed. hideLoading runs after either branch.
                    MediaStore.Images.Media.insertImage(
                        contentResolver, path, imageName, null
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

            } else {
                val message = resources.getString(R.string.share_down_fail)
                ToastUtils.show(message)
            }
            hideLoading()
        }
    }
}
