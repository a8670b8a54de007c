/*
 * Binds room-scene items into grid cells through data binding, marking the cell at
 * selectedPosition and choosing title, cover and badge by item type. Game scenes pick a fallback
 * picture from the game mode and a HOT or NEW badge from gameTag. While moreMode is 0, the mode-1
 * game cell is shown as a fixed "more" label and picture instead. Chat-room scenes hide the badge
 * and load either a bundled random picture or a resized remote image. The setters do not refresh
 * the list; HomeCreateRoomView calls notifyDataSetChanged after each.
 */
package com.drarivio.pati.ui.home.createroom

import android.view.View
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.HomeFragmentCreateRoomListItemLayoutBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.AbsRoomSceneData
import com.drarivio.pati.model.ChatRoomSceneBean
import com.drarivio.pati.model.GameRoomSceneBean
import core.lib.ui.party.room.game.getGameUrl
import com.drarivio.pati.ext.loadImage

class HomeCreateChatRoomAdapter(
    private val itemClickListener: ItemClickListener<AbsRoomSceneData>? = null
) : BindBaseAdapter<AbsRoomSceneData, HomeFragmentCreateRoomListItemLayoutBinding>() {

    private var selectedPosition = 0

    private var moreMode = 0

    fun getItemClickListener(): ItemClickListener<AbsRoomSceneData>? {
        return itemClickListener
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getMoreMode(): Int {
        return moreMode
    }

    /**
     * Sets the binding variables roomData and position so the layout's own expressions can read
     * them.
     */
    override fun HomeFragmentCreateRoomListItemLayoutBinding.bindItem(item: AbsRoomSceneData, position: Int) {
        roomData = item
        this.position = position

        val res = root.resources
        val iconSize = res.getDimensionPixelSize(R.dimen.dp_18)

        // Exactly one cell is marked, the one whose adapter position equals selectedPosition,
        // which starts at 0.
        createChatRoomSelectedIv.isSelected = position == selectedPosition
        when (item) {
            is GameRoomSceneBean -> {
                // gameMode 0 falls back to the random picture. Other modes use the
                // default icon for that mode.
                val defaultImg = if (item.gameMode == 0) R.drawable.create_room_random_pic else {
                    item.gameMode.getGameUrl()
                }
                // With any moreMode other than 0, mode-1 items show their own name and entryIcon
                // like other games.
                if (item.gameMode == 1 && moreMode == 0){
                    sceneName.text = "更多"
                    createChatRoomCoverIv.loadImage(
                        R.drawable.create_room_more_pic,
                        R.drawable.create_room_more_pic, cornerRadius = iconSize)
                }else{
                    sceneName.text = item.name
                    createChatRoomCoverIv.loadImage(
                        item.entryIcon,
                        defaultImg, cornerRadius = iconSize)
                }
                val gameTag = item.gameTag
                if (gameTag == "HOT") {
                    signImage.visibility = View.VISIBLE
                    signImage.setImageResource(R.drawable.icon_party_game_hot)
                } else if (gameTag == "NEW") {
                    signImage.visibility = View.VISIBLE
                    signImage.setImageResource(R.drawable.icon_party_game_new)
                } else {
                    // INVISIBLE keeps the badge's layout space, unlike the GONE used for chat-room
                    // cells.
                    signImage.visibility = View.INVISIBLE
                }
            }
            is ChatRoomSceneBean -> {
                signImage.visibility = View.GONE
                sceneName.text = item.name
                // Only a name equal to this exact literal uses the bundled random picture; every
                // other chat scene loads item.image remotely.
                if (item.name == "随机") {
                    createChatRoomCoverIv.loadImage(
                        R.drawable.create_room_random_pic,
                        R.drawable.create_room_random_pic,
                        cornerRadius = iconSize)
                } else {
                    // The appended query asks the image host for a 240 by 240 fill-cropped image
                    // at quality 90. If loading fails, cover_game_default is used.
                    createChatRoomCoverIv.loadImage(
                        item.image + "?x-oss-process=image/resize,m_fill,w_240,h_240/quality,q_90",
                        R.drawable.cover_game_default, cornerRadius = iconSize)
                }
            }
        }
    }

    override fun HomeFragmentCreateRoomListItemLayoutBinding.bindClickListener() {
        // Hands the adapter's listener, possibly null, to the item binding's itemClickListener
        // variable for the layout's click handling.
        itemClickListener = this@HomeCreateChatRoomAdapter.itemClickListener
    }

    fun setMoreMode(moreMode: Int) {
        this.moreMode = moreMode
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

}
