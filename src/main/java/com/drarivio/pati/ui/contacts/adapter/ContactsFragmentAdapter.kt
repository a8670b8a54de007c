/*
 * Pager adapter that creates a new fragment for each requested tab position. The order follows the
 * TAB_ constants: 0 for followed users, 1 for fans and 2 for group chats.
 */
package com.drarivio.pati.ui.contacts.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.ui.contacts.FansFragment
import com.drarivio.pati.ui.contacts.FollowedFragment
import com.drarivio.pati.ui.contacts.GroupFragment

class ContactsFragmentAdapter(
    fm: FragmentManager,
    behavior: Int
) : FragmentStatePagerAdapter(fm, behavior) {

    /**
     * Any position outside 0..2 falls back to the followed list. With getCount at 3 that branch is
     * not reached.
     */
    override fun getItem(position: Int): BaseFragment {
        return when (position) {
            TAB_FOLLOWED -> FollowedFragment()
            TAB_FANS -> FansFragment()
            TAB_GROUP -> GroupFragment()
            else -> FollowedFragment()
        }
    }

    /**
     * Must equal the number of TAB_ constants, or tabs are lost or fall into the else branch.
     */
    override fun getCount() = 3

    companion object {

        // 已关注的 tab
        const val TAB_FOLLOWED = 0

        // 粉丝 tab
        const val TAB_FANS = 1

        // 群聊 tab
        const val TAB_GROUP = 2
    }

}
