// A small stand-in for the RongIM SDK's push part (io.rong.push), which can't be had here: what a
// push notification carries (the "rc" part of the push payload).
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.push.RongPushClient;

/**
 * All seven fields are final and set by one constructor here, unlike the RongIM SDK's
 * PushNotificationMessage, which is filled through setters and carries more, such as the push
 * title and data.
 */
public class PushNotificationMessage implements Parcelable {
    private final String pushId;
    private final RongPushClient.ConversationType conversationType;
    private final String targetId;
    private final String senderId;
    private final String objectName;
    private final String toId;
    private final String pushContent;

    public PushNotificationMessage(String pushId, RongPushClient.ConversationType conversationType, String targetId,
                                   String senderId, String objectName, String toId, String pushContent) {
        this.pushId = pushId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderId = senderId;
        this.objectName = objectName;
        this.toId = toId;
        this.pushContent = pushContent;
    }

    public String getPushId() { return pushId; }

    public RongPushClient.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public String getSenderId() { return senderId; }

    public String getObjectName() { return objectName; }

    public String getToId() { return toId; }

    public String getPushContent() { return pushContent; }

    @Override
    public String toString() {
        return "PushNotificationMessage(" + pushId + ", " + conversationType + ":" + targetId + " from " + senderId
                + ", " + objectName + ", " + pushContent + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushId);
        dest.writeInt(conversationType.getValue());
        dest.writeString(targetId);
        dest.writeString(senderId);
        dest.writeString(objectName);
        dest.writeString(toId);
        dest.writeString(pushContent);
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel in) {
            return new PushNotificationMessage(in.readString(), RongPushClient.ConversationType.setValue(in.readInt()),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}
