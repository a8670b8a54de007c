package app.core.base.helper

import app.main.base.ui.share.ShareStatus
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import lib.common.core.share.ShareOutcome
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

object SocialShare {

    /** Resumes the waiting share with its outcome: success, cancel or failure. onStart does not. */
    class ShareCallback(private val cont: Continuation<ShareOutcome>) : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {
        }

        override fun onResult(platform: SHARE_MEDIA?) {
            cont.resume(ShareOutcome(platform, ShareStatus.SUCCESS))
        }

        override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
            cont.resume(ShareOutcome(platform, ShareStatus.FAIL))
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            cont.resume(ShareOutcome(platform, ShareStatus.CANCEL))
        }
    }
}
