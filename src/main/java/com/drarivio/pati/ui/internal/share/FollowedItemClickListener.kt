/*
 * Turns a tap on a followed-user row into a ShareTargetEvent with that user's uid and name, posted
 * on the app's EventBus.
 */
package com.drarivio.pati.ui.internal.share

import android.view.View
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.RelationFollowedBean
import com.drarivio.pati.event.EventBus
import core.common.support.bus.ShareTargetEvent

class FollowedItemClickListener : ItemClickListener<RelationFollowedBean> {
    override fun onItemClick(view: View, position: Int, data: RelationFollowedBean) {
        EventBus.post(ShareTargetEvent(data.uid, data.name, "follower"))
    }
}
