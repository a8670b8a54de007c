/*
 * Defines a RongCloud message content registered as "RC:MessageNotifyStatusMsg", counted and
 * persisted, carrying one content string beside the sender and mention info inherited from
 * MessageContent. encode and the byte[] constructor form a JSON round trip under the keys "user",
 * "mentionedInfo" and "content". writeToParcel and the Parcel constructor, reached through
 * CREATOR, form a Parcel round trip. Each pair has to keep its keys or field order in step.
 */
package com.drarivio.pati.ui.chat.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息提醒
 *
 */
@MessageTag(value = "RC:MessageNotifyStatusMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MessageNotifyStatusMessage extends MessageContent {
    private final static String TAG = "MessageNotifyStatusMsg";
    private String content;

    /**
     * Android's hook for recreating instances from a Parcel; it defers to the Parcel constructor.
     */
    public static final Parcelable.Creator<MessageNotifyStatusMessage> CREATOR = new Parcelable.Creator<MessageNotifyStatusMessage>() {

        @Override
        public MessageNotifyStatusMessage createFromParcel(Parcel source) {
            return new MessageNotifyStatusMessage(source);
        }

        @Override
        public MessageNotifyStatusMessage[] newArray(int size) {
            return new MessageNotifyStatusMessage[size];
        }
    };


    public MessageNotifyStatusMessage(String content) {
        this.content = content;
    }

    public static MessageNotifyStatusMessage obtain(String content) {
        return new MessageNotifyStatusMessage(content);
    }

    /**
     * Only non-null values are written, so a null content gives JSON without a "content" key, and
     * the byte[] constructor then leaves content null. A JSONException is logged and the partly
     * filled object is still returned as UTF-8 bytes.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

            if (content != null) {
                jsonObj.putOpt("content", content);
            }

        } catch (JSONException e) {
            io.rong.common.RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        // Null is returned only if UTF-8 encoding fails.
        return null;

    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must mirror the reads in the Parcel constructor: user info, mention
        // info, then content.
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
        ParcelUtils.writeToParcel(dest, content);
    }
    public MessageNotifyStatusMessage (Parcel in) {
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));

        content = ParcelUtils.readFromParcel(in);
    }

    /**
     * Parses bytes from encode. It stops without throwing on null data, a failed UTF-8 decode or a
     * JSON error, and after an error the values set earlier remain. For example, {"content":"x"}
     * sets content to "x" and leaves user info unset.
     */
    public MessageNotifyStatusMessage(byte[] data) {
        String jsonStr = null;

        if (data == null) {
            io.rong.common.RLog.e(TAG, "data is null ");
            return;
        }
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e(TAG, "UnsupportedEncodingException ", e1);
        }
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if (jsonObj.has("content")) {
                content = jsonObj.getString("content");
            }

        } catch (JSONException e) {
            io.rong.common.RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }
}
