/*
 * Describes a chat room as a serializable card model and maps its raw codes to room numbers.
 * getChatRoomMode turns gameType into a mode number, and getChatRoomType turns gameId into a room
 * type. isRoomOwner checks the signed-in user against creator, and setUserBackground paints a view
 * from bgColor. The class overrides equals, hashCode and toString by hand, and all three cover the
 * same 23 constructor properties.
 */
package com.drarivio.pati.model

import android.view.View

import framework.common.base.color.ColorUtils
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.ext.ViewUtils

import java.io.Serializable

/**
 * roomId, realRoomId, homeId and roomType have defaults, so they can be left out when
 * constructing. Every other property must be passed, and many of them accept null.
 */
data class ChatRoomInfo(
    var roomId: Long = 0,
    var realRoomId: Long = 0,
    var name: String,
    var bgColor: String,
    var userCount: Int,
    var likeCount: Int,
    var scene: String?, //场景
    var createTime: Long,
    var creator: Long, //房主
    var creatorInfo: User,
    var gameInfo: ChatGameInfo,
    var coverImage: String?,//房间封面
    var msgChannel: Int?, //消息通道号
    var gameId: Int?,//游戏类型 10003
    var gameType: Int,//玩法类型
    var label: String?,
    var labelIcon: String?,
    var friendCount: Int,
    val friends: List<UserSimpleInfo>?,
    var gameImage: String?,//游戏封面图
    var sceneImage: String?,//场景封面图
    var homeId: Long = 0,
    var roomType: Int = ROOM_TYPE_GAME
) : AbsLiveCardData(), Serializable {

    companion object {
        /**
         * This fixed version number goes with Serializable, so serialized rooms stay readable
         * while it is unchanged.
         */
        const val serialVersionUID = 1L
        /**
         * 游戏房
         */
        const val ROOM_TYPE_GAME = 0
        /**
         * 宇宙房
         */
        const val ROOM_TYPE_SPACE = 1
        /**
         * 家园房
         */
        const val ROOM_TYPE_HOMELAND = 2

        /**
         * 家园房间模式
         */
        const val ROOM_MATCH_TYPE_HOMELAND = 1001

        /**
         * 房间不存在
         */
        const val ERROR_CODE_CHAT_ROOM_NOT_EXIST = 140001
        /**
         * 房间已满员
         */
        const val ERROR_CODE_CHAT_ROOM_FULL = 140002
        /**
         * 圈主删除房间成员
         */
        const val ERROR_CODE_CHAT_ROOM_OWNER_DELETE_MEMBER = 140005
        /**
         * 圈子房间修改错误
         */
        const val ERROR_CODE_CHAT_ROOM_UPDATE = 100027

        // 未知
        const val GAME_TYPE_UNKNOWN = 0

        // 无游戏
        const val GAME_TYPE_NORMAL_ROOM = 1

        // 僵尸
        const val GAME_TYPE_ZOMBIES_TO_RUN = 2

        // 疯狂水果
        const val GAME_TYPE_FRUIT_STORM = 3

        // 不踩颜色模式（树桩）
        const val GAME_TYPE_NOT_TRAMPLE_COLOR = 4

        // 幸运猫
        const val GAME_TYPE_LUCK_CAT = 5

        // 跳树挑战
        const val GAME_TYPE_STUMP_JUMPER = 6

        // 谁是卧底
        const val GAME_TYPE_WHO_IS_UNDERCOVER = 7

        // 啪一下
        const val GAME_TYPE_PARK_OUR = 8

        // 爆点的软软
        const val GAME_TYPE_BOMB = 9

        // 抢国王
        const val GAME_TYPE_CROWN = 10

        // 权利挑战者
        const val GAME_TYPE_AUTHORITIES_CHALLENGE = 11

        // 僵尸邻居
        const val GAME_TYPE_ZOMBIE_NEIGHBORHOOD = 12

        // DJ染色
        const val GAME_TYPE_DJ_DYE = 13

        // 迷宫
        const val GAME_TYPE_MAZE = 14

        //游戏类型  隐身
        const val GAME_TYPE_CLOAK = 15

        // 啪一下（幼儿园）
        const val GAME_TYPE_SKIDS_PARK_OUR = 16
        // 知识问答
        const val GAME_TYPE_KNOWLEDGE = 17
        // 僵尸来了
        const val GAME_TYPE_VIRAL_COLLAPSE = 18

        /*
         * 9999 游戏未定
         */
        const val GAME_THE_FORTHCOMING = 9999

        /*
         * 0 游戏随机
         */
        const val GAME_THE_RANDOM = 0

        /**
         * 游戏房
         */
        const val GAME_ID_NORMAL_ROOM = 10003

        /**
         * 家园房间
         */
        const val GAME_ID_HOMELAND_ROOM = 10006

        /**
         * 宇宙房间
         */
        const val GAME_ID_SPACE_ROOM = 10005
    }

    /**
     * 根据玩法类型返回房间模式，未列出的玩法为 1
     */
    fun getChatRoomMode() = when (gameType) {
        // Most listed game types return their own constant value, so GAME_TYPE_BOMB (9) gives 9.
        // Any change to a constant must keep this mapping in step.
        GAME_TYPE_NOT_TRAMPLE_COLOR -> {
            4
        }

        GAME_TYPE_BOMB -> {
            9
        }

        GAME_TYPE_STUMP_JUMPER -> {
            6
        }

        GAME_TYPE_FRUIT_STORM -> {
            3
        }

        GAME_TYPE_WHO_IS_UNDERCOVER -> {
            7
        }

        GAME_TYPE_PARK_OUR -> {
            8
        }

        GAME_TYPE_CROWN -> {
            10
        }

        GAME_TYPE_AUTHORITIES_CHALLENGE -> {
            11
        }

        GAME_TYPE_ZOMBIE_NEIGHBORHOOD -> {
            12
        }

        GAME_TYPE_DJ_DYE -> {
            13
        }

        GAME_TYPE_MAZE -> {
            14
        }

        GAME_TYPE_CLOAK -> {
            15
        }

        GAME_TYPE_SKIDS_PARK_OUR -> {
            16
        }

        //知识问答
        GAME_TYPE_KNOWLEDGE -> {
            17
        }

        // 僵尸来了
        GAME_TYPE_VIRAL_COLLAPSE -> {
            18
        }

        // gameType is also compared with the homeland match constant, so a gameType of 1001 yields
        // mode 1001 even though it is not a GAME_TYPE_ value.
        ROOM_MATCH_TYPE_HOMELAND -> {
            1001
        }

        else -> {
            // Every gameType not matched above falls here and gives 1. This includes
            // GAME_TYPE_UNKNOWN (0), GAME_TYPE_ZOMBIES_TO_RUN (2), GAME_TYPE_LUCK_CAT (5) and
            // GAME_THE_FORTHCOMING (9999).
            1
        }
    }

    /**
     * 根据 gameId 返回房间类型：游戏房为 1，家园房为 3，其它为 2
     */
    fun getChatRoomType(): Int {
        // gameId is nullable, so a null gameId reaches the else branch and gives 2. The space room
        // id 10005 is not matched either and also gives 2.
        return when (this.gameId) {
            GAME_ID_NORMAL_ROOM -> {
                1
            }
            GAME_ID_HOMELAND_ROOM -> {
                3
            }
            else ->
                2
        }
    }

    /**
     * 是否是房主
     */
    fun isRoomOwner(): Boolean {
        // Ownership is decided only by matching the current user id from UserManager against
        // creator. creatorInfo is not consulted.
        return UserManager.getUserId() == this.creator
    }

    /**
     * 如果是渐变色，设置为渐变背景，其它为普通背景
     * @param radius 背景圆角
     */
    fun setUserBackground(view: View?, radius: Int = 0) {
        // A null view makes this a no-op. Otherwise ColorUtils.isGradient(bgColor) picks between a
        // gradient and a solid fill, and radius passes through unchanged, with 0 by default.
        view?.let {
            if (ColorUtils.isGradient(bgColor)) {
                ViewUtils.setGradientBackground(it, bgColor, radius)
            } else {
                ViewUtils.setSolidBackground(it, bgColor, radius)
            }
        }
    }

    /**
     * Equality is value-based over the properties declared in this constructor. Identical
     * references return early, and the classes must match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatRoomInfo

        // Each property is checked in declaration order, and the first mismatch returns false. A
        // new property must be added here and in hashCode, or equal rooms could hash differently.
        if (roomId != other.roomId) return false
        if (realRoomId != other.realRoomId) return false
        if (name != other.name) return false
        if (bgColor != other.bgColor) return false
        if (userCount != other.userCount) return false
        if (likeCount != other.likeCount) return false
        if (scene != other.scene) return false
        if (createTime != other.createTime) return false
        if (creator != other.creator) return false
        if (creatorInfo != other.creatorInfo) return false
        if (gameInfo != other.gameInfo) return false
        if (coverImage != other.coverImage) return false
        if (msgChannel != other.msgChannel) return false
        if (gameId != other.gameId) return false
        if (gameType != other.gameType) return false
        if (label != other.label) return false
        if (labelIcon != other.labelIcon) return false
        if (friendCount != other.friendCount) return false
        // friends is compared with the List equals, so two lists with the same elements in the
        // same order count as equal.
        if (friends != other.friends) return false
        if (gameImage != other.gameImage) return false
        if (sceneImage != other.sceneImage) return false
        if (homeId != other.homeId) return false
        if (roomType != other.roomType) return false

        return true
    }

    /**
     * Each property's hash is folded in with the usual multiply-by-31 chain. Nullable properties
     * add 0 when null. Int properties such as userCount add their value directly, while Long
     * properties use their hashCode.
     */
    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + realRoomId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + userCount
        result = 31 * result + likeCount
        result = 31 * result + (scene?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + creator.hashCode()
        result = 31 * result + creatorInfo.hashCode()
        result = 31 * result + gameInfo.hashCode()
        result = 31 * result + (coverImage?.hashCode() ?: 0)
        // A null msgChannel and a msgChannel of 0 contribute the same 0. equals still tells them
        // apart, because null != 0.
        result = 31 * result + (msgChannel ?: 0)
        result = 31 * result + (gameId ?: 0)
        result = 31 * result + gameType
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (labelIcon?.hashCode() ?: 0)
        result = 31 * result + friendCount
        result = 31 * result + (friends?.hashCode() ?: 0)
        result = 31 * result + (gameImage?.hashCode() ?: 0)
        result = 31 * result + (sceneImage?.hashCode() ?: 0)
        result = 31 * result + homeId.hashCode()
        result = 31 * result + roomType
        return result
    }

    /**
     * The output lists every property. name and bgColor are wrapped in single quotes, and nested
     * objects such as creatorInfo and gameInfo print through their own toString.
     */
    override fun toString(): String {
        return "ChatRoomInfo(roomId=$roomId, realRoomId=$realRoomId, name='$name', bgColor='$bgColor', " +
                "userCount=$userCount, likeCount=$likeCount, scene=$scene, createTime=$createTime, " +
                "creator=$creator, creatorInfo=$creatorInfo, gameInfo=$gameInfo, coverImage=$coverImage, " +
                "msgChannel=$msgChannel, gameId=$gameId, gameType=$gameType, label=$label, " +
                "labelIcon=$labelIcon, friendCount=$friendCount, friends=$friends, gameImage=$gameImage, " +
                "sceneImage=$sceneImage, homeId=$homeId, roomType=$roomType)"
    }

}
