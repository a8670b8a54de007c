/*
 * Covers ContactsActivity's followed, fans and groups tabs against the backend. Each test opens
 * contacts from home, waits for visible names collected by allShown(), taps follow buttons and
 * confirms in a dialog, then reads the followed list back with followedOnBackend(). open() also
 * sets the contacts field, so every helper works on the most recently opened activity. Reopening
 * contacts shows that the lists come from the backend, not from the closed activity.
 */
package com.drarivio.pati.ui.contacts

import android.view.View
import android.widget.TextView
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.sytaren.view.OverlapStrokeTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Contacts: followed, fans and groups from the backend; unfollow and follow from the fans list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ContactsTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    @Test
    fun listsComeFromTheBackendAndFollowChangesThem() {
        val main = AppRun.home()
        open(main)
        // Names are sorted before comparing, so the row order on screen does not matter.
        AppRun.waitFor("followed") { shownNames() == listOf("Ava", "Leo") }

        contacts.findViewById<View>(R.id.friends_contacts_fans_rb).performClick()
        AppRun.waitFor("fans") { shownNames(fans = true) == listOf("Leo") }
        // followButton() takes the first matching view, and the fans list has one row here.
        assertEquals("Following", followButton().text.toString())
        followButton().performClick()
        AppRun.withText("Confirm").single().performClick()
        AppRun.waitFor("unfollowed") { followButton().text.toString() == "Follow" }
        // After unfollowing 10002, the backend follows only 10003.
        assertEquals(listOf(10003L), followedOnBackend())

        contacts.findViewById<View>(R.id.friends_contacts_group_rb).performClick()
        AppRun.waitFor("groups") { AppRun.withText("Karaoke lovers").isNotEmpty() }

        // The reopened activity must load the changed lists: 10002 no longer followed, and its fan
        // row offers Follow.
        contacts.finish()
        open(main)
        AppRun.waitFor("followed again") { shownNames() == listOf("Ava") }
        contacts.findViewById<View>(R.id.friends_contacts_fans_rb).performClick()
        AppRun.waitFor("fans again") { shownNames(fans = true) == listOf("Leo") && followButton().text.toString() == "Follow" }
        followButton().performClick()
        AppRun.waitFor("followed") { followButton().text.toString() == "Following" }
        // Sorted because the backend's order is not checked.
        assertEquals(listOf(10002L, 10003L), followedOnBackend().sorted())
    }

    @Test
    fun unfollowConfirmedAfterABackClosedDialogUnfollowsTheTappedRow() {
        AppRun.signIn("13800000003")
        // As 13800000003, also follow 10001, so this user has two fans that it follows.
        ApiClient.patiApi.follow(10001).blockingGet() // Ava follows Mia too, so Mia has two fans that she follows
        val main = AppRun.home()
        open(main)
        contacts.findViewById<View>(R.id.friends_contacts_fans_rb).performClick()
        AppRun.waitFor("fans") { shownNames(fans = true) == listOf("Ava", "Leo") }
        // Finds the one visible row whose name matches and returns that row's follow button.
        fun button(name: String) = allShown(contacts.window.decorView, R.id.root_view)
            .single { it.findViewById<TextView?>(R.id.friend_fans_name_tv)?.text?.toString() == name }
            .findViewById<OverlapStrokeTextView>(R.id.friend_fans_follow_btn)
        button("Leo").performClick()
        // Back closes the first confirm dialog without unfollowing.
        ShadowDialog.getLatestDialog().onBackPressed()
        button("Ava").performClick()
        // Confirming the second dialog must unfollow the row tapped last; the row whose dialog was
        // dismissed keeps Following.
        AppRun.withText("Confirm").single().performClick()
        AppRun.waitFor("Ava unfollowed") { button("Ava").text.toString() == "Follow" }
        assertEquals("Following", button("Leo").text.toString())
        assertEquals(listOf(10002L), followedOnBackend())
    }

    /**
     * Stores the new activity in contacts, which every other helper reads.
     */
    private fun open(main: android.app.Activity) = main.findViewById<View>(R.id.home_contacts_btn).performClick()
        .let { AppRun.nextActivity() as ContactsActivity }.also { contacts = it }

    private lateinit var contacts: ContactsActivity

    /** The names in the followed list (or with [fans], the fans list). */
    private fun shownNames(fans: Boolean = false): List<String> = allShown(contacts.window.decorView,
        if (fans) R.id.friend_fans_name_tv else R.id.friend_followed_name).map { (it as TextView).text.toString() }.sorted()

    /**
     * findViewById returns the first match only, so this suits a single fan row.
     */
    private fun followButton() = contacts.window.decorView.findViewById<OverlapStrokeTextView>(R.id.friend_fans_follow_btn)

    /**
     * Depth-first over the tree, adding a ViewGroup itself after its children; only views with the
     * given id that are shown are kept.
     */
    private fun allShown(root: View, id: Int): List<View> =
        if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { allShown(root.getChildAt(it), id) } + listOfNotNull(root.takeIf { it.id == id && it.isShown })
        else listOfNotNull(root.takeIf { it.id == id && it.isShown })

    /**
     * Asks for up to 50 followed users and keeps their uids.
     */
    private fun followedOnBackend() = ApiClient.patiApi.getFollowedList(-1L, 50).blockingGet().data!!.map { it.uid }
}
