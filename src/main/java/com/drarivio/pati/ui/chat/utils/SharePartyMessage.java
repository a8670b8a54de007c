/*
 * Defines a RongCloud message content tagged "RC:sharePartyMessage", counted and persisted, that
 * carries a title, content text and two Long room ids beside the sender and mention info from
 * MessageContent. encode writes the non-null fields as UTF-8 JSON, which the byte[] constructor
 * reads back by key. writeToParcel writes them in a fixed order that the Parcel constructor, used
 * through CREATOR, reads in the same order. Any added field must be handled in all four places.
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
 * 分享房间消息
 *
 */
@MessageTag(value = "RC:sharePartyMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SharePartyMessage extends MessageContent {

    private final static String TAG = "SharePartyMessage";

    private String title;
    private String content;
    /**
     * Boxed Long so a room id can be absent: null ids are left out of the JSON and stay null after
     * decoding.
     */
    private Long roomId;
    private Long realRoomId;

    /**
     * Lets Android rebuild a SharePartyMessage from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<SharePartyMessage> CREATOR = new Parcelable.Creator<SharePartyMessage>() {

        @Override
        public SharePartyMessage createFromParcel(Parcel source) {
            return new SharePartyMessage(source);
        }

        @Override
        public SharePartyMessage[] newArray(int size) {
            return new SharePartyMessage[size];
        }
    };

    public SharePartyMessage(String title, String content, Long roomId, Long realRoomId){
        this.title = title;
        this.content = content;
        this.roomId = roomId;
        this.realRoomId = realRoomId;
    }

    public static SharePartyMessage obtain(String title, String content, Long roomId, Long realRoomId) {
        SharePartyMessage impressionMessage = new SharePartyMessage(title,content,roomId,realRoomId);
        return impressionMessage;
    }

    /**
     * Only non-null fields become keys; for example, obtain("T", null, 5L, null) encodes to JSON
     * holding just "title" and "roomId". A JSONException is logged and the partial object is still
     * turned into UTF-8 bytes, and null comes back only if UTF-8 encoding fails.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

            if (title != null) {
                jsonObj.putOpt("title", title);
            }
            if (content != null) {
                jsonObj.putOpt("content", content);
            }
            if (roomId != null) {
                jsonObj.putOpt("roomId", roomId);
            }
            if (realRoomId != null) {
                jsonObj.putOpt("realRoomId", realRoomId);
            }

        } catch (JSONException e) {
            io.rong.common.RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public Long getRealRoomId() {
        return realRoomId;
    }

    public void setRealRoomId(Long realRoomId) {
        this.realRoomId = realRoomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is user info, mention info, title, content, roomId, realRoomId, and the
        // Parcel constructor reads the same sequence, taking the two Long values back with
        // readLongFromParcel.
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, roomId);
        ParcelUtils.writeToParcel(dest, realRoomId);
    }
    public SharePartyMessage(Parcel in) {
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));

        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        roomId = ParcelUtils.readLongFromParcel(in);
        realRoomId = ParcelUtils.readLongFromParcel(in);
    }

    /**
     * Reverses encode. Null data or a failed decode returns early with every field unset. A JSON
     * error is logged and ends parsing, so fields read before it keep their values.
     */
    public SharePartyMessage(byte[] data) {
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

            if (jsonObj.has("title")) {
                title = jsonObj.getString("title");
            }
            if (jsonObj.has("content")) {
                content = jsonObj.getString("content");
            }
            if (jsonObj.has("roomId")) {
                // getLong throws JSONException if the value can't be read as a number, which skips
                // the rest: with {"title":"T","roomId":5,"realRoomId":"x"}, title is "T", roomId
                // is 5 and realRoomId stays null.
                roomId = jsonObj.getLong("roomId");
            }
            if (jsonObj.has("realRoomId")) {
                realRoomId = jsonObj.getLong("realRoomId");
            }

        } catch (JSONException e) {
            io.rong.common.RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }
}
