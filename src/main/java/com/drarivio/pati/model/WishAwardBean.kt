/*
 * Describes a wish award item with ownership, in-use flag, price and required level, Serializable
 * and compared by value. The hand-written equals and hashCode cover the same nine fields the data
 * class would.
 */
package com.drarivio.pati.model

import java.io.Serializable

/**
 * 许愿实体
 *
 */
data class WishAwardBean(
    var id: Int = 0,
    var image: String? = null,//图标地址
    var key: String? = null,
    var name: String? = null,
    var own: Boolean = false,//是否拥有
    var choose: Boolean = false,//是否正在使用中
    var price: Int = 0,//购买金币
    var level: Int = 0,//用户达到等级数量
    var desc: String?//简介
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and subclasses, so equality stays symmetric.
        if (javaClass != other?.javaClass) return false

        other as WishAwardBean

        if (id != other.id) return false
        if (image != other.image) return false
        if (key != other.key) return false
        if (name != other.name) return false
        if (own != other.own) return false
        if (choose != other.choose) return false
        if (price != other.price) return false
        if (level != other.level) return false
        if (desc != other.desc) return false

        return true
    }

    /**
     * Hashes the fields equals checks, so equal beans hash alike; changing a var while the bean
     * sits in a hash set hides it.
     */
    override fun hashCode(): Int {
        var result = id
        // Null fields add 0: id 2 with no image gives 31 * 2 + 0 = 62.
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + own.hashCode()
        result = 31 * result + choose.hashCode()
        result = 31 * result + price
        result = 31 * result + level
        result = 31 * result + (desc?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val serialVersionUID = 1L
    }
}
