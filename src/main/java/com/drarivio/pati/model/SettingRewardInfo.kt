/*
 * Holds a Long identity-verification reward and an Int submission count as a Serializable data
 * class, with equals, hashCode and toString written out over both fields.
 */
package com.drarivio.pati.model

import java.io.Serializable

data class SettingRewardInfo(
    var identityVerifyReward : Long = 0,
    var userVerSubmitCount :Int =0

): Serializable {
    companion object{
        const val serialVersionUID = 1L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and subclasses, so only exact SettingRewardInfo
        // instances can be equal.
        if (javaClass != other?.javaClass) return false

        other as SettingRewardInfo

        if (identityVerifyReward != other.identityVerifyReward) return false
        if (userVerSubmitCount != other.userVerSubmitCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identityVerifyReward.hashCode()
        result = 31 * result + userVerSubmitCount
        return result
    }

    override fun toString(): String {
        return "SettingRewardInfo(identityVerifyReward=$identityVerifyReward, userVerSubmitCount=$userVerSubmitCount)"
    }


}
