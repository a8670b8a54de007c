/*
 * Bundles a list of blind boxes with luck values and a scene price reduction; equals and hashCode
 * both use all four fields.
 */
package com.drarivio.pati.model

/** 地宫联合盲盒 */
data class SurpriseBoxLucky(
    var reduceScenePrice: Int, // 减免场景价格
    var lucks: Int, // 幸运值
    var maxLucks: Int, // 最大幸运值
    var list: List<SurpriseBox> // 盲盒列表
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurpriseBoxLucky) return false

        if (reduceScenePrice != other.reduceScenePrice) return false
        if (lucks != other.lucks) return false
        if (maxLucks != other.maxLucks) return false
        // List equality calls SurpriseBox.equals on each element, which compares ids only, so
        // lists with the same ids in the same order match even if the box contents differ.
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reduceScenePrice
        result = 31 * result + lucks
        result = 31 * result + maxLucks
        result = 31 * result + list.hashCode()
        return result
    }
}
