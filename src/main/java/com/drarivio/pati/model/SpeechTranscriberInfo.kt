/*
 * Mutable serializable holder of an expiry time and a nullable id, with a readable toString.
 */
package com.drarivio.pati.model

import java.io.Serializable

class SpeechTranscriberInfo : Serializable {
    /**
     * Stays 0 until assigned.
     */
    var expireTime: Long = 0

    var id: String? = null
    override fun toString(): String {
        return "SpeechTranscriberInfo{" +
                "expireTime=" + expireTime +
                ", id='" + id + '\'' +
                '}'
    }
}
