/*
 * Shows a scrolling list of chat groups, binding each ChatGroupBean into one data-bound row with a
 * join or go-to-chat label, a member count, gender and age badges, and up to six member avatars.
 * The list lives in mData, which getItem, getGroups, getItemCount and onBindViewHolder read, and
 * which is replaced only by setGroups after the constructor. setGroups diffs the old list against
 * the new one, so RecyclerView gets change notifications only for what DiffUtil reports. Row taps
 * go to the shared ItemClickListener, which is wired into each binding when its holder is created.
 * MemberItemDecoration is a separate offset rule that leaves the first item flush and spaces every
 * later one by a fixed left margin.
 */
package com.drarivio.pati.ui.chat.group.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.databinding.FragmentChatFeedGroupItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatGroupBean
import com.bumptech.glide.util.ViewPreloadSizeProvider
import lib.common.view.ext.dpToPx
import com.drarivio.pati.ext.loadImage

/**
 * mData may be null until the first setGroups call, and every reader treats null as having no
 * rows.
 */
class ChatGroupAdapter(private var mContext: Context,
                       private var mData: List<ChatGroupBean>? = null,
                       private var itemClickListener: ItemClickListener<ChatGroupBean>)
    : RecyclerView.Adapter<ChatGroupAdapter.ChatGroupViewHolder>() {
    private var memberDecoration: MemberItemDecoration

    init {
        val margin = mContext.resources.getDimensionPixelSize(R.dimen.group_member_margin_left)
        memberDecoration = MemberItemDecoration(margin)
    }

    /**
     * Each avatar view is registered with this shared size provider just before its image is
     * loaded.
     */
    private val loadTracker = ViewPreloadSizeProvider<String>()

    private fun getBgColor(bgColor: String?): String? {
        var bgColor1 = bgColor
        if (null != bgColor && bgColor.contains("#")) {

            if (bgColor.contains("-")) {
                bgColor1 = bgColor.split("-").toTypedArray()[0]
            }
        } else {
            bgColor1 = "#FFFFFF"
        }
        return bgColor1
    }

    /**
     * Returns null for both a null and an empty list, so callers need only one check.
     */
    fun getGroups(): List<ChatGroupBean>? {
        return if (mData.isNullOrEmpty()) {
            null
        } else mData
    }

    /**
     * Returns null only when no list is set; a position outside a set list throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ChatGroupBean? {
        return if (mData == null) {
            null
        } else mData!![position]
    }

    inner class ChatGroupViewHolder(var binding: FragmentChatFeedGroupItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * When mData is null only executePendingBindings runs; otherwise the bean, the texts and the
     * badge backgrounds all come from this[position].
     */
    override fun onBindViewHolder(holder: ChatGroupViewHolder, position: Int) {
        mData?.run {
            holder.binding.position = position
            holder.binding.chatGroupBean = this[position]
            val res = holder.binding.chatGroupNameTv.resources
            // Joined groups show the go_chat label, and all others show the join label.
            holder.binding.chatGroupJoinTv.text = res.getString(if (this[position].joined) R.string.go_chat else R.string.join)
            // Newline characters are removed from the group name before it is shown.
            holder.binding.chatGroupNameTv.text = this[position].name.replace("\n", "")
            holder.binding.itemChatGroupMembersTv.text = res.getString(R.string.person_chat_group, this[position].userCount)
            // A moreGender of 1 selects the boy_more text and the blue background for all three
            // badges; any other value, 0 included, selects girl_more and the other background.
            if (this[position].moreGender == 1) {
                holder.binding.itemChatGroupMoreGenderTv.text = res.getString(R.string.boy_more)
                holder.binding.itemChatGroupMoreGenderTv.background = res.getDrawable(R.drawable.group_item_member_blue_radius_bg, null)
                holder.binding.itemChatGroupMembersTv.background = res.getDrawable(R.drawable.group_item_member_blue_radius_bg, null)
                holder.binding.itemChatGroupMoreAgeTv.background = res.getDrawable(R.drawable.group_item_member_blue_radius_bg, null)
            } else {
                holder.binding.itemChatGroupMoreGenderTv.text = res.getString(R.string.girl_more)
                holder.binding.itemChatGroupMoreGenderTv.background = res.getDrawable(R.drawable.group_item_member_radius_bg, null)
                holder.binding.itemChatGroupMoreAgeTv.background = res.getDrawable(R.drawable.group_item_member_radius_bg, null)
                holder.binding.itemChatGroupMembersTv.background = res.getDrawable(R.drawable.group_item_member_radius_bg, null)
            }
            holder.binding.itemChatGroupMoreAgeTv.text = res.getString(R.string.age_more, this[position].moreAgeRegion)
            // i counts members, so the first six map in order to avatar slots 1 to 6; from the
            // seventh member on, the slot is null and that member is skipped.
            var i = 0
            var avatarIv: ImageView?
            this[position].topMembers?.let { memberList ->
                val bgSize = holder.binding.root.context.dpToPx(50)
                for (member in memberList) {
                    avatarIv = when (i) {
                        0 -> holder.binding.avatarIv1
                        1 -> holder.binding.avatarIv2
                        2 -> holder.binding.avatarIv3
                        3 -> holder.binding.avatarIv4
                        4 -> holder.binding.avatarIv5
                        5 -> holder.binding.avatarIv6
                        else -> null
                    }
                    avatarIv?.run {
                        loadTracker.setView(this)
                        // An image-processing query asking for a 180 by 180 fill resize at quality
                        // 80 is appended to the icon URL, and loadImage gets the default avatar
                        // drawable and the circle flag.
                        loadImage(member.icon + "?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80",
                            R.drawable.icon_person_avatar_default, isCircle = true)
                        // setUserBackground receives the avatar view and bgSize, which is 50dp
                        // converted to pixels.
                        member.setUserBackground(this, bgSize)
                    }
                    i++
                }
            }
        }
        /**
         * Forces the binding values set above to apply now instead of on the next frame, so a
         * recycled row is not drawn with its previous bean.
         */
        holder.binding.executePendingBindings()
    }


    /**

     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     * *                 an adapter position.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatGroupViewHolder {
        //获取当前ViewType对应的布局Id
        val binding: FragmentChatFeedGroupItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.fragment_chat_feed_group_item, parent, false)
        // The click listener is the same for every row, so it is bound once per holder here, while
        // position and bean are rebound in onBindViewHolder.
        binding.itemClick = itemClickListener
        return ChatGroupViewHolder(binding)
    }

    /**
     * With no current list, the whole new list is announced as inserted; with an existing list,
     * even an empty one, DiffUtil computes the changes and dispatches them.
     */
    fun setGroups(newData: List<ChatGroupBean>) {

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
                    // calculateDiff runs synchronously inside this block, so mData is still the
                    // old list while these callbacks read it.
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
                    // Rows are matched by equality of the whole ChatGroupBean.
                    return mData!![oldItemPosition] == newData[newItemPosition]
                }

                /**
                 * 判断两个item的内容是否相同，按id比较。
                 *
                 * @param oldItemPosition 旧列表中item的索引。
                 * @param newItemPosition 新列表中item的索引。
                 * @return 如果item的内容相同，返回true，否则返回false。
                 */
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Matched rows count as unchanged when their ids are equal.
                    return mData!![oldItemPosition].id == newData[newItemPosition].id
                }

            })

            // mData is swapped after the diff is computed but before dispatch, so any row
            // RecyclerView rebinds reads the new list.
            mData = newData
            result.dispatchUpdatesTo(this@ChatGroupAdapter)
        } ?: run {
            mData = newData
            // For example, setting a 5-group list on an adapter with no list notifies an insert at
            // positions 0 to 4.
            this@ChatGroupAdapter.notifyItemRangeInserted(0, newData.size)
        }

    }

    /**
     *
     * 以返回指定位置的ViewType，默认返回0，在自己定义ViewType的时候重写该方法
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Zero when no list is set.
     */
    override fun getItemCount(): Int {
        return mData?.run {
            size
        } ?: 0
    }

    /**
     * left is the gap in pixels added before every item except the first.
     */
    inner class MemberItemDecoration(
        /*
     * item左侧间距
     * */
        var left: Int = 0

    ) : RecyclerView.ItemDecoration() {

        /*
         * 设置item的偏移量
         * */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the left edge is offset; top, right and bottom are always 0.
            val itemPosition = parent.getChildAdapterPosition(view)

            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
            // For example, with left = 8 item 0 starts flush and every later item gets 8 px on its
            // left; a view with no adapter position (-1) also gets the margin.
            if (itemPosition == 0) {
                outRect.left = 0
            } else {
                outRect.left = left
            }
        }
    }

}
