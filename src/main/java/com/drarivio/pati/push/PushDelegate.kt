/*
 * Turns push extras into a small map. getPushDataMap copies every bundle entry as a string and
 * serializes the result to JSON. parseData then reads msgType, tabType and url from that JSON
 * through MsgBody.
 */
package com.drarivio.pati.push

import android.os.Bundle

import com.google.gson.Gson

import java.util.HashMap

import logging.core.Logger

object PushDelegate {
    fun getPushDataMap(bundle: Bundle?): HashMap<String, Any>? {
        if (bundle == null) return null
        val keySet = bundle.keySet()
        // A null or empty bundle returns null, so callers treat such intents as not being pushes.
        if (keySet == null || keySet.isEmpty()) return null
        val map = HashMap<String, String>()
        keySet.fold(map) { m, t ->
            val value = bundle[t]
            Logger.debug(">>>>>>key: $t, object: $value")
            // Null values become empty strings, and other values use toString.
            m[t] = (value?.run { value.toString() } ?: "")
            m
        }

        if (map.isNullOrEmpty()) return null
        Logger.debug(">>>>>>map  : $map")
        return parseData(Gson().toJson(map))
    }

    fun parseData(data: String): HashMap<String, Any>? {
        val body = Gson().fromJson(data, MsgBody::class.java)
        val map = HashMap<String, Any>(4)
        map["msgType"] = body.msgType
        map["tabType"] = body.tabType
        // url is added only for MSG_TYPE_HTML (2). Keys missing from the JSON keep the MsgBody
        // defaults -1, 0 and the empty string.
        if (body.msgType == MSG_TYPE_HTML) map["url"] = body.url
        return map
    }

    const val MSG_TYPE = "msgType"
    const val MSG_TAB_TYPE = "tabType"
    const val MSG_URL = "url"

    const val MSG_TYPE_HOME     = 1
    const val MSG_TYPE_HTML     = 2

    const val MSG_TAB_TYPE_PARTY    = 0
    const val MSG_TAB_TYPE_SURPRISE = 1
    const val MSG_TAB_TYPE_TASK     = 2
    const val MSG_TAB_TYPE_MESSAGE  = 3

    class MsgBody {
        var msgType: Int = -1
        var tabType = 0
        var url = ""
    }
}
