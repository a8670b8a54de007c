/*
 * Inflates a titled section with a four-column grid of room scenes and owns the
 * HomeCreateChatRoomAdapter that fills it. The constructor's type picks the title string for
 * VIEW_TYPE_GAME or VIEW_TYPE_HOME; any other value leaves the inflated title text. Title and grid
 * both start hidden, and setData shows them only for a non-empty list. setMoreMode and
 * setSelectedPosition forward to the adapter and then redraw every cell, because the adapter's
 * setters alone do not refresh it.
 */
package com.drarivio.pati.ui.home.createroom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.drarivio.pati.R
import com.drarivio.pati.databinding.HomeFragmentCreateRoomItemLayoutBinding
import com.drarivio.pati.extensions.disableAnimations
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.AbsRoomSceneData
import app.common.core.ext.gone
import app.common.core.ext.visible

class HomeCreateRoomView(parent: ViewGroup, type: Int,
                         clickListener: ItemClickListener<AbsRoomSceneData>? = null) : LifecycleObserver {
    companion object{
        const val VIEW_TYPE_GAME = 1;
        const val VIEW_TYPE_HOME = 2;

    }

    private val binding: HomeFragmentCreateRoomItemLayoutBinding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                    R.layout.home_fragment_create_room_item_layout,
                    parent, false) as HomeFragmentCreateRoomItemLayoutBinding


    private val adapter: HomeCreateChatRoomAdapter

    init {
        val res = binding.root.resources
        // The four columns match GridItemDecoration, which halves the top gap for positions 0 to
        // 3, the first row.
        val gridLayoutManager = GridLayoutManager(parent.context, 4)
        binding.recycler.layoutManager = gridLayoutManager
        binding.recycler.disableAnimations()
        binding.recycler.addItemDecoration(GridItemDecoration(res))
        adapter = HomeCreateChatRoomAdapter(clickListener)
        binding.recycler.adapter = adapter
        when (type) {
            VIEW_TYPE_GAME -> {
                binding.modelTitle.text = res.getString(R.string.create_chat_room_choose_game_title)
            }
            VIEW_TYPE_HOME -> {
                binding.modelTitle.text = res.getString(R.string.create_chat_room_choose_model_title)
            }
        }
        binding.recycler.gone()
        binding.modelTitle.gone()
    }


    fun setData(data: List<AbsRoomSceneData>?){
        // A null or empty list hides the section but leaves the adapter's previous items in place.
        if (data == null || data.isEmpty()){
            binding.recycler.gone()
            binding.modelTitle.gone()
        }else{
            binding.recycler.visible()
            binding.modelTitle.visible()
            adapter.setData(data)
        }
    }

    fun setMoreMode(moreMode: Int){
        adapter.setMoreMode(moreMode)
        adapter.notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int){
        adapter.setSelectedPosition(position)
        adapter.notifyDataSetChanged()
    }

    fun getAdapter(): HomeCreateChatRoomAdapter {
        return adapter
    }

    fun getBinding(): HomeFragmentCreateRoomItemLayoutBinding {
        return binding
    }
}
