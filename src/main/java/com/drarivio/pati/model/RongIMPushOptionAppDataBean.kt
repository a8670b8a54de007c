/*
 * Holds the action and optional data string of a push option's appData.
 */
package com.drarivio.pati.model

import java.io.Serializable

/**
 * 融云推送option 的 appData 数据结构
 * */
data class RongIMPushOptionAppDataBean(
    var action: String,
    var data: String?
): Serializable {
    /**
     * A null data prints as "null".
     */
    override fun toString(): String {
        return "action=" + action +
                ", data=" + data
    }
}
