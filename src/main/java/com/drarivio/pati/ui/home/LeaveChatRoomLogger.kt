package com.drarivio.pati.ui.home

import q.a.b_2

/**
 * The returned callback ignores its argument and only logs the room id.
 */
private fun LeaveChatRoomLogger(roomId: Long): (Any?) -> Unit {
    return {
        b_2.b("leaveChatRoom  roomId= $roomId")
    }
}
