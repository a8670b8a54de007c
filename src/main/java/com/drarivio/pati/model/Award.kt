/*
 * Serializable award record whose identity is its id alone: equals and hashCode ignore every other
 * field, so a set or map keeps one entry per id. The nested objects hold the award type strings
 * and level codes.
 */
package com.drarivio.pati.model

import java.io.Serializable

data class Award(
    var id: Int,
    var name: String,
    var level: Int,
    var type: String,
    var image: String,
    var lucks: Int,
    var num: Int,
    var desc: String,
    var has: Int,
    var fullImage: String,
    var price: Int = 0
) : Serializable {

    /**
     * Copies the display fields from award into this instance, leaves id, type, lucks, num, has
     * and price unchanged, and returns this so calls can chain.
     */
    fun transferToAward(award: Award): Award {
        this.name = award.name
        this.level = award.level
        this.image = award.image
        this.desc = award.desc
        this.fullImage = award.fullImage
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Award
        return id == other.id
    }

    override fun hashCode(): Int {
        // Matches equals: the id itself serves as the hash, so equal ids always give equal hashes.
        return id
    }

    object AwardType {
        const val AWARD_TYPE_GOLD = "GOLD"
        const val AWARD_TYPE_SCENE = "SCENE"

        const val AWARD_TYPE_SPACE_PROP = "SPACE_PROP"

        const val AWARD_TYPE_MATERIAL = "MATERIAL"
    }

    object AwardLevel {
        /**
         * 等级描述 (普通 -> 精品 -> 稀有 -> 传说)
         */
        const val AWARD_LEVEL_BOUTIQUE = 2

        const val AWARD_LEVEL_RARE = 3

        const val AWARD_LEVEL_LEGEND = 4
    }

}
