package core.common.support.bus

import io.rong.imlib.model.Conversation

/** A share target picked in one of the internal share pages; "from" names the page. */
class ShareTargetEvent(
    val uid: Long,
    val name: String,
    val from: String,
    val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
)
