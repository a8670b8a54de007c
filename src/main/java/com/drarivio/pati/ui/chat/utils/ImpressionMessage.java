/*
 * Defines a RongCloud message content tagged "RC:impressionMsg", counted and persisted, whose
 * payload is a single title string plus the sender and mention info inherited from MessageContent.
 * It converts to other forms in two ways. encode turns it into UTF-8 JSON bytes that the byte[]
 * constructor reads back by key, and writeToParcel pairs with the Parcel constructor used by
 * CREATOR. Each pair must agree on keys or field order.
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
 * 好感度
 *
 */
@MessageTag(value = "RC:impressionMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImpressionMessage extends MessageContent {

    private final static String TAG = "ImpressionMessage";

    private String title;

    /**
     * Used by Android to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ImpressionMessage> CREATOR = new Parcelable.Creator<ImpressionMessage>() {

        @Override
        public ImpressionMessage createFromParcel(Parcel source) {
            return new ImpressionMessage(source);
        }

        @Override
        public ImpressionMessage[] newArray(int size) {
            return new ImpressionMessage[size];
        }
    };

    public ImpressionMessage(String title){
        this.title = title;
    }

    public static ImpressionMessage obtain(String title) {
        ImpressionMessage impressionMessage = new ImpressionMessage(title);
        return impressionMessage;
    }

    /**
     * Collects the non-null parts into one JSON object and returns it as UTF-8 bytes: with title
     * "hi" and no user or mention info the result is the bytes of {"title":"hi"}. A JSONException
     * is only logged, and whatever was put before it is still encoded.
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

        } catch (JSONException e) {
            io.rong.common.RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        // Reached only when UTF-8 is reported unsupported, so callers can receive null.
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is user info, mention info, then title; the Parcel constructor reads in exactly
        // this order, so any new field needs the same position in both.
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
        ParcelUtils.writeToParcel(dest, title);
    }
    public ImpressionMessage(Parcel in) {
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));

        title = ParcelUtils.readFromParcel(in);
    }

    /**
     * Reverses encode. Null data or a failed decode returns early with fields unset. A
     * JSONException is logged and stops parsing, keeping values already set, and a missing "title"
     * key leaves title null.
     */
    public ImpressionMessage(byte[] data) {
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

        } catch (JSONException e) {
            io.rong.common.RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }
}
