/*
 * Holds the rc part of a push option: conversation type, sender id, message object name, two ids
 * and an optional source and target.
 */
package com.drarivio.pati.model

import java.io.Serializable

/**
 * 融云推送option 的 rc 数据结构
 * */
data class RongIMPushOptionRcBean(
    var conversationType: String,
    var sourceType: String?,
    var fromUserId: String,
    var objectName: String,
    var id: String,
    var tId: String,
    var targetId: String?
): Serializable {
    override fun toString(): String {
        // Lists every field in declaration order, and a null sourceType or targetId prints as
        // null.
        return "conversationType=" + conversationType +
        ", sourceType=" + sourceType +
        ", fromUserId=" + fromUserId +
        ", objectName=" + objectName +
        ", id=" + id +
        ", tId=" + tId +
        ", targetId=" + targetId
    }
}
