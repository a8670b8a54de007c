/*
 * Binds party chat room cards in a RecyclerView and supplies image URLs so rooms can be preloaded
 * ahead of scrolling. updateRooms swaps the room list and redraws every card. onBindViewHolder
 * fills each card from getRoomAt and starts three card image loads; their successful loads are
 * counted per room in exposureCounts, and the cover is shown once the count reaches three.
 * RoomPreloadProvider maps a list position to a room by subtracting offerPosition and builds the
 * same resized image URLs that binding requests. The fragment is held through a WeakReference, so
 * createPreloader and the preload request builder return null once it is gone.
 */
package com.drarivio.pati.ui.home.party.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.drarivio.pati.R
import com.drarivio.pati.databinding.HomeFragmentPartyChatRoomCardItemLayoutBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.view.ListPreLoader
import com.drarivio.pati.view.RecyclerViewPreLoader
import com.drarivio.pati.viewmodel.FeedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import app.common.core.ext.gone
import common.util.ext.image.load
import lib.shared.common.ext.loadResource
import app.common.core.ext.visible
import lib.shared.common.image.ImageRequestBuilder
import core.lib.ui.party.room.game.getGameUrl
import core.lib.ui.party.room.game.getPartyGameNameResource
import core.lib.ui.party.room.game.loadCreatorHead
import core.lib.ui.party.room.game.loadFriendHead
import java.lang.ref.WeakReference

/**
 * mData may be null or empty, and both mean no rows. The listener is handed to each binding when
 * it is created, so assigning a new listener later reaches only holders created after that.
 */
