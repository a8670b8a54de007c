/*
 * Models a blind box with display images, price, free and trial counts, time window and awards,
 * and is Serializable so it can be passed in serialized form. Type and StyleType hold the values
 * for the type and styleType fields. Equality and hashing use only id, so two boxes with the same
 * id but different prices or awards count as equal in sets, maps and list comparisons.
 */
package com.drarivio.pati.model

import java.io.Serializable

/** 地宫盲盒 */
data class SurpriseBox(
    var id: Long,
    var name: String = "",// 盲盒内部名字
    var nameImage: String = "", // 盲盒名图片
    var type: String = "", // 盲盒类型包含：TYPE_BLIND_BOX/TYPE_SPACE_BLIND_BOX/SCENE_BLIND_BOX/GIFT_PACKAGE
    var styleType: Int = 0, // 0:视频盲盒/1：橙色盲盒/2：蓝色盲盒/3：紫色盲盒/4：自定义盲盒
    var desc: String = "", // 描述
    var cost: Int = 0, // 盲盒价格
    var free: Int = 0, // 免费次数
    var freeStatus: Int = 0, // 免费状态
    var startTime: Long = 0, // 盲盒开始时间
    var endTime: Long = 0, // 盲盒结束时间
    var customStyleOpen: String = "", // 自定义样式：开启时候的样式，styleType为4的时候有这个字段
    var customStyleClose: String = "", // 自定义样式：关闭时候图片,styleType为4的时候有这个字段
    var awards: List<Award>, // 奖励
    var bgImage: String = "", // 背景图片地址
    var adFree: Int = 0, // 试玩次数
    var adFreeStatus: Int = 0, // 试玩状态
    var lastAdSceneLotPrice: Int = 0,
    ) : Serializable {

    object Type {
        const val TYPE_BLIND_BOX = "BLIND_BOX"
        const val TYPE_SPACE_BLIND_BOX = "SPACE_BLIND_BOX"
        const val TYPE_SCENE_BLIND_BOX = "SCENE_BLIND_BOX"
        const val TYPE_GIFT_PACKAGE = "GIFT_PACKAGE"
    }

    object StyleType {
        const val STYLE_TYPE_VIDEO_BOX = 0
        const val STYLE_TYPE_ORANGE = 1
        const val STYLE_TYPE_BLUE = 2
        const val STYLE_TYPE_VIOLET = 3
        const val STYLE_TYPE_CUSTOM = 4
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass instance never matches; a null other gives null
        // here and returns false.
        if (other?.javaClass != SurpriseBox::class.java) return false
        other as SurpriseBox
        // Every field except id is ignored.
        return id == other.id
    }

    /**
     * Only id decides the hash, matching equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
