/*
 * Turns a tap on a fan row into a ShareTargetEvent on the app event bus, carrying the fan's uid
 * and name and tagging the source as "fans".
 */
package com.drarivio.pati.ui.internal.share

import android.view.View
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.RelationFansBean
import com.drarivio.pati.event.EventBus
import core.common.support.bus.ShareTargetEvent

class FansItemClickListener : ItemClickListener<RelationFansBean> {
    override fun onItemClick(itemView: View, position: Int, data: RelationFansBean) {
        EventBus.post(ShareTargetEvent(data.uid, data.name, "fans"))
    }
}
