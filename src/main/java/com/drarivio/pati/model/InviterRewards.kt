/*
 * Serializable reward record whose numeric fields default to zero, while wishKey, name, type, key,
 * icon and level must be supplied.
 */
package com.drarivio.pati.model

import java.io.Serializable

/**
 * 奖励对象
 */
data class InviterRewards(
    var golds: Int = 0,
    var num: Int = 0,
    var uid: Long = 0L,
    var wishKey: String?,
    var days: Int = 0,
    val name: String,
    val type: String,
    val key: String,
    val icon: String,
    val level: Int
) : Serializable {

    override fun toString(): String {
        // A null wishKey prints as null, and every string field except wishKey is single-quoted.
        return "InviterRewards(golds=$golds, num=$num, uid=$uid, wishKey=$wishKey, days=$days, name='$name', type='$type', key='$key', icon='$icon', level=$level)"
    }
}
