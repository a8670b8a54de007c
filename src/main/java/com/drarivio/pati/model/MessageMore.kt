/*
 * Holds a mutable id and two integer fields; MessageMoreId supplies the constant ids 1 and 2.
 */
package com.drarivio.pati.model

data class MessageMore(var id: Int
                  , var resId: Int
                  , var textId: Int) {
    object MessageMoreId {
        const val MESSAGE_MORE_ID_ADD = 0x1
        const val MESSAGE_MORE_ID_SHARE = 0x2
    }
}
