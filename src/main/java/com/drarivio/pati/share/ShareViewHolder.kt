/*
 * Builds a share dialog's two icon grids from its binding and reports every tap to one listener as
 * a numeric id. The init block fills a six-column grid with fixed platform icons and a five-column
 * grid with extra actions picked by the constructor flags. Both adapters share one click callback,
 * and cancel reports id 0. Static helpers run the chosen action: copy the link, follow a download
 * with loading and toasts, open the system chooser, or map an id to a platform.
 */
package com.drarivio.pati.share

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseActivity
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.databinding.LayoutShareDialogBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ShareIconBean
import app.core.base.bean.ShareBean
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.download.DownloadManager
import app.core.base.download.DownloadState

/**
 * Flags are nullable, and only an explicit true turns an extra action on, so null behaves like
 * false.
 */
class ShareViewHolder(mBinding: LayoutShareDialogBinding, showDownload : Boolean? = false,showDelete : Boolean? = false,showCopy : Boolean? = true) {

    interface Listener {
        fun onItemClick(view: View, position: Int, id: Int)
    }

    /**
     * The ids here and in the extra icons (1001 to 1009) are the values passed to the listener and
     * to toPlatform.
     */
    private val shareIcons = arrayListOf(
        ShareIconBean(R.drawable.share_qq_press, "QQ", 1001),
        ShareIconBean(R.drawable.share_qzone_press, "QQ空间", 1002),
        ShareIconBean(R.drawable.share_wx_press, "微信", 1003),
        ShareIconBean(R.drawable.share_wechat_press, "朋友圈", 1004),
        ShareIconBean(R.drawable.share_sina_press, "微博", 1005),
        ShareIconBean(R.drawable.icon_share_other, "更多", 1006),
    )

    /**
     * Public and mutable, but its items are only copied into otherAdapter in init, so later
     * changes are not shown unless the adapter is given the list again.
     */
    var extraIcons  = arrayListOf<ShareIconBean>()


    /**
     * Both grids use this callback, so the listener sees the icon's id and cannot tell which grid
     * was tapped except by that id.
     */
    private val itemClickListener = object : ItemClickListener<ShareIconBean> {
        override fun onItemClick(view: View, position: Int, data: ShareIconBean) {
            listener?.onItemClick(view, position, data.id)
        }
    }

    /**
     * Set after construction, so taps that come before setListener are dropped.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    lateinit var adapter: ShareAdapter
    lateinit var otherAdapter : ShareAdapter

    init {
        mBinding.recyclerView.layoutManager = GridLayoutManager(mBinding.root.context, 6)
        adapter = ShareAdapter(itemClickListener)
        adapter.setData(shareIcons)
        mBinding.recyclerView.adapter = adapter

        mBinding.otherRecyclerView.layoutManager = GridLayoutManager(mBinding.root.context, 5)
        otherAdapter = ShareAdapter(itemClickListener)
        // Order of the adds fixes the order in the grid: download, copy, delete.
        extraIcons.clear()
        if(showDownload == true)
            extraIcons.add(ShareIconBean(R.drawable.icon_load_file, "保存视频", 1007))
        if(showCopy == true)
            extraIcons.add(ShareIconBean(R.drawable.icon_share_link, "复制链接", 1008))
        if(showDelete == true)
            extraIcons.add(ShareIconBean(R.drawable.icon_share_delete, "删除", 1009))
        otherAdapter.setData(extraIcons)
        mBinding.otherRecyclerView.adapter = otherAdapter

        // Cancel sends position 0 and id 0, which no icon uses, so listeners can tell it apart by
        // id.
        mBinding.cancel.setOnClickListener { view ->
            listener?.onItemClick(view, 0 ,0)
        }
    }


    companion object {
        /**
         * 复制分享链接到剪切板并提示
         */
        fun copyShareLink(baseActivity: BaseActivity, shareBean: ShareBean) {
            baseActivity.let {
                val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = shareBean.actionUrl

                val str = it.getString(R.string.share_copy, shareBean.actionUrl)
                ToastUtils.show(str)
            }
        }

        /**
         * 监听下载地址状态
         */
        fun observeDownload(fragment: BaseFragment, shareBean: ShareBean?) {
            // Does nothing when shareBean or its downloadKey is null, and the observer is bound to
            // the fragment's lifecycle.
            shareBean?.downloadKey?.let { key ->
                DownloadManager.download(key).observe(fragment) { handleDownloadState(fragment, it) }
            }
        }

        private fun handleDownloadState(fragment: BaseFragment, state: DownloadState) {
            // Status 1 shows loading, 3 shows success, and 4 or 5 show failure. Other values
            // change nothing, so loading stays up until 3, 4 or 5 arrives.
            when(state.status) {
                1 -> {
                    fragment.showLoading()
                }
                3 -> {
                    fragment.dismissLoading()
                    val str = fragment.resources.getString(R.string.share_down_success)
                    ToastUtils.show(str)
                }
                4, 5 -> {
                    fragment.dismissLoading()
                    val str = fragment.resources.getString(R.string.share_down_fail)

                    ToastUtils.show(str)
                }
            }
        }

        /**
         * 分享到系统
         */
        fun shareToSystem(context: Context, shareBean: ShareBean) {
            val intent  = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // When shareText is set, the text is shareText, a newline, then actionUrl.
            val msg = if (shareBean.shareText == null) {
                null
            } else {
                "${shareBean.shareText}\n${shareBean.actionUrl}"
            }
            intent.putExtra(Intent.EXTRA_TEXT, msg)
            context.startActivity(
                Intent.createChooser(intent, context.resources.getString(R.string.share_content))
            )
        }


        /**
         * 根据本地id获取平台类型
         */
        fun toPlatform(type: Int): ShareHelper.Platform {
            // Any id outside 1001 to 1005, including 1006 and the cancel id 0, falls back to QQ.
            return when (type) {
                1001 -> ShareHelper.Platform.QQ
                1002 -> ShareHelper.Platform.QZONE
                1003 -> ShareHelper.Platform.WX
                1004 -> ShareHelper.Platform.WX_CIRCLE
                1005 -> ShareHelper.Platform.WB
                else -> ShareHelper.Platform.QQ
            }
        }
    }
}
