/*
 * Asks the feed view model for matching rooms and joins the first one returned. Both dismiss
 * actions are passed so that the join flow can close the reward callback. A null or empty result
 * closes it immediately.
 */
package com.drarivio.pati.ui.home

import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import com.drarivio.pati.model.ChatRoomInfo

import com.drarivio.pati.account.UserManager
import com.drarivio.pati.model.PageType

import logging.core.Logger

internal suspend fun requestMatchRoom(
    fragment: HomeFragment,
    position: Int,
    sex: Boolean,
    pageType: PageType,
    popSource: UpdatePopWindow.PopSource
) {
    val resList: List<ChatRoomInfo>? =
        fragment.feedViewModel.matchRoom(position, UserManager.getUserId(), 10003, "", sex)
    if (!resList.isNullOrEmpty()) {
        Logger.debug("matchRoom  :$resList")
        // Without a view, nothing is joined and the callback stays open.
        fragment.view?.let {
            fragment.queryAndJoinChatRoom(
                it,
                resList[0].roomId,
                pageType,
                popSource,
                false,
                DismissPopupA(fragment),
                DismissPopupB(fragment)
            )
        }
    } else {
        HomeFragment.getRewardCallback(fragment)?.dismiss()
    }
}
