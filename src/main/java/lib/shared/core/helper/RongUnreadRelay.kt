/*
 * Adapts RongIMClient's unread-count callback to ChatTotalUnreadCountCallBack and passes the count
 * through unchanged; with a null callBack, both outcomes are dropped.
 */
package lib.shared.core.helper

import com.drarivio.pati.ui.unity.chat.ChatTotalUnreadCountCallBack
import io.rong.imlib.RongIMClient

object RongUnreadRelay {
    /** Relays the total unread count to Unity; a failed lookup reports UNREAD_COUNT_ERROR. */
    class UnreadCountCallback(private val callBack: ChatTotalUnreadCountCallBack?) :
        RongIMClient.ResultCallback<Int>() {
        override fun onSuccess(t: Int) {
            callBack?.getUnreadCount(t)
        }

        /**
         * The error code itself is not passed on; only the fixed error value is.
         */
        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            callBack?.getUnreadCount(ChatTotalUnreadCountCallBack.UNREAD_COUNT_ERROR)
        }
    }
}
