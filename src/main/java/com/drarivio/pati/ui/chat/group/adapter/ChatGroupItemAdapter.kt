/*
 * Shows a row of group member avatars, one GroupMember per data-bound item, loading each member's
 * icon as a circle and applying the member's background at a 50dp size. The member list lives in
 * mData, which getMember, getMembers, getItemCount and onBindViewHolder read. After the
 * constructor, only setMembers replaces the list, diffing the old list against the new one before
 * it notifies RecyclerView.
 */
package com.drarivio.pati.ui.chat.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.databinding.FragmentChatGroupMemberItemLayoutBinding
import com.drarivio.pati.model.GroupMember
import lib.common.view.ext.dpToPx
import com.drarivio.pati.ext.loadImage

/**
 * A null mData means zero rows until setMembers supplies a list.
 */
class ChatGroupItemAdapter(private var mData: List<GroupMember>? = null)
    : RecyclerView.Adapter<ChatGroupItemAdapter.ChatGroupMemberViewHolder>() {

    /**
     * Returns null for both a null and an empty list.
     */
    fun getMembers(): List<GroupMember>? {
        return if (mData.isNullOrEmpty()) {
            null
        } else mData
    }

    /**
     * Returns null only when no list is set; a position outside the list throws.
     */
    fun getMember(position: Int): GroupMember? {
        return if (mData == null) {
            null
        } else mData!![position]
    }

    inner class ChatGroupMemberViewHolder(var binding: FragmentChatGroupMemberItemLayoutBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ChatGroupMemberViewHolder, position: Int) {
        mData?.run {
            // The icon URL is loaded as given, with no resize query appended, and the default
            // avatar drawable and circle flag are passed to loadImage.
            holder.binding.avatarIv.loadImage(this[position].icon, R.drawable.icon_person_avatar_default, isCircle = true)
            this[position].setUserBackground(
                holder.binding.avatarIv,
                holder.binding.root.context.dpToPx(50)
            )
        }
        /**
         * Applies pending binding changes now, so a recycled row shows this member at once.
         */
        holder.binding.executePendingBindings()
    }


    /**

     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     * *                 an adapter position.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatGroupMemberViewHolder {
        //获取当前ViewType对应的布局Id
        val binding: FragmentChatGroupMemberItemLayoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.fragment_chat_group_member_item_layout, parent, false)

        return ChatGroupMemberViewHolder(binding)
    }

    /**
     * A null list leads to a full range insert; otherwise DiffUtil compares the lists before mData
     * is replaced.
     */
    fun setMembers(newData: List<GroupMember>) {
        mData?.run {
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {


                /**
                 *
                 * @return The new list's size.
                 */
                override fun getNewListSize(): Int {
                    return newData.size
                }

                /**
                 * @return The old list's size.
                 */
                override fun getOldListSize(): Int {
                    return mData!!.size
                }

                /**
                 * 被调用来决定两个对象是否相同。
                 *
                 * @param oldItemPosition 旧列表中item的索引。
                 * @param newItemPosition 新列表中item的索引。
                 * @return 返回一个布尔值，表示这两个索引的item是否相同。
                 */
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Rows match only when both lists hold the very same GroupMember instance.
                    return mData!![oldItemPosition] === newData[newItemPosition]
                }

                /**
                 * 判断两个item的内容是否相同，按uid比较。
                 *
                 * @param oldItemPosition 旧列表中item的索引。
                 * @param newItemPosition 新列表中item的索引。
                 * @return 如果item的内容相同，返回true，否则返回false。
                 */
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Matched rows count as unchanged when their uid is equal.
                    return mData!![oldItemPosition].uid == newData[newItemPosition].uid
                }

            })

            // mData is swapped after the diff but before dispatch, so rebinding reads the new
            // list.
            mData = newData
            result.dispatchUpdatesTo(this@ChatGroupItemAdapter)
            // Position 0 is also marked changed after every diff dispatch, so the first avatar is
            // rebound even when DiffUtil found no change there.
            this@ChatGroupItemAdapter.notifyItemChanged(0)
        } ?: run {
            mData = newData
            // For example, a first list of 4 members notifies an insert at positions 0 to 3.
            notifyItemRangeInserted(0, newData.size)
        }

    }


    /**
     * Zero when no list is set.
     */
    override fun getItemCount(): Int {
        return mData?.run {
           size
        }?:0
    }

    companion object

}
