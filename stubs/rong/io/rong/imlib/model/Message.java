// A small stand-in for the RongIM SDK (io.rong.*), which can't be had here: one message of a
// conversation, as RongIMClient stores and hands it out.
package io.rong.imlib.model;

/**
 * Not Parcelable here, unlike the RongIM Message, so it can't be put into an Intent or Bundle as a
 * Parcelable.
 */
public class Message {
    public enum SentStatus { SENDING, FAILED, SENT, RECEIVED }

    public enum MessageDirection { SEND, RECEIVE }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private String senderUserId;
    private long sentTime;
    private long receivedTime;
    private String objectName;
    private SentStatus sentStatus;
    private MessageDirection messageDirection;
    private MessageContent content;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public int getMessageId() { return messageId; }

    public void setMessageId(int messageId) { this.messageId = messageId; }

    public String getSenderUserId() { return senderUserId; }

    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }

    public long getSentTime() { return sentTime; }

    public void setSentTime(long sentTime) { this.sentTime = sentTime; }

    public long getReceivedTime() { return receivedTime; }

    public void setReceivedTime(long receivedTime) { this.receivedTime = receivedTime; }

    public String getObjectName() { return objectName; }

    public void setObjectName(String objectName) { this.objectName = objectName; }

    public SentStatus getSentStatus() { return sentStatus; }

    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }

    public MessageDirection getMessageDirection() { return messageDirection; }

    public void setMessageDirection(MessageDirection direction) { this.messageDirection = direction; }

    public MessageContent getContent() { return content; }

    public void setContent(MessageContent content) { this.content = content; }

    @Override
    public String toString() {
        return "Message(" + messageId + ", " + conversationType + ":" + targetId + ", " + objectName
                + " from " + senderUserId + ", " + sentStatus + ")";
    }
}
