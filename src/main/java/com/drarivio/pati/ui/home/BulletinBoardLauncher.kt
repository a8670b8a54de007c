package com.drarivio.pati.ui.home

import androidx.lifecycle.asFlow
import com.drarivio.pati.model.PageType
import app.common.core.ui.widget.dialog.loading.LoadingDialog
import com.drarivio.pati.ui.home.pop.BulletinBoardPopWindow
import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import kotlinx.coroutines.flow.first

private suspend fun HomeFragment.BulletinBoardLauncher(inviteOnClose: Boolean) {
    // Suspends until signBean and the bulletin list have each emitted a value.
    val signBean = viewModelOf.signBean.asFlow().first()

    val list = viewModelOf.mBulletinBoard.asFlow().first()

    BulletinBoardPopWindow(
        lifecycle,
        hostActivity(),
        mBinding.root,
        list,
        signBean,
        viewModelOf,
        {
            // Chains to the invite or update prompt only when the caller asked for it.
            if (inviteOnClose) {
                showInviteOrUpdate()
            }
        },
        { roomId ->
            if (roomId == -999) {
                // Room id -999 switches the pager instead of opening a room.
                mBinding.homeViewPager.currentItem = 1
            } else {
                rewardCallback = LoadingDialog(mBinding.root.context)
                rewardCallback?.show()
                openRoomByMode(roomId, PageType.PAGE_MATCHING, UpdatePopWindow.PopSource.BULLETIN_BOARD)
            }
        }
    ).showPopup()
}
