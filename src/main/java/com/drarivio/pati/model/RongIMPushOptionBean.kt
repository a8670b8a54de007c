/*
 * Holds a push option's rc and appData parts as raw, possibly null strings.
 */
package com.drarivio.pati.model

import java.io.Serializable

/**
 * 融云推送option 数据结构
 * */
data class RongIMPushOptionBean(
    var rc: String?,
    var appData: String?
): Serializable {
    /**
     * Null parts print as null.
     */
    override fun toString(): String {
        return "rc: $rc, appData: $appData"
    }
}
