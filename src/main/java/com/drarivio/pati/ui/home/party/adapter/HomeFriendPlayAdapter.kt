/*
 * Binds each friend-play room to a list row, showing the room name, a join label built from the
 * game's name resource, and the owner's avatar and name. The click listener given at construction
 * is handed to each binding. Two rows count as the same item when their roomId is equal.
 */
package com.drarivio.pati.ui.home.party.adapter

import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.HomeFragmentFriendPlayItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.FriendPlayBean
import core.lib.ui.party.room.game.getGameNameResource
import core.lib.ui.party.room.game.loadOwnerHead

class HomeFriendPlayAdapter(var listener: ItemClickListener<FriendPlayBean>? = null): BindBaseAdapter<FriendPlayBean, HomeFragmentFriendPlayItemBinding>() {

    override fun HomeFragmentFriendPlayItemBinding.bindItem(item: FriendPlayBean, position: Int) {
        this.friendPlayBean = item
        // data binding variable id of the item position
        this.setVariable(21, position)
        root.apply {
            roomNameTv.text = item.roomName
            // The game name comes from a string resource chosen by the item and is placed after a
            // fixed prefix.
            gameNameTv.text = "加入${root.resources.getString(item.getGameNameResource())}"
            loadOwnerHead(item, ownerHeadIv)
            ownerNameTv.text = item.name
        }
    }

    override fun HomeFragmentFriendPlayItemBinding.bindClickListener() {
        this.itemClickListener = this@HomeFriendPlayAdapter.listener
    }

    /**
     * Only roomId is compared, so a room whose name or owner changes is still treated as the same
     * item.
     */
    override fun areItemsTheSame(oldItem: FriendPlayBean, newItem: FriendPlayBean, oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItem.roomId == newItem.roomId
    }
}
