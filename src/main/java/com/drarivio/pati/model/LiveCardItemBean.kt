/*
 * Serializable card entry whose type picks a jump action. The companion lists the action codes,
 * and supportType accepts only codes zero through six.
 */
package com.drarivio.pati.model

import java.io.Serializable

data class LiveCardItemBean(
    var id: Long = 0,
    var type: Int = 0,
    var data: String? = null,
    var icon: String? = null,
    var title: String = ""
): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance never equals an object of another class.
        if (LiveCardItemBean::class.java != other?.javaClass) return false

        other as LiveCardItemBean

        if (id != other.id) return false
        if (type != other.type) return false
        if (data != other.data) return false
        if (icon != other.icon) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Example: id=1, type=2, null data and icon and an empty title give 1, 33, 1023, 31713,
        // then 983103; null fields add zero.
        result = 31 * result + type
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveCardItemBean(id=$id, type=$type, title=$title, data=$data, icon=$icon)"
    }

    companion object {

        /**
         * As a const in the companion this becomes a static field of the class, which Java
         * serialization reads as the stream version.
         */
        const val serialVersionUID = 1L

        /**
         * 0就是啥也没有的状态 1就是跳转展示 2就是跳AR识别 3就是跳游戏 4就是跳H5 5就是跳万能相机 6就是跳盲盒界面
         */

        const val JUMP_TYPE_NONE = 0

        const val JUMP_TYPE_QM_SHOW = 1

        const val JUMP_TYPE_AR_CAMERA = 2

        const val JUMP_TYPE_GAME = 3

        const val JUMP_TYPE_H5 = 4

        const val JUMP_TYPE_WONDER_CAMERA = 5

        const val JUMP_TYPE_SURPRISE_BOX = 6



        fun supportType(item: LiveCardItemBean): Boolean {

            // Codes outside the listed constants, such as 7 or -1, return false.
            return item.type in 0..6

        }
    }
}
