/*
 * Shows a share dialog at full screen width with a grid of platform icons, and offers two suspend
 * helpers that send an image or a web link through the Umeng ShareAction API. The constructor
 * flags decide which icons addShareIcons puts into the ShareChatAdapter. Taps go to the caller's
 * ItemClickListener along with the ShareIconBean and its numeric code. The caller can pass that
 * code as type to shareImage or shareWebLink, where toPlatform turns it into a
 * ShareHelper.Platform. The dialog closes only through the cancel button, and show() applies
 * immersive system UI flags while the window appears.
 */
package com.drarivio.pati.ui.share

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseActivity
import com.drarivio.pati.databinding.LayoutShareWebDialogBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ShareIconBean
import com.drarivio.pati.share.ShareHelper
import com.drarivio.pati.ui.unity.share.ShareChatAdapter
import com.drarivio.pati.view.BaseDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.ShareContent
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.core.base.bean.ShareBean
import lib.common.core.share.ShareOutcome
import com.drarivio.pati.common.util.ScreenUtils
import app.core.base.helper.SocialShare
import kotlin.coroutines.suspendCoroutine

/**
 * 分享的弹框（带有列表）
 */
class WebShareDialog(
    context: Context, spanCount: Int = 4, itemClickListener: ItemClickListener<ShareIconBean>,
    private val shareQQ: Boolean = true, private val shareQzone: Boolean = true,
    private val shareWx: Boolean = true, private val shareWechat: Boolean = true,
    private val shareSina: Boolean = true, private val shareQmnl: Boolean = false,
    private val shareOther: Boolean = false, private val showDownload: Boolean = false,
    private val showDelete: Boolean = false, private val showCopy: Boolean = false
) : BaseDialog(context, R.style.AlertDialog), View.OnClickListener {

    /**
     * Filled once by addShareIcons, in the order of the constructor flags; that order is the order
     * of the grid.
     */
    private val shareIcons = mutableListOf<ShareIconBean>()
    private val binding: LayoutShareWebDialogBinding
    private var chatAdapter: ShareChatAdapter? = null
    /**
     * Gives every grid cell the same spacing whatever its position: dp_13_5 on the left and right,
     * dp_22 above and nothing below.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            chatAdapter?.getItems()
            outRect.bottom = 0
            outRect.left = context.resources.getDimensionPixelSize(R.dimen.dp_13_5)
            outRect.right = context.resources.getDimensionPixelSize(R.dimen.dp_13_5)
            outRect.top = context.resources.getDimensionPixelSize(R.dimen.dp_22)
        }
    }

    /**
     * Order matters here. The adapter must be attached before addShareIcons, because that method
     * hands the list to chatAdapter and the list would be lost while chatAdapter is still null.
     * Measuring with UNSPECIFIED specs gives the content's natural height, and the window then
     * uses that height at full screen width.
     */
    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_share_web_dialog, null)
        setContentView(contentView)
        binding = LayoutShareWebDialogBinding.bind(contentView)
        binding.onClick = this
        binding.shareWebRv.layoutManager = GridLayoutManager(context, spanCount)
        binding.shareWebRv.addItemDecoration(itemDecoration)
        chatAdapter = ShareChatAdapter(itemClickListener)
        binding.shareWebRv.adapter = chatAdapter
        addShareIcons()
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val w = window
        if (w != null) {
            w.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            w.setLayout(ScreenUtils.getScreenSize().width, binding.root.measuredHeight)
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            // Back press and outside taps are ignored, so the cancel button handled in onClick is
            // the way to close the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

    }

    /**
     * Hides the status and navigation bars in sticky immersive mode and lays content out behind
     * them; on versions before KitKat it does nothing.
     */
    private fun hideSystemUi(decorView: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

    }

    /**
     * Each enabled flag appends one icon with its label and a fixed code; the code travels in the
     * ShareIconBean to the item click listener.
     */
    private fun addShareIcons() {
        if (shareQQ) {
            shareIcons.add(ShareIconBean(R.drawable.share_qq_press, "QQ", 1001))
        }
        if (shareQzone) {
            shareIcons.add(ShareIconBean(R.drawable.share_qzone_press, "QQ空间", 1002))
        }
        if (shareWx) {
            shareIcons.add(ShareIconBean(R.drawable.share_wx_press, "微信", 1003))
        }
        if (shareWechat) {
            shareIcons.add(ShareIconBean(R.drawable.share_wechat_press, "朋友圈", 1004))
        }
        if (shareSina) {
            shareIcons.add(ShareIconBean(R.drawable.share_sina_press, "微博", 1005))
        }
        if (shareQmnl) {
            shareIcons.add(ShareIconBean(R.drawable.share_qnml_icon, "奇妙好友", 1010))
        }
        if (shareOther) {
            shareIcons.add(ShareIconBean(R.drawable.icon_share_other, "更多", 1006))
        }
        if (showDownload) {
            shareIcons.add(ShareIconBean(R.drawable.icon_load_file, "保存视频", 1007))
        }
        if (showCopy) {
            shareIcons.add(ShareIconBean(R.drawable.icon_share_link, "复制链接", 1008))
        }
        if (showDelete){
            shareIcons.add(ShareIconBean(R.drawable.icon_share_delete,"删除",1009))
        }
        chatAdapter?.setData(shareIcons)
    }

    //分享图片
    suspend fun shareImage(activity: BaseActivity, type: Int, shareBean: ShareBean) =
        suspendCoroutine<ShareOutcome> {
            // The coroutine stays suspended until SocialShare.ShareCallback resumes the
            // continuation with a ShareOutcome.
            val platform = toPlatform(type)
            val shareContent = ShareContent()
            val umImage = UMImage(activity, shareBean.imageUrl)
            // A null or blank imageUrl switches only the thumbnail to defaultThumb; the main image
            // is still built from imageUrl.
            if (shareBean.imageUrl.isNullOrBlank()) {
                umImage.setThumb(UMImage(activity, shareBean.defaultThumb))
            } else {
                umImage.setThumb(UMImage(activity, shareBean.imageUrl))
            }
            shareContent.mMedia = umImage
            ShareAction(activity).setPlatform(platform.umMedia)
                .setCallback(SocialShare.ShareCallback(it))
                .setShareContent(shareContent).share()
        }

    //分享网页
    suspend fun shareWebLink(activity: BaseActivity, type: Int, shareBean: ShareBean) =
        suspendCoroutine<ShareOutcome> {
            val platform = toPlatform(type)
            val shareContent = ShareContent()
            // The description is sent both as the share text and as the description of the link
            // card.
            shareContent.mText = shareBean.description
            val umWeb = UMWeb(shareBean.webUrl)
            umWeb.title = shareBean.title
            umWeb.description = shareBean.description
            // Same thumbnail fallback as in shareImage: a null or blank imageUrl uses
            // defaultThumb.
            if (shareBean.imageUrl.isNullOrBlank()) {
                umWeb.setThumb(UMImage(activity, shareBean.defaultThumb))
            } else {
                umWeb.setThumb(UMImage(activity, shareBean.imageUrl))
            }
            shareContent.mMedia = umWeb
            ShareAction(activity).setPlatform(platform.umMedia)
                .setCallback(SocialShare.ShareCallback(it))
                .setShareContent(shareContent).share()
        }

    /**
     * Codes 1001 to 1005 map to the platforms of the matching icons; any other code, including
     * 1006 to 1010, falls back to QQ.
     */
    fun toPlatform(type: Int): ShareHelper.Platform {
        return when (type) {
            1001 -> ShareHelper.Platform.QQ
            1002 -> ShareHelper.Platform.QZONE
            1003 -> ShareHelper.Platform.WX
            1004 -> ShareHelper.Platform.WX_CIRCLE
            1005 -> ShareHelper.Platform.WB
            else -> {
                ShareHelper.Platform.QQ
            }
        }
    }

    /**
     * Only the cancel button reacts; clicks on any other view bound to this listener do nothing.
     */
    override fun onClick(v: View) {
        if (v == binding.cancelBtn) dismiss()
    }

    /**
     * Without a window the dialog is shown plainly, with no focus or immersive handling.
     */
    override fun show() {
        val window = window
        if (window == null) {
            super.show()
            return
        }
        // The window is not focusable while it appears and while the system UI flags are applied,
        // and it becomes focusable again afterwards so the dialog can take input.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        super.show()

        val decorView = window.decorView
        hideSystemUi(decorView)

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
