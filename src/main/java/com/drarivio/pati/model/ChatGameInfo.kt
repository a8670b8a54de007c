/*
 * Carries one chat game's room and server settings between Android components as a Parcelable, and
 * through Java serialization as a Serializable. writeToParcel writes the fields and
 * CREATOR.createFromParcel reads them back in the same fixed order, so the two must change
 * together whenever a field is added, removed or reordered.
 */
package com.drarivio.pati.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@Keep
@StabilityInferred(parameters = 0)
data class ChatGameInfo(
    var game: Int,
    //游戏类型
    var roomId: Long,
    //房间id
    var roomType: Int,
    //房间类型
    var owner: Long,
    //创房者id
    var mapNo: Long,
    //地图id
    var maxPlayers: Int,
    //房间最大人数限制
    var roomHost: String,
    //游戏服ip地址
    var roomPort: Int,
    //游戏服端口号
    var streamServerHost: String,
    //流服ip地址
    var streamServerPort: Int,
    //流服端口号
    var useAoi: Boolean,
    //是否开启附近人逻辑
) : Parcelable, Serializable {

    /**
     * Zero, because the parcel holds only primitives and strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout: int, long, int, long, long, int, string, int, string, int,
     * int. Changing it without changing createFromParcel shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(game)
        out.writeLong(roomId)
        out.writeInt(roomType)
        out.writeLong(owner)
        out.writeLong(mapNo)
        out.writeInt(maxPlayers)
        out.writeString(roomHost)
        out.writeInt(roomPort)
        out.writeString(streamServerHost)
        out.writeInt(streamServerPort)
        // The flag is written as 1 or 0, and createFromParcel reads any non-zero int back as true.
        out.writeInt(if (useAoi) 1 else 0)
    }

    override fun toString(): String {
        return "[game: $game, roomId = $roomId, roomType = $roomType, " +
                "owner = $owner, mapNo = $mapNo, maxPlayers = $maxPlayers, " +
                "useAoi = $useAoi, roomHost = $roomHost, roomPort = $roomPort, " +
                "streamServerHost = $streamServerHost, streamServerPort = $streamServerPort]"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChatGameInfo> = object : Parcelable.Creator<ChatGameInfo> {
            override fun createFromParcel(parcel: Parcel): ChatGameInfo {
                return ChatGameInfo(
                    game = parcel.readInt(),
                    roomId = parcel.readLong(),
                    roomType = parcel.readInt(),
                    owner = parcel.readLong(),
                    mapNo = parcel.readLong(),
                    maxPlayers = parcel.readInt(),
                    roomHost = parcel.readString()!!,
                    roomPort = parcel.readInt(),
                    streamServerHost = parcel.readString()!!,
                    streamServerPort = parcel.readInt(),
                    useAoi = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ChatGameInfo?> {
                return arrayOfNulls(size)
            }
        }
        const val serialVersionUID = 1L
    }

    /**
     * Compares the same eleven constructor fields that the data class uses for its generated
     * hashCode, so equal objects still hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatGameInfo) return false
        if (game != other.game) return false
        if (roomId != other.roomId) return false
        if (roomType != other.roomType) return false
        if (owner != other.owner) return false
        if (mapNo != other.mapNo) return false
        if (maxPlayers != other.maxPlayers) return false
        if (roomHost != other.roomHost) return false
        if (roomPort != other.roomPort) return false
        if (streamServerHost != other.streamServerHost) return false
        if (streamServerPort != other.streamServerPort) return false
        if (useAoi != other.useAoi) return false
        return true
    }


}
