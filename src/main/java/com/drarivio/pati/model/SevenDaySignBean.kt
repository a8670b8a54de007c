/*
 * Holds three Int sign-in values as a Serializable data class, with equals, hashCode and toString
 * written out over all three fields.
 */
package com.drarivio.pati.model

import java.io.Serializable

data class SevenDaySignBean(
    var signDays: Int = 0,
    var signed: Int = 0,
    var status: Int = 0
) : Serializable {
    override fun toString(): String {
        return "SevenDaySignBean(signDays=$signDays, signed=$signed, status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SevenDaySignBean

        if (signDays != other.signDays) return false
        if (signed != other.signed) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Example: signDays 2, signed 1 and status 0 give (2*31+1)*31+0 = 1953.
     */
    override fun hashCode(): Int {
        var result = signDays
        result = 31 * result + signed
        result = 31 * result + status
        return result
    }

}
