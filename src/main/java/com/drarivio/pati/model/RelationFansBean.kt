/*
 * Serializable user record in a fan/follow relation. Three predicates read the friend code, and a
 * helper sets a view's background from bg. Equality and hashing are written out by hand over all
 * eleven constructor fields.
 */
package com.drarivio.pati.model

import android.view.View

import com.drarivio.pati.util.UrlUtils
import com.drarivio.pati.ext.ViewUtils

import java.io.Serializable

data class RelationFansBean(
    var uid: Long,
    var newFans: Boolean = false,
    var name: String,
    var bg: String?,
    var icon: String?,
    var desc: String?,
    var gender: Int,
    var age: Int,
    var rid: Long,
    var newly: Boolean = false,
    var friend: Int = 0
) : Serializable {
    companion object {
        /**
         * Fixed serialization version, kept with the class's serialized form.
         */
        const val serialVersionUID = 1L
    }

    // friend: 1 = followed, 2 = fan, 3 = both
    fun isFriend(): Boolean = friend == 3

    /**
     * Codes 2 and 3 count as fan, so friend = 1 gives false.
     */
    fun isFans(): Boolean = (friend == 3) or (friend == 2)

    /**
     * Codes 1 and 3 count as followed; the default 0 makes all three predicates false.
     */
    fun isFollowed(): Boolean = (friend == 3) or (friend == 1)

    fun setUserBackground(view: View?, radius: Int = 0) {
        view?.run {
            // A null view does nothing; a URL bg becomes an image, otherwise bg goes to
            // setSolidBackground, with radius forwarded both ways.
            if (UrlUtils.isUrl(bg)) {
                ViewUtils.setImageBackground(this, bg, radius)
            } else {
                ViewUtils.setSolidBackground(this, bg, radius)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RelationFansBean

        // Every field must match, including both flags.
        if (uid != other.uid) return false
        if (newFans != other.newFans) return false
        if (name != other.name) return false
        if (bg != other.bg) return false
        if (icon != other.icon) return false
        if (desc != other.desc) return false
        if (gender != other.gender) return false
        if (age != other.age) return false
        if (rid != other.rid) return false
        if (newly != other.newly) return false
        return friend == other.friend
    }

    override fun hashCode(): Int {
        // Hash is multiplied by 31 before each field is added; null strings add 0 and Int fields
        // add their raw value.
        var result = uid.hashCode()
        result = 31 * result + newFans.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (bg?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + gender
        result = 31 * result + age
        result = 31 * result + rid.hashCode()
        result = 31 * result + newly.hashCode()
        result = 31 * result + friend
        return result
    }
}
