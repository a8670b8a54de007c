/*
 * Binds searched users into list rows: each row shows the user's name and id with the current
 * search keyword highlighted, plus the avatar, age and gender badge, sign with its icon, and
 * follow button. setSearchKeyword changes the shared keyword that every bind reads, then rebinds
 * all rows. updateFollowState rewrites one user's friend code after a follow or unfollow request
 * and redraws only that row. bindClickListener hands each row binding the same listener held by
 * the adapter.
 */
package com.drarivio.pati.ui.home.friend

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.FriendsSearchItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.User
import lib.core.common.config.SignIcons
import lib.common.view.ext.dpToPx
import com.drarivio.pati.ext.loadImage

class FriendsSearchAdapter(
    listener: ItemClickListener<User>
) : BindBaseAdapter<User, FriendsSearchItemBinding>() {

    var itemClickListener: ItemClickListener<User> = listener

    // 搜索关键词，初始空
    private var searchKeyword: String = ""

    /**
     * Two entries count as the same item only when the users are equal and the index is unchanged,
     * so an equal user at a new index is not matched.
     */
    override fun areItemsTheSame(oldData: User, newData: User, oldPosition: Int, newPosition: Int): Boolean =
        oldData == newData && oldPosition == newPosition

    override fun FriendsSearchItemBinding.bindItem(item: User, position: Int) {
        apply {
            bean = item
            this.position = position
            friendsSearchItemAvatar.loadImage(item.icon)
            item.setUserBackground(friendsSearchItemAvatar, root.context.dpToPx(50))
            // The second load requests the icon URL with image-processing parameters for a 180x180
            // filled crop at quality 80, using the default person avatar as placeholder and
            // loading it as a GIF.
            friendsSearchItemAvatar.loadImage(
                item.icon +
                        "?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80",
                R.drawable.icon_person_avatar_default, requestAsGif = true
            )
            // 设置用户名相关字段，ID并高亮关键词，默认高亮匹配项部分
            val nameText = root.resources.getString(R.string.friends_search_name_id, item.name, item.uid)
            val spannable = SpannableString(nameText)
            // Only the first occurrence is found, and the match is case-sensitive; for example, if
            // the formatted text were "Ann 1212" and the keyword "12", only characters 4 to 5
            // would be colored.
            val keyWordIndex = spannable.indexOf(searchKeyword)
            if(keyWordIndex != -1){
                val color = ContextCompat.getColor(friendsSearchItemName.context, R.color.friends_search_name_light)
                // The end index is exclusive, so the span covers exactly the keyword's length
                // starting at the match.
                spannable.setSpan(ForegroundColorSpan(color),
                    keyWordIndex, keyWordIndex + searchKeyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            friendsSearchItemName.text = spannable
            // 设置年龄，默认背景为女生颜色
            friendsSearchItemAge.apply {
                text = context.resources.getString(R.string.friends_search_age, item.getBirthAge())
                // Only gender 1 gets the male icon and background; every other value gets the
                // female styling.
                if (item.gender == 1) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        context.resources.getDrawable(R.drawable.friends_search_gender_male, null),
                        null, null, null
                    )
                    background = context.resources.getDrawable(R.drawable.friends_search_gender_male_bg, null)
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(
                        context.resources.getDrawable(R.drawable.friends_search_gender_female, null),
                        null, null, null
                    )
                    background = context.resources.getDrawable(R.drawable.friends_search_gender_female_bg, null)
                }
            }
            // 设置签名，按签名查找图标
            friendsSearchItemSign.apply {
                text = item.sign
                // The icon is looked up by the sign text itself, so only signs that are exact keys
                // in the icon map get an icon.
                val signDrawableResId = SignIcons.getIconMap()[item.sign]
                if(signDrawableResId != null){
                    setCompoundDrawablesWithIntrinsicBounds(
                        context.resources.getDrawable(signDrawableResId, null),
                        null, null, null
                    )
                } else {
                    // Clearing the drawable keeps a recycled row from showing the icon left over
                    // from the user it showed before.
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                // A null or empty sign hides the view entirely.
                visibility = if(TextUtils.isEmpty(item.sign)) View.GONE else View.VISIBLE
            }
            // 设置是否关注
            friendsSearchItemFollow.apply {
                // Both branches set text, color and background, so a recycled row never keeps the
                // previous user's follow styling.
                if(item.isFollow()){
                    text = context.resources.getText(R.string.home_fragment_friends_followed_label)
                    setTextColor(ContextCompat.getColor(context, R.color.white_alpha50))
                    setBackgroundResource(R.drawable.friends_search_follow_bg)
                }else{
                    text = context.resources.getText(R.string.home_fragment_friends_not_followed_label)
                    setTextColor(ContextCompat.getColor(context, R.color.baseText))
                    setBackgroundResource(R.drawable.friends_search_unfollow_bg)
                }
            }
        }
    }

    override fun FriendsSearchItemBinding.bindClickListener() {
        apply {
            // The binding's listener is taken from the adapter field, so every row reports clicks
            // to the same listener.
            itemClickListener = this@FriendsSearchAdapter.itemClickListener
        }
    }

    // 修改关注状态，用于关注与取消关注之后更新列表
    fun updateFollowState(position: Int, isFollow: Boolean){
        // Traced: following a user whose isFans() is true sets friend to 3, otherwise 1;
        // unfollowing a user whose isFriend() is true sets 2, otherwise 0.
        getItem(position).apply {
            friend = if(isFollow){
                if(isFans()) 3 else 1
            }else{
                if(isFriend()) 2 else 0
            }
        }
        notifyItemChanged(position)
    }

    // 设置搜索关键词
    fun setSearchKeyword(keyword: String) {
        // The guard skips a full rebind when the keyword is unchanged; any change rebinds all rows
        // because any row's highlight may differ.
        if (searchKeyword != keyword) {
            searchKeyword = keyword
            notifyDataSetChanged()
        }
    }

}
