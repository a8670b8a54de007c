/*
 * Supplies the four home pages by position, and HomeFragment selects them by the same numbers 0 to
 * 3. getItem builds a new fragment whenever the pager asks for one.
 */
package com.drarivio.pati.ui.home

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.base.BaseLazyFragment
import com.drarivio.pati.ui.home.friend.HomeFriendsFragment
import com.drarivio.pati.ui.home.party.HomePartyFragment
import com.drarivio.pati.ui.home.surprisebox.HomeSurpriseBoxFragment
import com.drarivio.pati.ui.home.task.HomeNewTaskFragment

class MainPagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fm, behavior) {
    companion object TitleHelper {
        const val POSITION_PARTY = 0
        const val POSITION_SURPRISE_BOX = 1
        const val POSITION_NEW_TASK = 2
        const val POSITION_FRIENDS = 3
        private const val PAGE_COUNT = 4
        /**
         * The friends page has an empty title, and any unknown position gets the party page's
         * title.
         */
        fun getTitle(position: Int): String {
            return when (position) {
                POSITION_FRIENDS -> {
                    ""
                }
                POSITION_SURPRISE_BOX -> "盲盒商店"
                POSITION_NEW_TASK -> "赏金任务"
                else -> "奇妙派对"
            }
        }
    }

    /**
     * Unknown positions fall back to the party page; every fragment gets an empty arguments
     * Bundle.
     */
    override fun getItem(position: Int): BaseFragment {
        val fragment: BaseLazyFragment<*> = when (position) {
            POSITION_SURPRISE_BOX -> HomeSurpriseBoxFragment()
            POSITION_FRIENDS -> {
                HomeFriendsFragment()
            }
            POSITION_PARTY -> HomePartyFragment()
            POSITION_NEW_TASK -> {
                HomeNewTaskFragment()
            }
            else -> HomePartyFragment()
        }
        fragment.arguments = Bundle()
        return fragment
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }
}
