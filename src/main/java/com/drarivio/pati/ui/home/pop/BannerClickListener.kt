/*
 * Handles taps on bulletin-board banners: the banner's toPageType picks one action, most branches
 * then dismiss the owning window, and every tap, whatever its type, is reported through
 * EventTracker with the parameters built by the window's buildBannerParams.
 */
package com.drarivio.pati.ui.home.pop

import android.view.View
import logging.core.Logger
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.BulletinBoardBean
import com.drarivio.pati.model.PageType
import app.common.core.router.RewardVideoLauncher
import app.common.core.router.web.WebViewLauncher
import com.drarivio.pati.common.EventTracker

class BannerClickListener(
    private val onPageAction: ((Int) -> Unit)?,
    private val window: BulletinBoardPopWindow
) : ItemClickListener<BulletinBoardBean> {
    override fun onItemClick(v: View, position: Int, data: BulletinBoardBean) {
        Logger.debug("banner 点击: $data")
        // Types other than 1, 2, 3, 4 and 6 match no branch, so nothing opens and the window stays
        // open, but the tap still reaches the click report below.
        when (data.toPageType) {
            1 -> {
                // The callback receives ACTION_CLOSE (-999) here, while type 4 sends toPage parsed
                // as an Int, so the receiver tells closing apart from a page number by that
                // sentinel.
                onPageAction?.invoke(BulletinBoardPopWindow.ACTION_CLOSE)
                window.dismiss()
            }

            2 -> {
                RewardVideoLauncher.startFullScreenReward(v, 9, 1005, 0L, data.toPage, PageType.PAGE_UNKNOWN)
                window.dismiss()
            }

            3 -> {
                if (!data.toPage.isNullOrEmpty()) {
                    WebViewLauncher.open(v.context, data.toPage)
                }
                window.dismiss()
            }

            4 -> {
                onPageAction?.invoke(data.toPage.toInt())
                window.dismiss()
            }

            6 -> {
                // The group opens only when qqGroupInfo already holds a value; the window is
                // dismissed either way.
                window.homeViewModel.qqGroupInfo.value?.let { window.openQqGroup(it.key) }
                window.dismiss()
            }
        }
        EventTracker.trackEvent("homePage",
            "posterJumpClick", window.buildBannerParams(data, position).mapValues {
                it.value
            })
    }
}
