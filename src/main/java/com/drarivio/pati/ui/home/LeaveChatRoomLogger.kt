/*
 * Builds a callback that ignores its argument and logs the room id being left.
 */
package com.drarivio.pati.ui.home

import timber.log.Timber

private fun LeaveChatRoomLogger(roomId: Long): (Any?) -> Unit {
    return {
        Timber.d("leaveChatRoom  roomId= $roomId")
    }
}
