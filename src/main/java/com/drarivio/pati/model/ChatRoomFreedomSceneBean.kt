/*
 * Holds one free-mode chat room scene entry, with an id, an optional image and cover, a name, a
 * tag and a seat mode. It is an AbsRoomSceneData and is also Serializable.
 */
package com.drarivio.pati.model

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class ChatRoomFreedomSceneBean(
    var id: String,
    var img: String? = null,
    var cover: String?,
    var name: String,// 房间名称
    var tag: Int = 1,// 1.派对2.游戏3.交友
    var model: Int = 0// 麦位模式 0是普通 3是老虎机
) : AbsRoomSceneData(), Serializable {
    companion object {
        const val serialVersionUID = 1L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other class fails here. The checks below then cover only the six constructor
        // fields, not any state from AbsRoomSceneData.
        if (javaClass != other?.javaClass) return false

        other as ChatRoomFreedomSceneBean

        if (id != other.id) return false
        if (img != other.img) return false
        if (cover != other.cover) return false
        if (name != other.name) return false
        if (tag != other.tag) return false
        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null img or cover adds 0 to the fold, which matches equals treating two nulls as
        // equal.
        result = 31 * result + (img?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + tag
        result = 31 * result + model
        return result
    }

    override fun toString(): String {
        return "ChatRoomFreedomSceneBean(id='$id', img='$img', cover=$cover, name='$name', tag=$tag, model='$model')"
    }


}
