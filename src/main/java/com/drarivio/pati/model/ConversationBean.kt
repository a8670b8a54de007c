/*
 * Pairs an IM conversation with optional group and user details, and hand-writes the equality,
 * hash and string output that a data class would generate from the same three fields.
 */
package com.drarivio.pati.model

import io.rong.imlib.model.Conversation
import java.io.Serializable

data class ConversationBean(
    var conversation: Conversation,
    var chatGroupBean: ChatGroupBean?,
    var userSimpleInfo: UserSimpleInfo?
):Serializable {
    companion object {
        const val serialVersionUID = 1L
    }

    /**
     * Joins the target id and the conversation type name, so the same target id under two types
     * gives two different keys; unlike equals, it ignores the group and user details.
     */
    val compareValue: String
        get() {
            return "${conversation.targetId}${conversation.conversationType.getName()}"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationBean) return false

        if (conversation != other.conversation) return false
        if (chatGroupBean != other.chatGroupBean) return false
        if (userSimpleInfo != other.userSimpleInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversation.hashCode()
        result = 31 * result + (chatGroupBean?.hashCode() ?: 0)
        result = 31 * result + (userSimpleInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConversationBean(conversation=$conversation, chatGroupBean=$chatGroupBean, userSimpleInfo=$userSimpleInfo)"
    }


}
