/*
 * Serializable data record for one sign-in rule; equals and hashCode cover all eight fields, and
 * toString prints them.
 */
package com.drarivio.pati.model

import java.io.Serializable

/**
 * 签到规则
 */
data class SignRule(val days: Int, val golds: Int, var status: Int, val name: String,
                    val level: Int, val key: String, val icon: String, val type: String) : Serializable {
    companion object {
        const val serialVersionUID = 1L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignRule

        if (days != other.days) return false
        if (golds != other.golds) return false
        if (status != other.status) return false
        if (name != other.name) return false
        if (level != other.level) return false
        if (key != other.key) return false
        if (icon != other.icon) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: days 1 and golds 5 give 31*1+5=36 before status is folded in.
        var result = days
        result = 31 * result + golds
        // status is a var and feeds the hash, so changing it alters the hash of a rule already
        // held in a hash set or counted in a SignBean's hash.
        result = 31 * result + status
        result = 31 * result + name.hashCode()
        result = 31 * result + level
        result = 31 * result + key.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // type is printed without quotes, unlike name, key and icon.
        return "SignRule(days=$days, golds=$golds, status=$status, name='$name', level=$level, key='$key', icon='$icon', type=$type)"
    }

}
