/*
 * Sends a web link or an image from a ShareBean to one social platform through UMeng's
 * ShareAction. Each share comes in two forms: an RxJava Single that can also report to a
 * ShareCallback, and a suspend function that returns a ShareOutcome. Both paths build ShareContent
 * first and then hand it, with a listener, to ShareAction. Outcome callbacks for any media other
 * than the requested Platform's umMedia are ignored. The integer codes and channel functions are
 * plain constants exposed as Java statics.
 */
package com.drarivio.pati.share

import android.app.Activity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.ShareContent
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.Single
import io.reactivex.SingleEmitter
import lib.common.core.error.ShareFailed
import app.core.base.bean.ShareBean
import lib.common.core.share.ShareOutcome
import app.main.base.ui.share.ShareStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ShareHelper {

    private const val CODE_A = 1
    private const val CODE_B = 2
    private const val CODE_C = 3

    @JvmStatic
    val codeA
        get() = CODE_A

    @JvmStatic
    val codeB
        get() = CODE_B

    @JvmStatic
    val codeC
        get() = CODE_C

    /** The card-share channels: QQ, WeChat and Weibo are codes A, B and C. */
    @JvmStatic
    fun qqChannel() = CODE_A

    @JvmStatic
    fun wxChannel() = CODE_B

    @JvmStatic
    fun wbChannel() = CODE_C


    /**
     * Failure is not a value here, because the Rx path reports it through the Single's error
     * channel.
     */
    enum class ShareResult {
        SUCCESS,
        CANCEL
    }

    enum class Platform {
        WX,
        WX_CIRCLE,
        QQ,
        QZONE,
        WB;

        /**
         * The when is exhaustive, so a new Platform constant must add its SHARE_MEDIA mapping
         * before it compiles.
         */
        val umMedia: SHARE_MEDIA
            get() = when (this) {
                WX -> SHARE_MEDIA.WEIXIN
                WX_CIRCLE -> SHARE_MEDIA.WEIXIN_CIRCLE
                QQ -> SHARE_MEDIA.QQ
                QZONE -> SHARE_MEDIA.QZONE
                WB -> SHARE_MEDIA.SINA
            }
    }

    private fun shareWithCallback(
        activity: Activity,
        platform: Platform,
        shareContent: ShareContent,
        callBack: ShareCallback? = null
    ): Single<ShareResult> {
        // Single.create is lazy, so the share starts only on subscription, and each new subscriber
        // starts another share.
        return Single.create {
            shareOnEmitter(activity, platform, shareContent, callBack, it)
        }
    }

    /**
     * The coroutine resumes only from ShareResultListener, once an outcome callback for this
     * platform's media arrives.
     */
    private suspend fun shareSuspend(
        activity: Activity,
        platform: Platform,
        shareContent: ShareContent
    ): ShareOutcome = suspendCoroutine { continuation ->
        ShareAction(activity)
            .setPlatform(platform.umMedia)
            .setCallback(ShareResultListener(platform, continuation))
            .setShareContent(shareContent)
            .share()
    }

    private class ShareResultListener(
        private val platform: Platform,
        private val continuation: Continuation<ShareOutcome>
    ) :
        UMShareListener {
        override fun onResult(plat: SHARE_MEDIA) {
            // Callbacks for another media are dropped, so only the requested platform resumes the
            // coroutine.
            if (plat == platform.umMedia) {
                continuation.resume(
                    ShareOutcome(
                        plat,
                        ShareStatus.SUCCESS
                    )
                )
            }
        }

        /**
         * Start does not resume, since the share has no outcome yet.
         */
        override fun onStart(plat: SHARE_MEDIA) {

        }

        override fun onCancel(plat: SHARE_MEDIA) {
            if (plat == platform.umMedia) {
                continuation.resume(
                    ShareOutcome(
                        plat,
                        ShareStatus.CANCEL
                    )
                )
            }
        }

        override fun onError(
            plat: SHARE_MEDIA,
            throwable: Throwable
        ) {
            // An error becomes ShareStatus.FAIL and its throwable is discarded, so this path
            // returns rather than throws on a share error.
            if (plat == platform.umMedia) {
                continuation.resume(
                    ShareOutcome(
                        plat,
                        ShareStatus.FAIL
                    )
                )
            }
        }
    }

    private fun shareOnEmitter(
        activity: Activity,
        platform: Platform,
        shareContent: ShareContent,
        callBack: ShareCallback?,
        emitter: SingleEmitter<ShareResult>
    ) {
        // onStart is forwarded for any media, including null. The other callbacks only fire for
        // the requested platform; each ends the Single (success or cancel as its value).
        val listener = object : UMShareListener {

            // Cancel is a success value, not an error, so a subscriber must check for
            // ShareResult.CANCEL.
            override fun onCancel(plat: SHARE_MEDIA?) {
                if (plat == platform.umMedia) {
                    emitter.onSuccess(ShareResult.CANCEL)
                    callBack?.onCancel(plat)
                }
            }

            override fun onError(plat: SHARE_MEDIA?, throwable: Throwable?) {
                if (plat == platform.umMedia) {
                    // A null throwable is replaced with ShareFailed, so subscribers always get an
                    // exception object.
                    emitter.onError(throwable ?: ShareFailed())
                    callBack?.onError(plat, throwable)
                }
            }

            override fun onResult(plat: SHARE_MEDIA?) {
                if (plat == platform.umMedia) {
                    emitter.onSuccess(ShareResult.SUCCESS)
                    callBack?.onSuccess(plat)
                }
            }

            override fun onStart(plat: SHARE_MEDIA?) {
                callBack?.onStart(plat)
            }
        }
        // This is the same builder order as in shareSuspend, and only the listener differs.
        ShareAction(activity)
            .setPlatform(
                platform.umMedia
            )
            .setCallback(listener)
            .setShareContent(shareContent)
            .share()
    }


    fun shareBean(
        activity: Activity,
        platform: Platform,
        shareBean: ShareBean,
        callBack: ShareCallback? = null
    ): Single<ShareResult> {
        /*
         * 网页分享，无图片地址时使用默认图片作为缩略图
         */
        val content = ShareContent().apply {
            // The text goes both into the content and, below, into the web card's description.
            mText = shareBean.text
        }

        val web = UMWeb(shareBean.url).apply {
            title = shareBean.title
            description = shareBean.text
            // A null, empty or whitespace-only imageUrl falls back to defaultImage; for example,
            // imageUrl "  " gives a thumbnail built from defaultImage.
            if (shareBean.imageUrl.isNullOrBlank()) {
                setThumb(UMImage(activity, shareBean.defaultImage))
            } else {
                setThumb(UMImage(activity, shareBean.imageUrl))
            }
        }
        // The web card is attached as the content's media before the share is started.
        content.mMedia = web
        return shareWithCallback(activity, platform, content, callBack)
    }

    /**
     * Builds the same link content as shareBean but waits for a ShareOutcome instead of returning
     * a Single.
     */
    suspend fun shareBeanSuspend(
        activity: Activity,
        platform: Platform,
        shareBean: ShareBean
    ): ShareOutcome {
        /*
         * 网页分享，无图片地址时使用默认图片作为缩略图
         */
        val content = ShareContent().apply {
            mText = shareBean.text
        }

        val web = UMWeb(shareBean.url).apply {
            title = shareBean.title
            description = shareBean.text
            if (shareBean.imageUrl.isNullOrBlank()) {
                setThumb(UMImage(activity, shareBean.defaultImage))
            } else {
                setThumb(UMImage(activity, shareBean.imageUrl))
            }
        }
        content.mMedia = web
        return shareSuspend(activity, platform, content)
    }

    fun shareImage(
        activity: Activity,
        platform: Platform,
        shareBean: ShareBean,
        callBack: ShareCallback? = null
    ): Single<ShareResult> {
        /*
         * 分享内容类
         */
        val content = ShareContent()

        /*
         * 资源分享--图片
         */
        // A poster comes as its link, with no screenshot.
        val image = UMImage(activity, shareBean.imageUrl?.takeIf { it.isNotBlank() } ?: shareBean.url)
        // The thumbnail follows the same blank test as the picture: with imageUrl null and url
        // set, the picture loads from url and the thumbnail from defaultImage.
        if (shareBean.imageUrl.isNullOrBlank()) {
            image.setThumb(UMImage(activity, shareBean.defaultImage))
        } else {
            image.setThumb(UMImage(activity, shareBean.imageUrl))
        }
        content.mMedia = image

        return shareWithCallback(activity, platform, content, callBack)
    }

    /**
     * Builds the same image content as shareImage and reports it as a ShareOutcome, so a failed
     * share yields FAIL rather than an exception.
     */
    suspend fun shareImageSuspend(
        activity: Activity,
        platform: Platform,
        shareBean: ShareBean
    ): ShareOutcome {
        /*
         * 分享内容类
         */
        val content = ShareContent()

        /*
         * 资源分享--图片
         */
        val image = UMImage(activity, shareBean.imageUrl?.takeIf { it.isNotBlank() } ?: shareBean.url)
        if (shareBean.imageUrl.isNullOrBlank()) {
            image.setThumb(UMImage(activity, shareBean.defaultImage))
        } else {
            image.setThumb(UMImage(activity, shareBean.imageUrl))
        }
        content.mMedia = image

        return shareSuspend(activity, platform, content)
    }

    /**
     * It is called only from the Rx path, and the three outcome methods run right after the
     * emitter has been signalled, so Single subscribers see the result first.
     */
    interface ShareCallback {
        fun onStart(plat: SHARE_MEDIA?)
        fun onSuccess(plat: SHARE_MEDIA?)
        fun onError(plat: SHARE_MEDIA?, throwable: Throwable?)
        fun onCancel(plat: SHARE_MEDIA?)
    }

    /** Shares a moment as its recorder tells it: title, text, link and picture. */
    fun share(activity: Activity, platform: Platform, recorder: ShareMomentRecorder): Single<ShareResult> =
        shareBean(activity, platform, recorder.shareBean())
}
