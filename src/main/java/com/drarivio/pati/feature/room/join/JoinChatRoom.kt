package com.drarivio.pati.feature.room.join

import android.view.View
import com.drarivio.pati.model.PageType
import com.drarivio.pati.viewmodel.FeedViewModel
import timber.log.Timber

/**
 * Asks the server whether the user may join the room (the pre-join check). [onSuccess] runs when
 * the room may be entered; [onError] gets the failure, an ApiException carrying the server's code
 * (room gone, room full, removed by the owner, app too old) when the server refuses.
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
    feedViewModel.preJoinRoomInfo(roomId, { onSuccess() }, onError)
}
