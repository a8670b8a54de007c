/*
 * Supplies the two pages of the friends pager: a message page at position 0 and a feed-group page
 * at position 1.
 */
package com.drarivio.pati.ui.home.friend

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.drarivio.pati.base.BaseFragment

/**
 * 好友Fragment的ViewPageAdapter
 */
class HomeFriendsFragmentPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {

    /**
     * Each call builds a new fragment; any position other than 1, such as 5, gives a message page.
     */
    override fun getItem(position: Int): BaseFragment {
        return when (position) {
            FIRST_POSITION -> {
                HomeFriendsMessagePagerFragment()
            }
            SECOND_POSITION -> {
                HomeFriendsFeedGroupPagerFragment()
            }
            else -> HomeFriendsMessagePagerFragment()
        }
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }
    companion object {
        const val FIRST_POSITION = 0
        const val SECOND_POSITION = 1
        const val PAGE_COUNT = 2
    }
}
