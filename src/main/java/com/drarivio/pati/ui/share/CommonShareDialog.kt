/*
 * Shows a bottom grid of share and action icons chosen by constructor flags, and offers suspend
 * helpers that share an image or a web page through the Umeng ShareAction API. The constructor
 * sets a GridLayoutManager with spanCount columns and attaches a CommonShareAdapter that forwards
 * taps to the given ItemClickListener. It then fills the icon list and sizes the window to the
 * measured content height. Each icon carries an id from 1001 to 1010, and toPlatform maps ids back
 * to a ShareHelper.Platform so that a tapped icon's id can be passed to shareImage or shareWeb.
 */
package com.drarivio.pati.ui.share

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import app.core.base.bean.ShareBean
import lib.common.core.share.ShareOutcome
import app.core.base.helper.SocialShare
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseActivity
import com.drarivio.pati.databinding.LayoutCommonShareDialogBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ShareIconBean
import com.drarivio.pati.share.ShareHelper
import com.drarivio.pati.view.BaseDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.ShareContent
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlin.coroutines.suspendCoroutine

/**
 * With the default flags only the ids 1001 to 1004 are shown, giving four icons in one row of the
 * default five columns.
 */
class CommonShareDialog(context: Context,
                        spanCount:Int = 5,
                        itemClickListener: ItemClickListener<ShareIconBean>,
                        private val shareQmnl:Boolean = false,
                        private val shareQQ: Boolean = true,
                        private val shareQzone: Boolean = true,
                        private val shareWx: Boolean = true,
                        private val shareWechat: Boolean = true,
                        private val shareSina: Boolean = false,
                        private val shareOther: Boolean = false,
                        private val showDownload: Boolean = false,
                        private val showDelete:Boolean = false,
                        private val showCopy:Boolean = false) : BaseDialog(context, R.style.AlertDialog) {
    /**
     * This list is filled once in populateIcons, which then hands it to the adapter, and its order
     * follows the if blocks there.
     */
    private val shareIcons = mutableListOf<ShareIconBean>()
    private val binding: LayoutCommonShareDialogBinding
    private val adapter: CommonShareAdapter

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_common_share_dialog, null)
        setContentView(view)
        binding = LayoutCommonShareDialogBinding.bind(view)

        binding.rv.layoutManager = GridLayoutManager(context, spanCount)
        adapter = CommonShareAdapter(itemClickListener)
        binding.rv.adapter = adapter

        populateIcons()

        // Measuring with UNSPECIFIED specs gives the content its natural height, and setLayout
        // below uses that height for the window.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val window = this.window
        if (null != window) {
            window.setGravity(Gravity.START or Gravity.BOTTOM)
            window.setLayout(ScreenUtils.getScreenSize().width, binding.root.measuredHeight)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)

            // These two calls run only when a window exists. In that case back presses and outside
            // touches do not close the dialog, so it ends only through dismiss(), for example from
            // the close icon.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    private fun hideSystemUi(decorView: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    /**
     * Icons are added in the fixed order of these checks, not in the order of the constructor
     * flags. For example, with showDelete and showCopy both set, copy (1008) still comes before
     * delete (1009).
     */
    private fun populateIcons() {
        if (shareQmnl) {
            shareIcons.add(ShareIconBean(R.mipmap.ic_launcher, "奇妙好友", 1010))
        }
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
        if (shareOther) {
            shareIcons.add(ShareIconBean(R.drawable.icon_share_other, "更多", 1006))
        }
        if (showDownload) {
            shareIcons.add(ShareIconBean(R.drawable.icon_load_file, "保存视频", 1007))
        }
        if (showCopy) {
            shareIcons.add(ShareIconBean(R.drawable.icon_share_link, "复制链接", 1008))
        }
        if (showDelete) {
            shareIcons.add(ShareIconBean(R.drawable.icon_share_delete, "删除", 1009))
        }
        adapter.setData(shareIcons)
        // This close icon is the only way to dismiss the dialog that is wired up here.
        binding.shareCloseIv.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        val window = this.window
        if (null == window) {
            super.show()
        } else {
            // Show unfocused, apply the immersive flags, then restore focus
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            super.show()
            val decorView = window.decorView
            hideSystemUi(decorView)
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    /**
     * The coroutine resumes only when the continuation given to SocialShare.ShareCallback is
     * resumed, because nothing in this block resumes it. The shared media is the image at
     * shareBean.imageUrl.
     */
    suspend fun shareImage(activity: BaseActivity, id: Int, shareBean: ShareBean) =
         suspendCoroutine<ShareOutcome?> { cont ->
            val platform = toPlatform(id)
            val shareContent = ShareContent()
            val imgMedia = UMImage(activity, shareBean.imageUrl)
            // A null or blank imageUrl takes the thumbnail from defaultThumb. Otherwise the same
            // URL serves as both the image and its thumbnail.
            if (shareBean.imageUrl.isNullOrBlank()) {
                imgMedia.setThumb(UMImage(activity, shareBean.defaultThumb))
            } else {
                imgMedia.setThumb(UMImage(activity, shareBean.imageUrl))
            }
            shareContent.mMedia = imgMedia

            ShareAction(activity)
                    .setPlatform(platform.umMedia)
                    .setCallback(SocialShare.ShareCallback(cont))
                    .setShareContent(shareContent)
                    .share()
        }

    /**
     * Shares a link card: the target comes from webUrl, the title from title, and both the text
     * and the description from content. It completes in the same way as shareImage.
     */
    suspend fun shareWeb(activity: BaseActivity, id: Int, shareBean: ShareBean) =
         suspendCoroutine<ShareOutcome?> { cont ->
            val platform = toPlatform(id)
            val shareContent = ShareContent()
            shareContent.mText = shareBean.content
            val media = UMWeb(shareBean.webUrl)
            media.title = shareBean.title
            media.description = shareBean.content
            if (shareBean.imageUrl.isNullOrBlank()) {
                media.setThumb(UMImage(activity, shareBean.defaultThumb))
            } else {
                media.setThumb(UMImage(activity, shareBean.imageUrl))
            }
            shareContent.mMedia = media
            ShareAction(activity)
                    .setPlatform(platform.umMedia)
                    .setCallback(SocialShare.ShareCallback(cont))
                    .setShareContent(shareContent)
                    .share()
        }

    /**
     * Ids without a case of their own fall back to QQ. For example, toPlatform(1004) gives
     * WX_CIRCLE, while toPlatform(1008) or toPlatform(1010) gives QQ.
     */
    fun toPlatform(type:Int):ShareHelper.Platform =
            when (type) {
                1001 ->  ShareHelper.Platform.QQ
                1002 -> ShareHelper.Platform.QZONE
                1003 -> ShareHelper.Platform.WX
                1004 -> ShareHelper.Platform.WX_CIRCLE
                1005 -> ShareHelper.Platform.WB
                else -> ShareHelper.Platform.QQ
            }
}
