/*
 * Holds one follow-list entry, derives follow, friend and fan status from the friend code, and
 * paints the user's bg onto a view.
 */
package com.drarivio.pati.model

import android.view.View
import com.drarivio.pati.util.UrlUtils
import com.drarivio.pati.ext.ViewUtils
import java.io.Serializable

/**
 * 关注列表
 * */
data class RelationFollowedBean(
    var uid: Long, //用户id
    var name: String, //用戸名
    var desc: String?, //用戸描述
    var bg: String?, //用户背景
    var icon: String?, //用戸头像
    var gender: Int,
    var age: Int,
    var rid: Long,
    var newly: Boolean = false,
    var friend: Int = 0 // 0-未关注，1-单项关注，2-粉丝，3-双向关注，初始为0
) : Serializable {
    /* 是关注的人*/
    fun isFollowed(): Boolean {
        // Codes 1 and 3 both count, so a mutual follow (3) is reported as followed and also as a
        // fan.
        return friend == 3 || friend == 1
    }
    /* 是好友*/
    fun isFriend(): Boolean {
        return friend == 3
    }
    /* 是粉丝*/
    fun isFans(): Boolean {
        return friend == 3 || friend == 2
    }

    fun setUserBackground(view: View?, radius: Int = 0) {
        // A null view makes this a no-op; a bg that isUrl accepts is drawn as an image, and any
        // other value goes to setSolidBackground.
        view?.let {
            UrlUtils.run {
                if (isUrl(bg)) {
                    ViewUtils.setImageBackground(it, bg, radius)
                } else {
                    ViewUtils.setSolidBackground(it, bg, radius)
                }
            }
        }
    }
    companion object {
        const val serialVersionUID = 1L
    }
}
