// A small stand-in for the RongIM SDK's push part (io.rong.push), which can't be had here.
package io.rong.push;

import android.app.NotificationManager;
import android.content.Context;

public final class RongPushClient {
    private RongPushClient() {}

    /** The conversation a push notification belongs to (values as the IM conversation types). */
    public enum ConversationType {
        PRIVATE(1), GROUP(3), CHATROOM(4);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Only three types exist here, so any other value, such as 6, gives PRIVATE; the SDK's
         * enum has more, such as SYSTEM.
         */
        public static ConversationType setValue(int value) {
            for (ConversationType type : values()) {
                if (type.value == value) return type;
            }
            return PRIVATE;
        }
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancelAll();
    }
}
