/*
 * Serializable data record for a sign-in setup with its rule list and counters; equals and
 * hashCode are spelled out over all eight constructor fields.
 */
package com.drarivio.pati.model

import java.io.Serializable

data class SignBean(val id: Int, val name: String, val rule: List<SignRule>, val signDays: Int,
                    val status: Int, val type: String, val pushSwitch: Int,
                    val reissueSignInCost: Int) : Serializable {
    companion object {
        /**
         * Pinned serialization version, so the stream identity does not depend on a computed
         * default.
         */
        const val serialVersionUID = 1L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignBean

        if (id != other.id) return false
        if (name != other.name) return false
        // Rule lists match only when they have the same length and each SignRule pair in order is
        // equal.
        if (rule != other.rule) return false
        if (signDays != other.signDays) return false
        if (status != other.status) return false
        if (type != other.type) return false
        if (pushSwitch != other.pushSwitch) return false
        if (reissueSignInCost != other.reissueSignInCost) return false

        return true
    }

    override fun hashCode(): Int {
        // Starting from id, each next field is folded in as 31 times the running result plus that
        // field's hash.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + rule.hashCode()
        result = 31 * result + signDays
        result = 31 * result + status
        result = 31 * result + type.hashCode()
        result = 31 * result + pushSwitch
        result = 31 * result + reissueSignInCost
        return result
    }
}
