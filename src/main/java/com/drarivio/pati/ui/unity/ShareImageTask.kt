/*
 * Shares the file at path through the Umeng share SDK, picking the platform and media kind from
 * type; the activity itself is passed as the share callback.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.share.ShareHelper
import com.umeng.socialize.ShareAction
import com.umeng.socialize.ShareContent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMEmoji
import com.umeng.socialize.media.UMImage

import java.io.File

internal suspend fun shareImageTask(path: String, type: Int, that: UnityPlayerActivity) {

    val shareContent = ShareContent()
    val file = File(path)
    // codeA sends the file as a UMImage to QQ; codeB sends it as a UMEmoji to WEIXIN.
    if (type == ShareHelper.codeA) {
        // shareReady is cleared before each share starts; any other type value skips both branches
        // and leaves it unchanged.
        that.shareReady = false
        shareContent?.mMedia = UMImage(that, file)
        ShareAction(that).setPlatform(SHARE_MEDIA.QQ).setCallback(that).setShareContent(shareContent).share()
    } else if (type == ShareHelper.codeB) {
        that.shareReady = false
        shareContent?.mMedia = UMEmoji(that, file)
        ShareAction(that).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(that).setShareContent(shareContent).share()
    }
}
