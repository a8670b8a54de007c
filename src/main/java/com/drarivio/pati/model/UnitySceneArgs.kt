package com.drarivio.pati.model

import app.base.util.codec.StringBytes
import com.google.gson.Gson
import java.io.Serializable

/**
 * sourcePage is non-null; the feed's screens open a user's scene without it, which leaves it empty.
 */
data class UnitySceneArgs(
    var scene: Int = 0,//游戏谁玩
    var uid: Long = 0L,//房间主uid
    var fromScene: Int = 0,//当前游戏id
    var type: String? = null,//游戏类型
    var sourcePage: String = ""//上一页面
) : Serializable {

    fun toBytes(): ByteArray {
        // Same JSON as toJson, turned into bytes by StringBytes.toBytes.
        val gson = Gson()
        return StringBytes.toBytes(gson.toJson(this))
    }

    fun toJson(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    companion object {
        const val serialVersionUID: Long = 1L
    }
}
