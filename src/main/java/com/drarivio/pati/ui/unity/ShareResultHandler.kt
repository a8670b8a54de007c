/*
 * Builds a web share whose title includes the signed-in user's name and whose URL comes from
 * gameId and userId, then reports the outcome with a toast.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.R
import com.drarivio.pati.model.ShareIconBean
import app.core.base.bean.ShareBean
import app.main.base.ui.share.ShareStatus
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.account.UserManager
import app.main.base.web.ShareUrls

internal suspend fun shareResultHandler(that: UnityPlayerActivity, gameId: String, userId: String, bean: ShareIconBean) {
    val title = that.resources.getString(
        R.string.impression_in_your_mind, UserManager.getSelf().name)
    val content = that.resources.getString(R.string.impression_of_me)
    val shareUrl = ShareUrls.build(gameId, userId)
    val shareBean = ShareBean(title = title, content = content, url = shareUrl)
    // If shareDialog is null, sharedResult is null and the when below shows no toast.
    val sharedResult =
        that.shareDialog?.shareWeb(that, bean.id, shareBean)

    // A null status, from a missing dialog or result, is matched explicitly and does nothing; each
    // of the other three statuses shows its own fixed message.
    when (sharedResult?.status()) {
        ShareStatus.SUCCESS -> ToastUtils.show("分享成功")
        ShareStatus.CANCEL -> ToastUtils.show("取消分享")
        ShareStatus.FAIL -> ToastUtils.show("分享失败")
        null -> Unit
    }
}
