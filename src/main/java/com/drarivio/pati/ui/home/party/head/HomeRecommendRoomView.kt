/*
 * Builds the hot room block: a two-column grid of ChatRoomInfo cards with scrolling off and
 * animations disabled. Its tips header shows only after a non-empty list is set. setRooms swaps
 * the data and scrolls back to the first card. reportExposure reads the layout manager's current
 * fully visible range and sends an event for each room whose key is missing from exposureCache. It
 * then stores that key, so a room is reported once for as long as the cache keeps the entry.
 */
package com.drarivio.pati.ui.home.party.head

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import com.drarivio.pati.R
import com.drarivio.pati.databinding.HomeHotRoomLayoutBinding
import com.drarivio.pati.extensions.disableAnimations
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.ui.home.party.adapter.HomeRecommendRoomAdapter
import com.drarivio.pati.ui.home.party.decoration.HomeFriendGameDecoration
import com.drarivio.pati.utils.CustomGridLayoutManager
import app.common.core.util.cache.ExposureCache
import com.drarivio.pati.common.EventTracker
import app.common.core.ext.gone
import app.common.core.ext.visible
import logging.core.Logger

class HomeRecommendRoomView(
    parent: ViewGroup,
    clickListener: ItemClickListener<ChatRoomInfo>? = null,
    private val exposureCache: ExposureCache
) : LifecycleObserver {

    val binding: HomeHotRoomLayoutBinding = DataBindingUtil.inflate<HomeHotRoomLayoutBinding>(
        LayoutInflater.from(parent.context), R.layout.home_hot_room_layout, parent, false
    )

    private val layoutManager: CustomGridLayoutManager =
        CustomGridLayoutManager(parent.context, 2)
    private val adapter: HomeRecommendRoomAdapter

    init {

        val resources = binding.root.resources
        binding.partyHotGameVp.layoutManager = layoutManager

        (binding.partyHotGameVp).disableAnimations()

        layoutManager.setScrollEnabled(false)
        binding.partyHotGameVp.addItemDecoration(HomeFriendGameDecoration(resources))
        binding.partyFriendGameHint.text = if ("taptap".equals("huawei", true)) {
            resources.getString(R.string.home_party_chat_room_title_huawei_hint)
        } else {
            resources.getString(R.string.home_party_chat_room_title_hint)
        }
        adapter = HomeRecommendRoomAdapter(clickListener)
        binding.partyHotGameVp.adapter = adapter
        // Stays hidden until setRooms receives a non-empty list.
        binding.hotRoomTipsLl.gone()
    }

    fun reportExposure() {
        // Nothing is reported when the adapter has no item list.
        adapter.getItems()?.let { rooms ->
            val firstCompletelyVisibleItemPosition =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItemPosition =
                layoutManager.findLastCompletelyVisibleItemPosition()

            // When no item is fully visible, both positions are -1 (NO_POSITION) and pass this
            // check. The loop below then stops at once because position starts at -1.
            if (firstCompletelyVisibleItemPosition > lastCompletelyVisibleItemPosition) {
                return
            }

            // If the list was replaced and is now shorter than the laid-out positions, rooms[...]
            // throws. The exception is logged and the remaining items are skipped.
            try {
                val currentTime = System.currentTimeMillis()
                var position = firstCompletelyVisibleItemPosition
                if (position <= lastCompletelyVisibleItemPosition) {
                    // The test reads position before incrementing it, so inside the body position
                    // - 1 is the current index. With first 2 and last 3, items 2 and 3 are visited
                    // and the loop leaves through the break. All items in one pass share one
                    // timestamp.
                    while (position++ != -1) {
                        val item = rooms[position - 1]
                        val key = "hotRoom:${item.roomId}"
                        exposureCache.get(key) ?: run {
                            //未曝光 缓存状态，设置时间
                            exposureCache.put(key, currentTime)
                            //上报
                            EventTracker.trackEvent(
                                "roomListPage", "hotRoomListExposure",
                                mapOf("type" to "${item.getChatRoomType()}",
                                    "mode" to "${item.getChatRoomMode()}",
                                    "roomId" to "${item.roomId}",
                                    "realRoomId" to "${item.realRoomId}")
                            )
                        }
                        if (position - 1 == lastCompletelyVisibleItemPosition) {
                            break
                        }
                    }
                }
            } catch (e: Exception) {//吞掉异常。
                Logger.debug("复杂情况频繁刷新:$e")
            }

        }


    }

    /**
     * A null list still goes to the adapter but leaves the tips header as it was; an empty list
     * hides it.
     */
    fun setRooms(rooms: List<ChatRoomInfo>?) {
        adapter.setData(rooms)
        if (rooms != null) {
            if (rooms.isEmpty()) {
                binding.hotRoomTipsLl.gone()
            } else {
                binding.hotRoomTipsLl.visible()
            }
        }
        // A full refresh after setData, then a smooth scroll back to the first card.
        adapter.notifyDataSetChanged()
        binding.partyHotGameVp.smoothScrollToPosition(0)
    }
}
