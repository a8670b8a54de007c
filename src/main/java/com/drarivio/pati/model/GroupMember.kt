/*
 * A serializable group member record that can paint its bg image onto a View, choosing the
 * animated or static loader by what MediaTypes.isAnimated reports for bg. Equality and hashing
 * ignore the mutable newly flag.
 */
package com.drarivio.pati.model

import android.view.View
import com.drarivio.pati.ui.album.util.MediaTypes
import com.drarivio.pati.ext.ViewUtils
import java.io.Serializable

data class GroupMember(
        val uid: Long,
        val bg: String,
        val icon: String,
        val name: String,
        val age: Int,
        val gender: Int,
        var newly: Boolean
) : Serializable {

    companion object {
        const val serialVersionUID = 1L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass here, so it falls through to false without a separate
        // null check.
        if (javaClass != other?.javaClass) return false

        other as GroupMember
        if (uid != other.uid) return false
        if (bg != other.bg) return false
        if (icon != other.icon) return false
        if (name != other.name) return false
        if (age != other.age) return false
        if (gender != other.gender) return false
        return true
    }

    /**
     * newly is left out, matching equals, so toggling it leaves the hash unchanged for a member
     * stored in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + bg.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + age
        result = 31 * result + gender
        return result
    }

    /**
     * 设置用户背景
     */
    fun setUserBackground(view: View?, radius: Int = 0) {
        if (view != null) {
            if (MediaTypes.isAnimated(bg)) {
                ViewUtils.setAnimatedBackground(view, bg, radius)
            } else {
                ViewUtils.setImageBackground(view, bg, radius)
            }
        }
    }

}
