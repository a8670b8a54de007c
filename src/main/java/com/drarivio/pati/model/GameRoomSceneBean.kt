/*
 * Describes a game room scene entry and, through a companion helper, decides whether a game is
 * open at a given moment by comparing the clock hour with an hour window. equals and hashCode are
 * written out by hand over all twelve constructor properties and replace the data class versions,
 * and toString lists the same fields.
 */
package com.drarivio.pati.model

import java.io.Serializable
import java.text.SimpleDateFormat

data class GameRoomSceneBean (
    var id: Int,
    var entryIcon: String? = null,
    var gameMode: Int = 0,
    var gameTag: String? = null,
    var name: String,
    var sort: Int = 0,
    var trembleStatus: Int = 0,
    var type: Int = 0,
    var scene: String? = null,
    var anchor : Boolean = false,
    // 开放时间
    var startHours: Int = 0,
    // 关闭时间
    var endHours: Int = 0
): AbsRoomSceneData(), Serializable {

    override fun toString(): String {
        return "GameRoomSceneBean(id=$id, entryIcon=$entryIcon," +
                " gameMode=$gameMode, gameTag=$gameTag, name='$name'," +
                " sort=$sort, trembleStatus=$trembleStatus, type=$type," +
                " scene=$scene, anchor=$anchor, startHours=$startHours, endHours=$endHours)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact class matches, so null or a subclass returns false.
        if (other?.javaClass != GameRoomSceneBean::class.java) return false

        other as GameRoomSceneBean

        if (id != other.id) return false
        if (entryIcon != other.entryIcon) return false
        if (gameMode != other.gameMode) return false
        if (gameTag != other.gameTag) return false
        if (name != other.name) return false
        if (sort != other.sort) return false
        if (trembleStatus != other.trembleStatus) return false
        if (type != other.type) return false
        if (scene != other.scene) return false
        if (anchor != other.anchor) return false
        if (startHours != other.startHours) return false
        if(endHours != other.endHours) return false

        return true
    }

    override fun hashCode(): Int {
        // Int fields are added directly, and nullable strings contribute 0 when null.
        var result = id
        result = 31 * result + (entryIcon?.hashCode() ?: 0)
        result = 31 * result + gameMode
        result = 31 * result + (gameTag?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + sort
        result = 31 * result + trembleStatus
        result = 31 * result + type
        result = 31 * result + (scene?.hashCode() ?: 0)
        result = 31 * result + anchor.hashCode()
        result = 31 * result + startHours
        result = 31 * result + endHours
        return result
    }

    companion object {
        const val serialVersionUID = 1L
        const val GAME_ENTRY_TYPE_HOME = 1
        const val GAME_ENTRY_TYPE_CREATE_HOME = 2
        const val ROOM_GAME_SIGN_HOT = "HOT"
        const val ROOM_GAME_SIGN_NEW = "NEW"
        const val CREATE_ROOM_SCENE = "SPACE_DIY" // 自定义空间

        /**
         * Returns true only when the hour of currTime in the default time zone lies in
         * [startHours, endHours). For start 9 and end 22, 14:30 gives hour 14 and true, while
         * 22:05 gives 22 and false.
         */
        fun isOpenedOfGame(startHours: Int, endHours: Int, currTime: Long?) : Boolean {
            var result = false
            // An end of 0 or an empty window means closed. With start 22 and end 2, no hour passes
            // both checks, so the result is false.
            if (endHours == 0 || startHours == endHours) {
                return result
            }
            val sdf = SimpleDateFormat("HH:mm:ss")
            // A null currTime returns false before formatting, and the Long is read as epoch
            // milliseconds.
            val time = sdf.format(currTime ?: return result)
            val timeArr = time.split(":")
            val hours = timeArr[0].toInt()
            if (hours >= startHours && hours < endHours) {
                result = true
            }
            return result
        }
    }
}
