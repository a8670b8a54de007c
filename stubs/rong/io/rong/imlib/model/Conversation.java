// A small stand-in for the RongIM SDK (io.rong.*), which can't be had here: a conversation as
// RongIMClient hands it out (a snapshot of its state: latest sender and message, unread count,
// mute status).
package io.rong.imlib.model;

import java.io.Serializable;
import java.util.Locale;

/**
 * Serializable here rather than Parcelable, as the RongIM Conversation is; and because
 * latestMessage is transient, a serialized copy loses it.
 */
public class Conversation implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum ConversationType {
        PRIVATE(1), GROUP(3), CHATROOM(4);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private String senderUserId;
    private String senderUserName;
    private long sentTime;
    private int unreadMessageCount;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;
    private transient MessageContent latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public String getSenderUserId() { return senderUserId; }

    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }

    public String getSenderUserName() { return senderUserName; }

    public void setSenderUserName(String senderUserName) { this.senderUserName = senderUserName; }

    public long getSentTime() { return sentTime; }

    public void setSentTime(long sentTime) { this.sentTime = sentTime; }

    public int getUnreadMessageCount() { return unreadMessageCount; }

    public void setUnreadMessageCount(int count) { this.unreadMessageCount = count; }

    public ConversationNotificationStatus getNotificationStatus() { return notificationStatus; }

    public void setNotificationStatus(ConversationNotificationStatus status) { this.notificationStatus = status; }

    /** The content of the last message stored in this conversation. */
    public MessageContent getLatestMessage() { return latestMessage; }

    public void setLatestMessage(MessageContent latestMessage) { this.latestMessage = latestMessage; }

    /** A snapshot of this conversation, so that callers don't see later changes. */
    public Conversation copy() {
        Conversation c = new Conversation(conversationType, targetId);
        c.senderUserId = senderUserId;
        c.senderUserName = senderUserName;
        c.sentTime = sentTime;
        c.unreadMessageCount = unreadMessageCount;
        c.notificationStatus = notificationStatus;
        c.latestMessage = latestMessage;
        return c;
    }

    @Override
    public String toString() {
        return "Conversation(" + conversationType + ":" + targetId + ", unread " + unreadMessageCount + ")";
    }
}
