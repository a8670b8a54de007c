/*
 * Runs two FeedViewModel calls in sequence: the pre-join check first, then the room fetch, which
 * starts only after that check succeeds. The fetched room is wrapped as JSON with Gson and handed
 * to RewardVideoLauncher together with the source page. A failure in either call goes straight to
 * onError, so the launcher and onSuccess are reached only when both calls succeed. The push flag
 * only reaches the log line.
 */
package com.drarivio.pati.feature.room.join

import android.view.View
import app.common.core.router.RewardVideoLauncher
import com.drarivio.pati.model.PageType
import com.google.gson.Gson
import com.drarivio.pati.viewmodel.FeedViewModel
import timber.log.Timber

/**
 * Asks the server whether the user may join the room (the pre-join check), then fetches the room and
 * opens it on the Unity page ({"action":1,"param":room}, as the other room entries do; a homeland
 * room on its own scene). [onSuccess] runs once the room page is opened; [onError] gets the failure,
 * an ApiException carrying the server's code (room gone, room full, removed by the owner, app too
 * old) when the server refuses.
 */
fun joinChatRoom(
    feedViewModel: FeedViewModel,
    view: View,
    roomId: Long,
    sourcePage: PageType,
    isFromRongIMPush: Boolean,
    onSuccess: () -> Unit,
    onError: (Exception) -> Unit
) {
    Timber.d("joinChatRoom roomId=$roomId source=$sourcePage fromPush=$isFromRongIMPush")
    feedViewModel.preJoinRoomInfo(roomId, {
        feedViewModel.getChatRoomInfo(roomId, { room ->
            val extra = Gson().toJson(mapOf("action" to 1, "param" to room))
            RewardVideoLauncher.startFullScreenReward(view, if (room.gameId == 10006) 10006 else 10003, 1005, 0L, extra, sourcePage, "mainActivity")
            onSuccess()
        }, onError)
    }, onError)
}
