/*
 * Turns a tap on a group row into a ShareTargetEvent with the group's id and name, typed as a
 * GROUP conversation, and posts it on the app's EventBus.
 */
package com.drarivio.pati.ui.internal.share

import android.view.View
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatGroupBean
import com.drarivio.pati.event.EventBus
import core.common.support.bus.ShareTargetEvent
import io.rong.imlib.model.Conversation

class GroupItemClickListener : ItemClickListener<ChatGroupBean> {
    override fun onItemClick(view: View, position: Int, data: ChatGroupBean) {
        EventBus.post(ShareTargetEvent(data.id, data.name, "group", Conversation.ConversationType.GROUP))
    }
}
