/*
 * Binds a recommended party room card. Each card gets background, scene and avatar images, a label
 * line that depends on whether friends are in the room, up to three friend rows, the game name
 * with the user count, the game icon, and the creator's head with name and age. The friendCount
 * branch decides which label and friend views are shown, while the remaining fields are set on
 * every bind. Rooms are matched by roomId, and clicks go through the listener stored on the
 * binding.
 */
package com.drarivio.pati.ui.home.party.adapter

import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.HomePartyHotRoomItemLayoutBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatRoomInfo
import core.lib.ui.party.room.game.getGameUrl
import core.lib.ui.party.room.game.getPartyGameNameResource
import core.lib.ui.party.room.game.loadCreatorHead
import core.lib.ui.party.room.game.loadFriendHead
import core.lib.ui.party.room.game.scene.GameSceneUrls
import core.lib.ui.party.room.game.scene.RoomBackgroundUrls
import app.common.core.ext.gone
import app.common.core.support.loadRoundedImage
import core.lib.ui.view.loadRoundedObject
import app.common.core.ext.visible

class HomeRecommendRoomAdapter(var listener: ItemClickListener<ChatRoomInfo>? = null) :
    BindBaseAdapter<ChatRoomInfo, HomePartyHotRoomItemLayoutBinding>() {
    override fun HomePartyHotRoomItemLayoutBinding.bindItem(item: ChatRoomInfo, position: Int) {
        this.chatRoomInfo = item
        this.position = position
        root.apply {
            val resources = this.resources
            // getDimension keeps the fractional pixel value for the card image corners, whereas
            // the game icon below uses a whole-pixel size.
            val radius = resources.getDimension(R.dimen.room_card_background_iv_corner)
            val roomBackgroundUrls = RoomBackgroundUrls.getRoomBackgroundUrls()
            // The same resize-and-quality query is appended to each of these three image URLs. The
            // first two URLs come from RoomBackgroundUrls and GameSceneUrls and the third is
            // fixed, so none of them is read from the room item.
            roomCardBackgroundIv.loadRoundedImage(
                roomBackgroundUrls + "?x-oss-process=image/resize,m_fill,w_592,h_592/quality,q_90",
                radius = radius,
                topLeft = radius
            )
            val gameSceneUrls = GameSceneUrls.getGameSceneUrls()
            roomCardGameSceneIv.loadRoundedImage(
                gameSceneUrls + "?x-oss-process=image/resize,m_fill,w_592,h_592/quality,q_90",
                radius = radius,
                topLeft = radius
            )
            roomCardGameAvatarIv.loadRoundedImage(
                "https://media.example/image/figure/20210225/figure.png?x-oss-process=image/resize,m_fill,w_592,h_592/quality,q_90",
                radius = radius,
                topLeft = radius
            )
            // With no friends, the card shows the hot-room label, shows the anchor label only when
            // item.label is non-null, and hides all three friend rows. Visibility is set in both
            // branches because cards are recycled.
            if (item.friendCount == 0) {
                labelTv.text = resources.getString(R.string.hot_room_label)
                anchorLabelTv.visible()
                item.label?.also { label ->
                    anchorLabelTv.visible()
                    anchorLabelTv.text = label
                } ?: kotlin.run {
                    anchorLabelTv.gone()
                }
                friendOneLl.gone()
                friendTwoLl.gone()
                friendThreeLl.gone()
            } else {
                anchorLabelTv.gone()
                // The friend count is formatted into the label string, so a count of 3 fills its
                // placeholder with 3.
                labelTv.text =
                    resources.getString(R.string.friend_room_label, item.friendCount)
                // Rows are filled in order from the friends list. With two friends, rows one and
                // two show entries 0 and 1 and row three is hidden. With five friends, only the
                // first three are shown.
                item.friends?.apply{
                    if (this.isNotEmpty()){
                        friendOneLl.visible()
                        friendOneNameTv.text = this[0].name
                        loadFriendHead(item, friendOneHeadIv, this[0])
                    }
                    if (this.size > 1) {
                        friendTwoLl.visible()
                        friendTwoNameTv.text = this[1].name
                        loadFriendHead(item, friendTwoHeadIv, this[1])
                    } else {
                        friendTwoLl.gone()
                    }
                    if (this.size > 2) {
                        friendThreeLl.visible()
                        friendThreeNameTv.text = this[2].name
                        loadFriendHead(item, friendThreeHeadIv, this[2])
                    } else {
                        friendThreeLl.gone()
                    }
                }
            }
            roomCardNameIv.text = item.name
            // Joins the game name and the formatted user count with a single space.
            roomCardGameNameTv.text =
                "${resources.getString(item.getPartyGameNameResource())} ${
                    resources.getString(
                        R.string.chat_room_item_num,
                        item.userCount
                    )
                }"
            val iconRadius =
                resources.getDimensionPixelSize(R.dimen.room_card_game_icon_radius)
            roomCardGameIconIv.loadRoundedObject(
                item.gameType.getGameUrl(),
                radius = iconRadius
            )
            loadCreatorHead(item, roomCardOwnerHeadIv)
            item.creatorInfo?.apply {
                // A gender of 1 selects the male age string, and any other value selects the
                // female one. If creatorInfo is null, the text is left unchanged.
                roomCardOwnerNameAndAgeTv.text = if (this.gender == 1) "${this.name} ${
                    resources.getString(R.string.chat_room_item_male_age, this.age.toString())
                }" else "${this.name} ${
                    resources.getString(
                        R.string.chat_room_item_female_age,
                        this.age.toString()
                    )
                }"
            }
        }
    }
    override fun HomePartyHotRoomItemLayoutBinding.bindClickListener() {
        this.itemClickListener = this@HomeRecommendRoomAdapter.listener
    }

    /**
     * Only roomId decides whether two rooms are the same item, so changes to counts or friends do
     * not make it a different item.
     */
    override fun areItemsTheSame(oldItem: ChatRoomInfo, newItem: ChatRoomInfo, oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItem.roomId == newItem.roomId
    }

}
