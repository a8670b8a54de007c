/*
 * An immutable pair of a platform, which may be null, and a status, both read through getter
 * functions.
 */
package lib.common.core.share

import com.umeng.socialize.bean.SHARE_MEDIA

/** How one share to one platform ended; status is one of ShareStatus. */
class ShareOutcome(private val platform: SHARE_MEDIA?, private val status: Int) {
    fun platform(): SHARE_MEDIA? = platform

    fun status(): Int = status
}
