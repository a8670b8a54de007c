/*
 * Checks that lists with nothing to show display the layout with id empty_include.
 * FriendsPageTest.imHolds is called with no messages, which empties the signed-in user's IM store,
 * so the friends tab has no conversations. In contacts, the followed page is empty while the fans
 * page has one entry. emptyShown counts the visible empty layouts in a view tree, so each check
 * expects exactly one, or none for fans.
 */
package com.drarivio.pati.ui.home.friend

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.contacts.ContactsActivity
import com.drarivio.pati.ui.contacts.FansFragment
import com.drarivio.pati.ui.contacts.FollowedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Empty lists show their empty layouts: a user without conversations on the friends tab, one who follows nobody in contacts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FriendsEmptyListsTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    @Test
    fun emptyListsShowTheirEmptyLayouts() {
        AppRun.signIn("13800000003") // Ava follows nobody
        // No messages are passed, so the user's IM store is only cleared and the friends tab has
        // no conversations.
        FriendsPageTest.imHolds(UserManager.getUserId().toString())
        // The clock is advanced so home's startup work settles before the friends tab is opened.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().also { AppRun.advance(4) }
        main.findViewById<View>(R.id.home_chat_parent).performClick()
        // With no conversations, the pager is expected to move itself to page 1, the groups. The
        // nullable lookup lets the poll run before the pager exists.
        AppRun.waitFor("an empty list turns to the groups") { main.findViewById<ViewPager?>(R.id.friendViewPager)?.currentItem == 1 }
        val pager = main.findViewById<ViewPager>(R.id.friendViewPager)
        assertEquals(1, emptyShown(pager))
        // findViewById returns the first swipeRefreshLayout in the pager's tree, and that list is
        // expected to be hidden.
        assertEquals(View.GONE, pager.findViewById<View>(R.id.swipeRefreshLayout).visibility)

        main.findViewById<View>(R.id.home_contacts_btn).performClick()
        val contacts = AppRun.nextActivity() as ContactsActivity
        // single throws when there is no fragment of that class, or more than one.
        fun page(cls: Class<*>) = contacts.supportFragmentManager.fragments.single { cls.isInstance(it) }.requireView()
        AppRun.waitFor("followed empty") { emptyShown(page(FollowedFragment::class.java)) == 1 }
        contacts.findViewById<View>(R.id.friends_contacts_fans_rb).performClick()
        AppRun.waitFor("fans") { page(FansFragment::class.java).findViewById<android.widget.TextView>(R.id.friend_fans_name_tv)?.text == "Mia" }
        // The fans list has an entry, so no empty layout may be visible in it.
        assertEquals(0, emptyShown(page(FansFragment::class.java)))
    }

    /**
     * Counts 1 for this view if it is a visible empty_include, plus the counts of all its
     * children; a view that is not a ViewGroup adds only itself. isShown is false under a hidden
     * ancestor. So a tree with one visible empty layout and one under a GONE parent counts 1.
     */
    private fun emptyShown(v: View): Int = (if (v.id == R.id.empty_include && v.isShown) 1 else 0) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).sumOf { emptyShown(g.getChildAt(it)) } } ?: 0)
}
