/*
 * Supplies the two pages of a create-room pager: GAME_PAGE builds CreateChatRoomGameFragment and
 * HOMELAND_PAGE builds CreateChatRoomHomelandFragment. As a FragmentStatePagerAdapter, getItem is
 * asked for a new fragment whenever the pager needs one. Any position other than HOMELAND_PAGE
 * yields the game page.
 */
package com.drarivio.pati.ui.home.createroom

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.drarivio.pati.base.BaseFragment

class CreateRoomFragmentPagerAdapter (fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior)  {

    companion object {
        const val GAME_PAGE = 0
        const val HOMELAND_PAGE = 1
    }

    override fun getItem(position: Int): BaseFragment {
        return when (position) {
            GAME_PAGE -> CreateChatRoomGameFragment()
            HOMELAND_PAGE -> CreateChatRoomHomelandFragment()
            else -> CreateChatRoomGameFragment()
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
