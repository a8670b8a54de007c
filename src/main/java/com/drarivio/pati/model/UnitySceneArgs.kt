package com.drarivio.pati.model

import app.base.util.codec.StringBytes
import com.google.gson.Gson
import java.io.Serializable

/**
 * sourcePage has no default and is non-null, so every caller must pass it.
 */
data class UnitySceneArgs(
    var scene: Int = 0,//游戏谁玩
    var uid: Long = 0L,//房间主uid
    var fromScene: Int = 0,//当前游戏id
    var type: String? = null,//游戏类型
    var sourcePage: String//上一页面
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