class HomeAdapter(
        private val fragment: WeakReference<Fragment>?,
        private val viewModel: FeedViewModel,
        var mData: List<ChatRoomInfo>? = null,
        var listener: ItemClickListener<ChatRoomInfo>? = null

    ) :
    RecyclerView.Adapter<HomeAdapter.AllRoomViewHolder>() {

    private val scope = MainScope()
    /**
     * Jobs keyed by room id; onViewDetachedFromWindow cancels the entry for the room whose card
     * leaves the window.
     */
    private val jobsByRoomId = mutableMapOf<Long, Job>()
    /**
     * Per-room count of card images that have finished loading. An entry is set in
     * onBindViewHolder and reset to 0 on detach, but never removed.
     */
    private val exposureCounts = mutableMapOf<Long, Int>()

    /**
     * Keeps at most the first 7 characters, so "Midnight" becomes "Midnigh" while "Lounge" is
     * returned unchanged.
     */
    private fun truncate(s: String): String {
        return if (s.length > 7) s.substring(0, 7) else s
    }

    /**
     * An empty list is reported as null, so callers need only one check for "no rooms".
     */
    fun getRoomListOrNull(): List<ChatRoomInfo>? {
        return if (mData.isNullOrEmpty()) null else mData
    }
    /**
     * Returns null only when the list is null or empty. With a non-empty list, an index outside
     * its range throws.
     */
    fun getRoomAt(position: Int): ChatRoomInfo? {
        return if (mData.isNullOrEmpty()) null else mData!![position]
    }
    class AllRoomViewHolder(var binding: HomeFragmentPartyChatRoomCardItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    /**
     * The provider is built first, but the preloader needs a live fragment, so this returns null
     * when the reference is null or has been cleared.
     */
    fun createPreloader(maxPreload: Int, offerPosition: Int): RecyclerViewPreLoader<Any>? {
        val provider = RoomPreloadProvider(offerPosition, this)
        val fragment = this.fragment?.get() ?: return null
        return RecyclerViewPreLoader(fragment, provider, maxPreload)
    }

    override fun onBindViewHolder(holder: AllRoomViewHolder, position: Int) {
        holder.binding.apply {
            // Stored on the binding for the layout's data binding. onViewDetachedFromWindow reads
            // it back to find the room id.
            chatRoomInfo = getRoomAt(position)
            this.position = position
        }
        val resource = holder.binding.root.resources
        val chatRoomInfo = getRoomAt(position)
        chatRoomInfo?.let { room ->
            val radiusInPx = resource.getDimension(R.dimen.room_card_background_iv_corner)

            // Hides the cover until the card images have loaded. Without this, a reused holder
            // would keep the alpha of 1 left by an earlier room.
            holder.binding.coverCl.alpha = 0f

            // The cover is shown once the three card images of this room have loaded
            // A room with no creator figure has no avatar image to wait for, so it starts at 1.
            exposureCounts[room.roomId] = if (room.creatorInfo?.figure == null) 1 else 0
            // The URL string matches the one RoomPreloadProvider builds for the scene image, so
            // both ask for the same 592 by 592 image.
            holder.binding.roomCardBackgroundIv.load(
                data = room.sceneImage + "?x-oss-process=image/resize,m_fill,w_592,h_592/quality,q_90",
                innerRadius = radiusInPx,
                outerRadius = radiusInPx,
                listener = object : ImageRequest.Listener {
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        // Each success adds one to the room's count. For a room with a creator
                        // figure, the count starts at 0, so the cover appears on the third
                        // success. Without a figure, it starts at 1, so two successes are enough.
                        if (exposureCounts.keys.contains(room.roomId)) {
                            exposureCounts[room.roomId] = (exposureCounts[room.roomId] ?: 0) + 1
                            if (exposureCounts[room.roomId]!! >= 3){
                                holder.binding.coverCl.alpha = 1f
                            }
                        }
                    }
                }
            )


            holder.binding.roomCardGameSceneIv.load(
                data = room.gameImage + "?x-oss-process=image/resize,m_fill,w_592,h_592/quality,q_90",
                innerRadius = radiusInPx,
                outerRadius = radiusInPx,
                listener = object : ImageRequest.Listener{
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        if (exposureCounts.keys.contains(room.roomId)) {
                            exposureCounts[room.roomId] = (exposureCounts[room.roomId] ?: 0) + 1
                            if (exposureCounts[room.roomId]!! >= 3){
                                holder.binding.coverCl.alpha = 1f
                            }
                        }
                    }
                }

            )


            // With no creator figure, the data is an empty string. The count above was already
            // started at 1 for this case.
            holder.binding.roomCardGameAvatarIv.load(
                data = room.creatorInfo?.figure?.let { it + "?x-oss-process=image/resize,m_fill,w_592,h_592/quality,q_90" } ?: "",
                innerRadius = radiusInPx,
                outerRadius = radiusInPx,
                listener = object : ImageRequest.Listener{
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        if (exposureCounts.keys.contains(room.roomId)) {
                            exposureCounts[room.roomId] = (exposureCounts[room.roomId] ?: 0) + 1
                            if (exposureCounts[room.roomId]!! >= 3){
                                holder.binding.coverCl.alpha = 1f
                            }
                        }
                    }
                }

                )
            // The label row is shown only for rooms listed in the view model's recs. The friend
            // count decides between the hot label and the friend label.
            if (viewModel.allRoomIdBean?.recs?.contains(room.roomId) == true) {
                holder.binding.labelTv.apply {
                    visible()
                }
                // With no friends, the anchor label shows the room label cut to 7 characters, or
                // is hidden when there is none, and all three friend rows are hidden.
                if (room.friendCount == 0) {
                    holder.binding.labelTv.text = resource.getString(R.string.hot_room_label)
                    holder.binding.anchorLabelTv.apply {
                        visible()
                        room.label?.let {
                            holder.binding.anchorLabelTv.visible()
                            holder.binding.anchorLabelTv.text = truncate(it)
                        } ?: kotlin.run {
                            holder.binding.anchorLabelTv.gone()
                        }
                    }
                    holder.binding.friendOneLl.gone()
                    holder.binding.friendTwoLl.gone()
                    holder.binding.friendThreeLl.gone()
                } else {
                    holder.binding.anchorLabelTv.gone()
                    holder.binding.labelTv.text =
                        resource.getString(R.string.friend_room_label, room.friendCount)
                    // Up to three friends are shown, in list order. Each later row is hidden when
                    // the list has too few entries: a single friend shows row one and hides rows
                    // two and three.
                    room.friends?.run {
                        if (this.isNotEmpty()) {

                            holder.binding.friendOneLl.apply {
                                visible()

                                holder.binding.friendOneNameTv.apply {
                                    text = truncate(this@run[0].name)
                                }
                                loadFriendHead(room, holder.binding.friendOneHeadIv, this@run[0])

                            }
                        }
                        if (this.size > 1) {
                            holder.binding.friendTwoLl.apply {
                                visible()

                                holder.binding.friendTwoNameTv.apply {
                                    text = truncate(this@run[1].name)
                                }

                                loadFriendHead(room, holder.binding.friendTwoHeadIv, this@run[1])
                            }
                        } else {
                            holder.binding.friendTwoLl.gone()
                        }
                        if (this.size > 2) {
                            holder.binding.friendThreeLl.apply {
                                visible()
                                holder.binding.friendThreeNameTv.apply {
                                    text = truncate(this@run[2].name)
                                }
                                loadFriendHead(room, holder.binding.friendThreeHeadIv, this@run[2])
                            }
                        } else {
                            holder.binding.friendThreeLl.gone()
                        }
                    }
                }
            } else {
                // Rooms not in recs hide the label, the anchor label and every friend row.
                holder.binding.anchorLabelTv.gone()
                holder.binding.labelTv.gone()
                holder.binding.anchorLabelTv.gone()
                holder.binding.friendOneLl.gone()
                holder.binding.friendTwoLl.gone()
                holder.binding.friendThreeLl.gone()
            }

            holder.binding.roomCardNameIv.text = room.name
            holder.binding.roomCardGameNameTv.apply {
                val peopleNumStr = resource.getString(R.string.chat_room_item_num, room.userCount)
                // The array holds the display text and a drawable id turned into a string. Game id
                // 10003, or game type 0, uses the normal room name with the billiards cover.
                // Otherwise the game's own name and getGameUrl are used.
                var strArray = if (room.gameId == 10003 || room.gameType == 0) {
                    arrayOf(resource.getString(R.string.chat_room_normal_name) + " " + peopleNumStr, R.drawable.chatroom_cover_billiards.toString())
                } else {
                    arrayOf(resource.getString(room.getPartyGameNameResource()) + " " + peopleNumStr, room.gameType.getGameUrl().toString())
                }
                // Game id 10006 overrides both entries chosen above.
                room.gameId?.let {
                    if(it == 10006){
                        strArray = arrayOf(resource.getString(R.string.create_room_of_homeland) + " " + peopleNumStr, R.drawable.homelan_cover_homelan.toString())
                    }
                }
                text = strArray[0]
                holder.binding.roomCardGameIconIv.apply {
                    val padding = resource.getDimensionPixelSize(R.dimen.dp_6)
                    // The second entry is parsed back with toInt, so every branch above must store
                    // a number's string form there.
                    loadResource(strArray[1].toInt(), corners = padding)
                }
            }
            holder.binding.roomCardOwnerHeadIv.apply {
                loadCreatorHead(room, holder.binding.roomCardOwnerHeadIv)
            }

            val ownerUserInfo = room.creatorInfo
            ownerUserInfo?.run {
                holder.binding.roomCardOwnerNameAndAgeTv.apply {
                    // Gender 1 selects the male age string, and any other value, including 0,
                    // selects the female one.
                    text = if (gender == 1) {
                        name + " " +
                                resource.getString(
                                    R.string.chat_room_item_male_age,
                                    age.toString()
                                )
                    } else {
                        name + " " +
                                resource.getString(
                                    R.string.chat_room_item_female_age,
                                    age.toString()
                                )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllRoomViewHolder {
        val binding = DataBindingUtil.inflate<HomeFragmentPartyChatRoomCardItemLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.home_fragment_party_chat_room_card_item_layout,
            parent,
            false
        )
        // Set once here rather than on bind. The same listener stays with the holder through every
        // rebind.
        binding.itemClickListener = listener
        return AllRoomViewHolder(binding)
    }

    /**
     * offerPosition is the number of list positions in front of the first room. For example, with
     * offerPosition 2, position 5 maps to room 3, and positions 0 and 1 yield no items.
     */
    class RoomPreloadProvider(
        private val offerPosition: Int,
        private val adapter: HomeAdapter
    ) : ListPreLoader.PreLoadModelProvider<Any> {
        override fun getPreloadItems(position: Int): List<Any> {
            val list = mutableListOf<Any>()
            if (position < offerPosition) {
                return list
            }
            val info = adapter.getRoomAt(position - offerPosition)
            // Collects up to four URLs in the order scene, game, creator figure and creator icon,
            // skipping any that are null. The icon alone uses a 180 by 180 size at quality 80.
            info?.sceneImage?.let { list.add(it + "?x-oss-process=image/resize,m_fill,w_592,h_592/quality,q_90") }
            info?.gameImage?.let { list.add(it + "?x-oss-process=image/resize,m_fill,w_592,h_592/quality,q_90") }
            info?.creatorInfo?.figure?.let { list.add(it + "?x-oss-process=image/resize,m_fill,w_592,h_592/quality,q_90") }
            info?.creatorInfo?.icon?.let { list.add(it + "?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80") }
            return list.toList()
        }

        override fun getPreloadRequestBuilder(item: Any): ImageRequestBuilder? {
            // Returns null once the fragment has been cleared. requireContext throws if the
            // fragment is still referenced but not attached to a context.
            val fragment = adapter.fragment?.get() ?: return null
            val context = fragment.requireContext()
            return ImageRequestBuilder(context, fragment, item)
        }
    }

    /**
     * Resets the count to 0 instead of removing the entry, so loads that finish after detaching
     * still add to it.
     */
    override fun onViewDetachedFromWindow(holder: AllRoomViewHolder) {
        val info = holder.binding.chatRoomInfo
        info?.let { ci ->
            val id = ci.roomId
            jobsByRoomId[id]?.cancel()
            exposureCounts[id] = 0
        }
        super.onViewDetachedFromWindow(holder)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRooms(data: List<ChatRoomInfo>, isAll: Boolean = false) {
        mData = data
        notifyDataSetChanged()
    }
}
