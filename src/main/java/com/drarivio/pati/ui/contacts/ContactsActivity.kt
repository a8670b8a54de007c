/*
 * Hosts a three-page pager of followed users, fans and groups, kept in step with a radio group of
 * matching tabs. Checking a radio button sets the pager page, and selecting a page checks the
 * matching button, both using index 0, 1 and 2 for followed, fans and group. Tab titles show
 * counts cached in fields that start at zero. They are rendered once in onCreate and again
 * whenever initUser receives a user with a token.
 */
package com.drarivio.pati.ui.contacts

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.RadioGroup
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.viewpager.widget.ViewPager
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.ChatFriendsContactsLayoutBinding
import com.drarivio.pati.model.Self
import com.drarivio.pati.ui.contacts.adapter.ContactsFragmentAdapter
import com.drarivio.pati.annotation.PageTrack
import com.drarivio.pati.account.UserManager

@PageTrack
class ContactsActivity : BaseStatsActivity<ChatFriendsContactsLayoutBinding>(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    companion object {
        const val TAG = "ChatFriendsContactsActivity"

        const val TAB_FOLLOWED = 0x0
        const val TAB_FANS = 0x1
        const val TAB_GROUP = 0x2
    }


    private lateinit var adapter: ContactsFragmentAdapter

    // 缓存用户数据
    private var focusCount = 0
    private var fansCount = 0
    private var groupCount = 0

    /**
     * 格式化数字，>999显示为K
     */
    private fun formatCount(count: Int): String {
        // Integer division truncates, so 1500 shows as "1K", 1999 also as "1K", and 999 stays
        // "999".
        return if (count > 999) "${count / 1000}K" else count.toString()
    }

    /**
     * 更新标签栏显示
     */
    private fun updateTabTitles() {
        // Each title string is a format pattern that takes the formatted count as its argument.
        binding.friendContactsFollowedRb.text =
            String.format(getString(R.string.home_chat_friends_contacts_followed_title), formatCount(focusCount))
        binding.friendsContactsFansRb.text =
            String.format(getString(R.string.home_chat_friends_contacts_fans_title), formatCount(fansCount))
        binding.friendsContactsGroupRb.text =
            String.format(getString(R.string.home_chat_friends_contacts_group_title), formatCount(groupCount))
    }

    override fun initPageNameAndReferPageName() {
        pageName = "friendsListPage"
    }

    override fun initUser(self: Self) {
        // A user without a token leaves the previous counts and titles unchanged.
        if (self.token != null) {
            focusCount = self.focusCount
            fansCount = self.fansCount
            groupCount = self.groupCount
            updateTabTitles()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            // Setting currentItem leads to onPageSelected, which checks the button that is already
            // checked. Re-checking a checked button fires no new change event, and setting the
            // current page again is ignored, so the two listeners do not loop.
            R.id.friend_contacts_followed_rb -> binding.chatFriendsContactsVp.currentItem = TAB_FOLLOWED
            R.id.friends_contacts_fans_rb -> binding.chatFriendsContactsVp.currentItem = TAB_FANS
            R.id.friends_contacts_group_rb -> binding.chatFriendsContactsVp.currentItem = TAB_GROUP
        }
    }

    override fun onClick(view: View) {
        if (view == binding.toolbarBack) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding.click = this
        // With this behavior only the visible page reaches the resumed state, and the other pages
        // stop at started.
        adapter = ContactsFragmentAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        binding.chatFriendsContactsVp.adapter = adapter
        binding.chatFriendsContactsVp.addOnPageChangeListener(this)
        // A limit of 2 keeps both other pages alive from any of the three positions, so no page is
        // destroyed while swiping.
        binding.chatFriendsContactsVp.offscreenPageLimit = 2
        binding.chatFriendsContactsRg.setOnCheckedChangeListener(this)

        // 显示缓存的数量
        updateTabTitles()

        UserManager.refresh()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> binding.friendContactsFollowedRb.isChecked = true
            1 -> binding.friendsContactsFansRb.isChecked = true
            2 -> binding.friendsContactsGroupRb.isChecked = true
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
