/*
 * Compares a conversation's targetId with a fixed set of id strings; a null conversation is never
 * excluded, and no other conversation field is checked.
 */
package lib.common.core.conversation

import io.rong.imlib.model.Conversation

/**
 * The conversations of the app's own service accounts (live start reminders, wishing well awards,
 * anonymous friend messages, system notices), which lists of friends to share with or to rate
 * leave out. ConversationListActivity opens each of them on its own screen.
 */
object ConversationFilter {

    private val SERVICE_ACCOUNTS = setOf("1", "2682794", "938", "5874317")

    fun isExcluded(conversation: Conversation?): Boolean =
        conversation != null && conversation.targetId in SERVICE_ACCOUNTS
}
