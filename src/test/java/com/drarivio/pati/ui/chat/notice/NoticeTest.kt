/*
 * Covers the notice screens by feeding IM messages to the signed-in user and opening their lists,
 * either directly or through a push payload that MainActivity routes. start() signs in a new phone
 * for every test and drains the queue of started activities, so the activity assertions see only
 * what the test opens. systemNotices() and claim() run in order: first a give-home message is
 * stored and SystemNoticeActivity is opened, then the row's pop-up is accepted until the row shows
 * the claimed label. rows() and texts() read only the rows attached to the RecyclerView and every
 * TextView beneath them.
 */
package com.drarivio.pati.ui.chat.notice

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.model.RongIMPushOptionRcBean
import com.drarivio.pati.ui.MainActivity
import com.google.gson.Gson
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.RichContentMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pati.backend.BackendServer

/** The notice lists: system notices (give-home), anonymous friends, live starts, wishing-well awards. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoticeTest {
    /**
     * Kept in the companion so the count survives the new test instance JUnit creates for each
     * test.
     */
    companion object {
        /** Each test signs in a new user, so no test sees another's messages. */
        private var phones = 0
    }

    @Before
    fun start() {
        AppRun.startBackend()
        // Each test uses a new phone: the first gives "1380000" + 1000 = "13800001000", the next
        // "13800001001".
        AppRun.home("1380000" + (1000 + phones++))
        // Waits for any IM user id, since the id for these generated phones is not checked.
        AppRun.waitFor("IM connection") { RongIMClient.getInstance().currentUserId != null }
        // Empties Robolectric's queue of started activities, so later peeks only see activities
        // the test itself starts.
        while (shadowOf(AppRun.app).nextStartedActivity != null) Unit
    }

    @After
    fun stop() = AppRun.stopBackend()

    /**
     * The sender serves as both target and sender id of a private conversation; !! fails if
     * receiveMessage returns null.
     */
    private fun receive(sender: String, content: MessageContent) =
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, sender, sender, content)!!

    /** A tapped IM push of [targetId]: MainActivity's page route opens its screen. */
    private fun openByRoute(targetId: String): Activity {
        // Serializes a text-message push option with targetId in two of its fields, passed as the
        // "rc" extra the page route reads.
        val rc = Gson().toJson(RongIMPushOptionRcBean("1", null, targetId, "RC:TxtMsg", "p1", "", targetId))
        Robolectric.buildActivity(MainActivity::class.java, Intent(AppRun.app, MainActivity::class.java).putExtra("rc", rc)).setup().visible()
        AppRun.waitFor("the push's screen") { shadowOf(AppRun.app).peekNextStartedActivity() != null }
        // Takes the routed activity and advances the clock one step so its list can load.
        return AppRun.nextActivity().also { AppRun.advance(1) }
    }

    /**
     * Only the children currently attached to the RecyclerView, not every adapter item.
     */
    private fun rows(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The texts shown in [view] and its descendants. */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    /** Receives a give-home notice of [key] and opens the system notices as the friends page's entry does. */
    private fun systemNotices(key: String, title: String): Activity {
        // extra is JSON whose "data" is itself a JSON string, so the key and props are nested as
        // an encoded string, not as an object.
        val extra = Gson().toJson(mapOf("code" to 200, "data" to """{"key":"$key","props":[{"name":"Sofa","count":2},{"name":"Lamp","count":1}]}"""))
        // Sent from 5874317, the same uid SystemNoticeActivity is opened with next, so the notice
        // lands in that list.
        receive("5874317", RichContentMessage.obtain(title, "", "", "").apply { this.extra = extra })
        val notices = Robolectric.buildActivity(SystemNoticeActivity::class.java, Intent(AppRun.app, SystemNoticeActivity::class.java)
            .putExtra("conversation_uid", 5874317L).putExtra("chat_open_from_unity", false)).setup().visible().get()
        AppRun.waitFor("notice row") { AppRun.withText(title).isNotEmpty() }
        return notices
    }

    /** Claims the notice [title] through its pop-up; its row then shows it as claimed. */
    private fun claim(notices: Activity, title: String) {
        val row = rows(notices, R.id.rv).first { title in texts(it) }
        // Before claiming, the row's receive area must show the system_notice_receive label.
        assertTrue(notices.getString(R.string.system_notice_receive) in texts(row.findViewById(R.id.receive)))
        row.findViewById<View>(R.id.content_container).performClick()
        // The pop-up lists the notice's props, so a prop name appearing means it has opened.
        AppRun.waitFor("give-home pop-up") { AppRun.withText("Sofa").isNotEmpty() }
        AppRun.shown(R.id.accept_container)!!.performClick()
        AppRun.waitFor("claimed") {
            rows(notices, R.id.rv).any { title in texts(it) && notices.getString(R.string.system_notice_received) in texts(it) }
        }
    }

    /**
     * The key is claimed on the backend first with code 200; the claim flow must still end with
     * the row showing the received label.
     */
    @Test
    fun giveHomeNoticeThatTheBackendGaveAlreadyShowsAsReceived() {
        assertEquals(200, runBlocking { ApiClient.coroutineService.receive("home-gift-2") }.code)
        claim(systemNotices("home-gift-2", "Another gift"), "Another gift")
    }

    @Test
    fun liveStartEntryAsksToEnterItsRoom() {
        receive("1", RichContentMessage.obtain("Friday karaoke is live", "Come and sing", "", "").apply {
            // An extra with action "1" and data "20001"; tapping the row below must send a
            // /room/join request to the backend.
            extra = """{"action":"1","data":"20001"}"""
            userInfo = UserInfo("10001", "Mia", null)
        })
        // Routes a push for target "1", which must open LiveStartListActivity.
        val list = openByRoute("1")
        assertTrue(list is LiveStartListActivity)
        AppRun.waitFor("live start row") { AppRun.withText("Friday karaoke is live").isNotEmpty() }
        rows(list, R.id.recyclerView).first { "Friday karaoke is live" in texts(it) }.performClick()
        AppRun.waitFor("room entry asked") { "/room/join" in BackendServer.requests() }
    }

    @Test
    fun emptyNoticeListShowsNoRows() {
        // the IM replacement keeps a user's messages across tests: drop this conversation's
        val im = RongIMClient.getInstance()
        // The IM client keeps a user's messages across tests, so this conversation's history is
        // deleted first; errors are ignored.
        im.getHistoryMessages(Conversation.ConversationType.PRIVATE, "2682794", -1, 100, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(t: List<Message>) = im.deleteMessages(t.map { it.messageId }.toIntArray(), null)
            override fun onError(errorCode: RongIMClient.ErrorCode) = Unit
        })
        // Lets the history callback and deletion run before the route opens the list.
        AppRun.idle()
        val list = openByRoute("2682794")
        AppRun.advance(1)
        // With no messages, the routed list has no rows after one more clock step.
        assertEquals(0, list.findViewById<RecyclerView>(R.id.rv).childCount)
    }
}
