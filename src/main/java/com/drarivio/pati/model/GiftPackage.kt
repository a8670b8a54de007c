/*
 * Describes a gift package by name, background image, description, original price and its award
 * entries, and converts it into a SurpriseBox. The conversion walks giftPackageList in order and
 * turns each nested Award into the package-level Award through transferToAward. Equality and
 * hashing cover every constructor property, and toString serializes to JSON with a new Gson
 * instance on each call.
 */
package com.drarivio.pati.model

import com.google.gson.Gson
import java.util.Calendar

data class GiftPackage(
        var name: String,
        var bgImg: String,
        var desc: String,
        var originalPrice: Int,
        var giftPackageList: List<GiftPackage.Award>
) {

    /**
     * This nested Award shadows com.drarivio.pati.model.Award inside GiftPackage, which is why the
     * conversion below spells the other type out in full.
     */
    data class Award(
            var id: Int,
            var name: String,
            var count: Int,
            var image: String,
            var price: Int,
            var level: Int
    ) {
        override fun toString(): String {
            return Gson().toJson(this)
        }

        /**
         * The arguments are positional: the image is passed twice, count and price are forwarded,
         * and the remaining slots get empty strings or zeros. If the target constructor's
         * parameter order changed while the types still lined up, these values would shift without
         * a compile error.
         */
        fun transferToAward(): com.drarivio.pati.model.Award =
                com.drarivio.pati.model.Award(
                        id,
                        name,
                        //礼包中的level属性转化为礼物中的amount属性
                        level,
                        "",
                        image,
                        0,
                        count,
                        "",
                        0,
                        image,
                        price
                )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Award) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (count != other.count) return false
            if (image != other.image) return false
            if (price != other.price) return false
            if (level != other.level) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + name.hashCode()
            result = 31 * result + count
            result = 31 * result + image.hashCode()
            result = 31 * result + price
            result = 31 * result + level
            return result
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftPackage) return false

        if (name != other.name) return false
        if (bgImg != other.bgImg) return false
        if (desc != other.desc) return false
        if (originalPrice != other.originalPrice) return false
        // List equality compares element by element in order, so the same awards in a different
        // order make two packages unequal.
        if (giftPackageList != other.giftPackageList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + bgImg.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + originalPrice
        // The list hashCode also depends on element order, which keeps it consistent with equals
        // above.
        result = 31 * result + giftPackageList.hashCode()
        return result
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    /**
     * The box always gets id 0, style type 0 and the type "GIFT_PACKAGE", and its cost is
     * originalPrice.
     */
    fun transferToSurpriseBox(): SurpriseBox {
        // endTime is the current epoch time in milliseconds plus 10000, so it falls ten seconds
        // after this call; awards keep their order in a new mutable list.
        return SurpriseBox(
                id = 0,
                name = name,
                type = "GIFT_PACKAGE",
                styleType = 0,
                desc = desc,
                cost = originalPrice,
                endTime = Calendar.getInstance().timeInMillis + 10000,
                awards = giftPackageList.map { it.transferToAward() }.toMutableList(),
                bgImage = bgImg
        )
    }

}
