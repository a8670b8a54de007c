/*
 * Defines a status-type chat message whose only payload is a nullable timestamp called timeline.
 * encode turns that value into UTF-8 JSON bytes for sending. The Parcel constructor and
 * writeToParcel carry the same single value across process boundaries, and CREATOR builds
 * instances on the Parcelable side. Two instances are equal exactly when their timelines are
 * equal.
 */
package com.drarivio.pati.ui.chat.utils

import android.os.Parcel
import android.os.Parcelable

import io.rong.common.ParcelUtils
import io.rong.common.RLog
import io.rong.message.StatusMessage

import java.io.UnsupportedEncodingException

import org.json.JSONException
import org.json.JSONObject

/*
 * Title: ChatTimelineStatusMessage
 * Package: com.drarivio.pati.ui.chat.utils
 * ClassName: ChatTimelineStatusMessage
 */
class ChatTimelineStatusMessage() : StatusMessage() {

    // 最近时间戳
    var timeline: Long? = null
        /**
         * Only the constructors assign it, so an instance's timestamp stays fixed once it is
         * built.
         */
        private set

    constructor(timeline: Long?): this() {
        this.timeline = timeline
    }
    
    /**
     * Reads back the one Long that writeToParcel wrote, so both sides must keep the same field
     * order if more fields are added.
     */
    constructor(input: Parcel?): this() {
        timeline = ParcelUtils.readLongFromParcel(input)
    }

    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            // A null timeline goes to the Object overload of put, which removes the key instead of
            // storing it, so encoding then yields {}.
            jsonObj.put("timeline", timeline)
        } catch (e: JSONException) {
            RLog.e("ChatTimelineStatusMessage", "JSONException " + e.message)
        }

        val data: ByteArray?
        try {
            data = jsonObj.toString().toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            RLog.e("ChatTimelineStatusMessage", "encode", e)
            return ByteArray(0)
        }
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatTimelineStatusMessage) return false
        if (timeline != other.timeline) return false
        return true
    }

    override fun toString(): String {
        return "[timeline = $timeline]"
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        ParcelUtils.writeToParcel(dest, timeline)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatTimelineStatusMessage> {
        override fun createFromParcel(parcel: Parcel): ChatTimelineStatusMessage {
            return ChatTimelineStatusMessage(parcel)
        }

        override fun newArray(size: Int): Array<ChatTimelineStatusMessage?> {
            return arrayOfNulls(size)
        }
    }
}
