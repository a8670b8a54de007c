/*
 * Tests the friends tab. The IM store is first seeded through imHolds, then home's chat entry is
 * tapped. The test checks the conversation rows, their last message and unread count, the notice
 * entry, and the feed-group page that the header tabs turn to. Rows are found by their title text
 * through AppRun.withText. Intents are read with nextStartedActivity, which takes each one off the
 * queue, so every check sees the next intent that was started. imHolds is shared with
 * FriendsEmptyListsTest.
 */
package com.drarivio.pati.ui.home.friend

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.chat.notice.SystemNoticeActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.RichContentMessage
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The friends tab: the IM's conversations with their last message and unread count, the notice entries, the feed groups. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FriendsPageTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    @Test
    fun friendsTabShowsConversationsNoticesAndFeedGroups() {
        // Two text messages come from 10002 and one rich message comes from 5874317, which the
        // list titles System notice. So 10002's row should show the later text and an unread count
        // of 2.
        imHolds("10001",
            "10002" to TextMessage.obtain("first"), "10002" to TextMessage.obtain("hello Mia"),
            "5874317" to RichContentMessage.obtain("Welcome gift", "", "", ""))
        val main = AppRun.home()
        main.findViewById<View>(R.id.home_chat_parent).performClick()
        // The wait filters on the title view, because the same names can appear in other views.
        AppRun.waitFor("the conversations") { listOf("Leo", "System notice").all { t -> AppRun.withText(t).any { it.id == R.id.title } } }
        // The loaded list reaches the page once, each conversation once, and the page stays on Messages.
        val pager = main.findViewById<ViewPager>(R.id.friendViewPager)
        assertEquals(0, pager.currentItem)
        // Two rows: one per sender, even though 10002 sent two messages.
        assertEquals(2, pager.findViewById<RecyclerView>(R.id.recycleView).adapter!!.itemCount)

        val leo = row("Leo")
        assertEquals("hello Mia", leo.findViewById<TextView>(R.id.summary).text.toString())
        assertEquals("2", leo.findViewById<TextView>(R.id.unreadCount).text.toString())
        assertEquals("Welcome gift", row("System notice").findViewById<TextView>(R.id.summary).text.toString())

        row("System notice").performClick()
        // nextStartedActivity takes this intent off the queue, so the chat check below reads the
        // intent that the next tap starts.
        assertEquals(SystemNoticeActivity::class.java.name, shadowOf(AppRun.app).nextStartedActivity.component!!.className)
        leo.performClick()
        val chat = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(10002L, chat.getLongExtra("conversation_uid", 0))

        // The header's tabs turn the pages, each with its underline under it.
        tab(main, R.id.home_fragment_chat_recommend_btn, R.id.home_fragment_chat_recommend_indicator, 1)
        AppRun.waitFor("feed groups") { AppRun.withText("Board game club").isNotEmpty() }
        tab(main, R.id.home_fragment_chat_message_btn, R.id.home_fragment_chat_message_indicator, 0)
        // The tabs are tapped away and back to check that they turn the pages both ways, not only
        // once.
        tab(main, R.id.home_fragment_chat_recommend_btn, R.id.home_fragment_chat_recommend_indicator, 1)
        assertEquals(listOf<View>(), AppRun.withText("Karaoke lovers")) // joined already

        // Night owls' owner keeps Mia out; Board game club takes her in and its chat opens
        join("Night owls")
        // The refusal is recognised by the blacklist toast's text.
        AppRun.waitFor("refusal") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.join_chat_group_fail_by_black) }
        join("Board game club")
        // Each poll takes one intent off the queue until one carries the group's id, 502, as its
        // conversation uid.
        AppRun.waitFor("group chat") { shadowOf(AppRun.app).nextStartedActivity?.getLongExtra("conversation_uid", 0) == 502L }
        // The membership is confirmed on the backend's first page of 20 groups, not only on the
        // screen.
        assertTrue(502L in ApiClient.patiApi.getGroupList(1, 20).blockingGet().data!!.map { it.id })
    }

    /** Taps the header's tab [button]: the friends pager turns to [page], and [underline] stands under [button]. */
    private fun tab(main: android.app.Activity, button: Int, underline: Int, page: Int) {
        val tapped = main.findViewById<View>(button)
        tapped.performClick()
        // The pager turns asynchronously, so the test waits for it before checking the underline.
        AppRun.waitFor("page $page") { main.findViewById<ViewPager>(R.id.friendViewPager).currentItem == page }
        val line = main.findViewById<View>(underline)
        // The underline must be visible and lined up with the tapped button's left edge.
        AppRun.waitFor("underline $page") { line.isShown && line.left == tapped.left }
        // The underline must not overlap the button; it sits at or below the button's bottom.
        assertTrue(line.top >= tapped.bottom)
    }

    private fun join(group: String) =
        (AppRun.withText(group).single().parent as View).findViewById<View>(R.id.chat_group_join_tv).performClick()

    /**
     * The row is the parent of the one title view with that text; single fails if there are none
     * or several.
     */
    private fun row(title: String): View = AppRun.withText(title).single { it.id == R.id.title }.parent as View

    companion object {
        /** The IM server's side: [uid]'s store emptied, then each (sender, content) arrives for [uid] as a private message. */
        fun imHolds(uid: String, vararg messages: Pair<String, MessageContent>) {
            val im = RongIMClient.getInstance()
            (RongIMClient::class.java.getDeclaredField("stores").apply { isAccessible = true }.get(im) as MutableMap<*, *>).remove(uid)
            // The connect result is ignored; only the connection as this uid is needed before
            // messages arrive.
            RongIMClient.connect("$uid:seed", object : RongIMClient.ConnectCallback() {
                override fun onSuccess(userId: String) {}
                override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {}
            })
            // Each sender is passed as both the target id and the sender id, so every sender gets
            // its own private conversation.
            messages.forEach { (from, content) -> im.receiveMessage(Conversation.ConversationType.PRIVATE, from, from, content) }
            // Lets the messages be delivered before the caller builds the UI.
            AppRun.idle()
        }
    }
}
