/*
 * Represents a user row of the Room table user_simple_info, keyed by uid and Serializable, that
 * paints its bg value onto a view as an animated or static background.
 */
package com.drarivio.pati.model

import android.view.View
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.drarivio.pati.ui.album.util.MediaTypes
import com.drarivio.pati.ext.ViewUtils
import java.io.Serializable

@Entity(tableName = "user_simple_info")
data class UserSimpleInfo(
    @PrimaryKey
    val uid: Long,
    val name: String,
    val icon: String?,
    var bg: String,
    val age: Int,
    val gender: Int,
    @Deprecated(
        "followed is deprecated",
        ReplaceWith("friend", "friend")
    ) var followed: Boolean = false,
    var newly: Boolean = false,
    var fullPhoto: String? = null,
    var friend: Int = 0, //是否是好友
    var spaceAndHome: Int = 0
) : Serializable {
    /**
     * Only the code 3 counts as a friend; the default 0 and any other value give false.
     */
    val isFriend: Boolean
        get() = friend == 3

    fun setUserBackground(
        view: View?,
        radius: Int = 0
    ) {
        // A null view makes the call do nothing.
        view?.let {
            if (MediaTypes.isAnimated(bg)) {
                ViewUtils.setAnimatedBackground(it, bg, radius)
            } else {
                ViewUtils.setImageBackground(it, bg, radius)
            }
        }
    }

    companion object {
        const val serialVersionUID = 1L
    }
}
