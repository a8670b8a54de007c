/*
 * Serializable record pairing an integer event with a list of string-keyed maps.
 */
package com.drarivio.pati.model

import java.io.Serializable

data class StatsVoiceLogBean(var event: Int, var data: List<HashMap<String,String>>) :
    Serializable {
    companion object {
        const val serialVersionUID = 1L
    }
}
