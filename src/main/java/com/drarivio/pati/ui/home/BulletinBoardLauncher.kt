/*
 * Waits for the sign data and bulletin list from the view model, then shows the bulletin popup.
 * Closing the popup can chain into the upgrade check. Picking a room either switches the home
 * pager or shows a loading dialog and enters that room.
 */
package com.drarivio.pati.ui.home

import androidx.lifecycle.asFlow
import com.drarivio.pati.model.PageType
import com.drarivio.pati.view.LoadingDialog
import com.drarivio.pati.ui.home.pop.BulletinBoardPopWindow
import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import kotlinx.coroutines.flow.first

internal suspend fun HomeFragment.BulletinBoardLauncher(inviteOnClose: Boolean) {
    // first() suspends until the LiveData holds a value, so the popup is never built before both
    // values exist.
    val signBean = homeViewModel.signBean.asFlow().first()

    val list = homeViewModel.mBulletinBoard.asFlow().first()

    BulletinBoardPopWindow(
        lifecycle,
        baseActivity,
        binding.root,
        list,
        signBean,
        homeViewModel,
        {
            // The upgrade check runs after closing only when the caller asked for it.
            if (inviteOnClose) {
                checkUpgrade()
            }
        },
        { roomId ->
            if (roomId == -999) {
                binding.homeViewPager.currentItem = 1
            } else {
                // The dialog is kept in rewardCallback so other code can reach it after the
                // delayed room entry.
                rewardCallback = LoadingDialog(binding.root.context)
                rewardCallback?.show()
                enterRoomDelayed(roomId, PageType.PAGE_MATCHING, UpdatePopWindow.PopSource.BULLETIN_BOARD)
            }
        }
    ).show()
}
