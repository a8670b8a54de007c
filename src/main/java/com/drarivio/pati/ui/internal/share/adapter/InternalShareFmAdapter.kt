/*
 * Supplies the four pages of the internal share screen, which are recent chats, followed friends,
 * fans and group chats, indexed by the TAB_ constants. getItem builds a new fragment on every
 * call, and getCount fixes the page count at four.
 */
package com.drarivio.pati.ui.internal.share.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.ui.internal.share.InternalShareFansFragment
import com.drarivio.pati.ui.internal.share.InternalShareFollowedFragment
import com.drarivio.pati.ui.internal.share.InternalShareGroupFragment
import com.drarivio.pati.ui.internal.share.InternalShareRecentFragment

class InternalShareFmAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {
    companion object {
        //最近聊天记录
        const val TAB_RECENT = 0
        //好友关注
        const val TAB_FOLLOWED = 1
        //好友粉丝
        const val TAB_FANS = 2
        //群聊
        const val TAB_GROUP = 3
    }

    override fun getItem(position: Int): BaseFragment {
        return when (position) {
            TAB_FOLLOWED -> {
                InternalShareFollowedFragment()
            }
            TAB_FANS -> {
                InternalShareFansFragment()
            }
            TAB_RECENT -> {
                InternalShareRecentFragment()
            }
            TAB_GROUP -> {
                InternalShareGroupFragment()
            }
            else -> {
                // Positions outside 0 to 3 fall back to the recent page, although with a count of
                // four the pager only asks for 0 to 3.
                InternalShareRecentFragment()
            }
        }
    }

    override fun getCount(): Int {
        // Must stay equal to the number of TAB_ positions that getItem handles.
        return 4
    }
}
