/*
 * Supplies a RecyclerView with a nullable list of MusicBean rows. Each row is bound through data
 * binding to its bean, its position and one shared click listener. A row is shown as playing by
 * selecting its name and artist text views, but only when it sits at playPosition and the song
 * name stored in PlayerPreferences equals the bean's songName. updatePlayingPosition moves
 * playPosition and redraws the old and new rows. setData replaces the list, announcing every row
 * as inserted on the first call and dispatching a DiffUtil result keyed by id after that.
 */
package com.drarivio.pati.ui.unity.muiscplay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.databinding.FragmentMusicPlayItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.MusicBean
import app.common.core.ui.unity.music.PlayerPreferences

class MusicPlayRvAdapter(
    private var musicList: List<MusicBean>?,
    private var playPosition: Int = -1,
    private val itemClickListener: ItemClickListener<MusicBean>
) : RecyclerView.Adapter<MusicPlayRvAdapter.MusicPlayViewHolder>() {

    /**
     * Only the rows passed in are redrawn, and -1 skips one. Moving from 3 to 5 sets playPosition
     * to 5 and rebinds rows 3 and 5, so row 3 loses its selection. Passing only currPosition
     * leaves the old row selected until it is rebound for another reason.
     */
    fun updatePlayingPosition(lastPosition: Int = -1, currPosition: Int = -1) {
        playPosition = currPosition
        if (lastPosition != -1) {
            notifyItemChanged(lastPosition)
        }
        if (currPosition != -1) {
            notifyItemChanged(currPosition)
        }
    }

    /**
     * An unset list and an empty list both give null, so callers check for one "nothing to play"
     * value.
     */
    fun getMusicList(): List<MusicBean>? {
        val musicList = musicList
        return if (musicList == null || musicList.isEmpty()) null else musicList
    }

    /**
     * Null only when no list is set; on a set list an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): MusicBean? {
        val musicList = musicList ?: return null
        return musicList[position]
    }

    override fun onBindViewHolder(holder: MusicPlayViewHolder, position: Int) {
        musicList?.let {
            (holder.binding as FragmentMusicPlayItemBinding).run {
                val data = it[position]
                musicBean = data
                this.position = position

                val mContext = holder.itemView.context

                // The stored name is read again on every bind.
                val playMusicName = PlayerPreferences.getMusicName(mContext)
                // Both conditions must hold, so a stale playPosition left over after a list change
                // highlights nothing unless the song at that index has the same name.
                if (playPosition == position && playMusicName == data.songName) {
                    itemMusicNameTv.isSelected = true
                    itemArtistNameTv.isSelected = true
                } else {
                    itemMusicNameTv.isSelected = false
                    itemArtistNameTv.isSelected = false
                }
            }
        }
        // Applies musicBean and position at once instead of on the next frame, so a recycled row
        // does not briefly show its old song.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicPlayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<FragmentMusicPlayItemBinding>(
            inflater,
            R.layout.fragment_music_play_item,
            parent,
            false
        )
        // The listener is set once per inflated holder, not on every bind.
        binding.itemClick = itemClickListener
        return MusicPlayViewHolder(binding)
    }


    fun setData(newData: List<MusicBean>) {
        if (musicList == null) {
            musicList = newData
            // The first call has no old list to diff against, so all rows are reported as
            // inserted.
            notifyItemRangeInserted(0, newData.size)
        } else {
            val oldList = musicList!!
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Rows match by id and their contents are compared with equals, so a changed
                    // song keeps its row and is only rebound.
                    return oldList[oldItemPosition].id == newData[newItemPosition].id
                }

                override fun getOldListSize() = oldList.size

                override fun getNewListSize() = newData.size

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return oldList[oldItemPosition] == newData[newItemPosition]
                }
            })
            // The new list has to be in place before dispatch, because the notify calls it makes
            // can rebind rows from musicList at once.
            musicList = newData
            result.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int {
        return musicList?.size ?: 0
    }


    /**
     * The binding is kept as the base type; onBindViewHolder casts it to
     * FragmentMusicPlayItemBinding.
     */
    inner class MusicPlayViewHolder(var binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

}
