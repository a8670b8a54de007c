package app.core.base.bean

import com.drarivio.pati.R

/**
 * One share: the server's share fields (type, title, description, link, screenshot) and, for a
 * video, the key its download is observed under. The share screens and helpers read the same
 * fields under the names below.
 */
data class ShareBean(
    val shareType: String? = null,
    val shareTitle: String? = null,
    val shareDesc: String? = null,
    val shareLink: String? = null,
    val shareScreenShotUrl: String? = null,
    val downloadKey: String? = null,
) {
    constructor(title: String?, content: String?, url: String?) :
            this(shareTitle = title, shareDesc = content, shareLink = url)

    val title: String? get() = shareTitle

    val text: String? get() = shareDesc
    val content: String? get() = shareDesc
    val description: String? get() = shareDesc
    val shareText: String? get() = shareDesc

    val url: String? get() = shareLink
    val webUrl: String? get() = shareLink
    val actionUrl: String? get() = shareLink

    val imageUrl: String? get() = shareScreenShotUrl

    /** The thumbnail used when there is no image url: the app icon. */
    val defaultThumb: Int get() = R.mipmap.ic_launcher
    val defaultImage: Int get() = defaultThumb
}
