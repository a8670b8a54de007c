/*
 * Share-dialog listeners for the moment pages. The dialog's holder calls onItemClick with the
 * tapped channel id. The listener closes the dialog, which it reads through a lambda, and then
 * hands the ShareBean to ShareHelper or ShareViewHolder. ShareCallback only binds that lambda to
 * MainMomentList's shareDialog and keeps the moment beside it.
 */
package com.drarivio.pati.ui.comment

import android.app.Dialog
import android.view.View
import app.core.base.bean.ShareBean
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.model.Moment
import com.drarivio.pati.share.ShareHelper
import com.drarivio.pati.share.ShareViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * A moment page's share dialog: the tapped channel gets [content] (QQ, QZone, WeChat, moments,
 * Weibo through ShareHelper; "more" the system's share; copy the link), and the dialog closes.
 */
open class ContentShareListener(
    private val fragment: BaseFragment,
    private val content: ShareBean,
    private val dialog: () -> Dialog?
) : ShareViewHolder.Listener {
    override fun onItemClick(view: View, position: Int, id: Int) {
        // The dialog is read on each click, so the listener can be built before the dialog exists.
        // A null dialog is skipped and the share still goes ahead.
        dialog()?.dismiss()
        // Ids 1001 to 1005 map to a platform through toPlatform. That share runs on the io
        // scheduler and reports on the main thread. Its disposable joins the fragment's, so it
        // ends with the fragment. Any id not listed here only closes the dialog.
        when (id) {
            in 1001..1005 -> fragment.addDisposable(ShareHelper.shareBean(fragment.baseActivity, ShareViewHolder.toPlatform(id), content)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Timber.d("shared: $it") }, { Timber.w(it) }))
            1006 -> ShareViewHolder.shareToSystem(view.context, content)
            1008 -> ShareViewHolder.copyShareLink(fragment.baseActivity, content)
        }
    }
}

/** MainMomentList's share of a moment. */
class ShareCallback(fragment: MainMomentList, content: ShareBean, val moment: Moment) :
    ContentShareListener(fragment, content, { fragment.shareDialog })
