/*
 * Holds one chat room scene as six mutable fields and gives it value equality, hashing and a
 * readable string, so two instances with the same fields count as the same scene in sets, maps or
 * comparisons. It is open and serializable, with a fixed serial version.
 */
package com.drarivio.pati.model

import java.io.Serializable

open class ChatRoomSceneBean constructor(
    var id: String,
    var image: String,
    var key: String,
    var cover: String?,
    var name: String,
    var tag: Int = 1,
) : AbsRoomSceneData(), Serializable {
    companion object {
        const val serialVersionUID: Long = 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using an is-check means a subclass instance never
        // equals a base instance, even when every field matches.
        if (javaClass != other?.javaClass) return false

        other as ChatRoomSceneBean

        if (id != other.id) return false
        if (image != other.image) return false
        if (key != other.key) return false
        if (cover != other.cover) return false
        if (name != other.name) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + tag
        return result
    }

    override fun toString(): String {
        return "ChatRoomSceneBean(id='$id', image='$image', key='$key', cover=$cover, name='$name', tag=$tag)"
    }

}
