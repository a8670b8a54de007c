/*
 * Builds the home game section. It inflates the layout and sets the game list up as a two-row
 * horizontal grid with scrolling off, spaced by HomeGameDecoration. A HomeGameAdapter carrying the
 * click listener is bound to that grid. Callers push scene data through setData and can reach
 * laid-out cells by child index, either to get a game image view or to fire a cell's click.
 */
package com.drarivio.pati.ui.home.party.head

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.databinding.HomeGameLayoutBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.GameRoomSceneBean
import com.drarivio.pati.ui.home.party.adapter.HomeGameAdapter
import com.drarivio.pati.ui.home.party.decoration.HomeGameDecoration
import com.drarivio.pati.utils.CustomGridLayoutManager

class HomeGameView(
    parent: ViewGroup,
    clickListener: ItemClickListener<GameRoomSceneBean>? = null,
) : LifecycleObserver {

    val binding: HomeGameLayoutBinding = DataBindingUtil.inflate<HomeGameLayoutBinding>(
        LayoutInflater.from(parent.context), R.layout.home_game_layout, parent, false
    )
    val adapter: HomeGameAdapter

    init {
        val resources = binding.root.resources
        // Two spans in HORIZONTAL orientation give two rows filled column by column, matching the
        // position pairing that HomeGameDecoration assumes.
        val layoutManager =
            CustomGridLayoutManager(parent.context, 2, RecyclerView.HORIZONTAL, false)
        binding.partyGameVp.layoutManager = layoutManager
        layoutManager.setScrollEnabled(false)
        binding.partyGameVp.addItemDecoration(HomeGameDecoration(resources))
        // The choice rests on a case-insensitive comparison of two fixed literals, so it does not
        // change at runtime.
        binding.partyGameTipsTv2.text = if ("taptap".equals("huawei", true)) {
            resources.getString(R.string.home_party_game_title_huawei_hint)
        } else {
            resources.getString(R.string.home_party_game_title_hint)
        }
        binding.partyFriendGameHint.text = if ("taptap".equals("huawei", true)) {
            resources.getString(R.string.home_party_chat_room_title_huawei_hint)
        } else {
            resources.getString(R.string.home_party_chat_room_title_hint)
        }
        adapter = HomeGameAdapter(clickListener)
        binding.partyGameVp.adapter = adapter
    }

    fun getRecyclerView(): View? {
        return binding.partyGameVp
    }

    /**
     * index counts the children currently attached to the list, not adapter positions. Returns
     * null when there are no children or nothing sits at that index.
     */
    fun findGameImageAt(index: Int): View? {
        return if (binding.partyGameVp?.childCount == 0) {
            null
        } else {
            binding.partyGameVp?.getChildAt(index)?.findViewById(R.id.game_iv)
        }
    }

    /**
     * Fires the cell's own click listener as if it were tapped; does nothing when no children are
     * attached.
     */
    fun clickChildAt(index: Int) {
        if (binding.partyGameVp?.childCount == 0) {
        } else {
            binding.partyGameVp?.getChildAt(index)?.performClick()
        }
    }

    fun setData(data: List<GameRoomSceneBean>?) {
        adapter.setData(data)
    }
}
