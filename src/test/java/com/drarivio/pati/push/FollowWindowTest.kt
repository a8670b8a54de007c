/*
 * Delivers a RongIM text message whose extra carries the FOCUS_MSG action, as if sent by another
 * user, then checks the follow window that the app shows over the screen. Waits go through
 * AppRun.waitFor because the window, the follow-back call and the user lookups finish off the test
 * thread.
 */
package com.drarivio.pati.push

import android.widget.TextView
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import com.drarivio.pati.ui.window.FollowMessageManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The IM message that tells of a new follower shows the floating follow window over the app. */
@RunWith(RobolectricTestRunner::class)
class FollowWindowTest {

    @After
    fun stop() = AppRun.stopBackend()

    @Test
    fun newFollowerShowsTheFollowWindowWhoseButtonFollowsBack() {
        AppRun.startBackend()
        val main = AppRun.home("13800000003") // Mia follows Ava, who follows nobody
        // data is null here, yet the window must show Mia, so the name has to come from the sender
        // id 10001.
        val text = TextMessage.obtain("Mia followed you").apply { extra = """{"action":"FOCUS_MSG","data":null}""" }
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, "10001", "10001", text)
        // One second lets the message listener run before polling starts.
        AppRun.advance(2)
        AppRun.waitFor("follow window") { AppRun.shown(R.id.follow_sure) != null }
        assertEquals("Mia", (AppRun.shown(R.id.follow_name) as TextView).text.toString())
        AppRun.shown(R.id.follow_sure)!!.performClick()
        AppRun.waitFor("window closed") { AppRun.shown(R.id.follow_sure) == null }
        // Polls the backend until user 10001 shows as followed, which proves that the button
        // called the follow API.
        AppRun.waitFor("followed back") { runBlocking { ApiClient.coroutineService.getUserInfo(10001).data?.followed == true } }
        assertTrue(runBlocking { ApiClient.coroutineService.getUserInfo(10001).data!!.friend } == 3)
    }

    @Test
    fun confirmingTheFirstOfTwoFollowWindowsFollowsItsUserAndTheNextCanBeConfirmed() {
        AppRun.startBackend()
        val main = AppRun.home("13800000003") // Ava follows nobody; Mia and Leo follow her
        // Both messages carry the same extra, and only the sender id differs.
        fun followed(uid: String) = RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, uid, uid,
            TextMessage.obtain("followed you").apply { extra = """{"action":"FOCUS_MSG","data":null}""" })
        fun shownName() = (AppRun.shown(R.id.follow_name) as? TextView)?.text?.toString()
        followed("10001")
        AppRun.waitFor("Mia's window") { shownName() == "Mia" }
        followed("10002")
        // Leo's message waits in FollowMessageManager's queue while Mia's window is shown.
        AppRun.waitFor("Leo's message queued") { FollowMessageManager.isNotEmpty() }
        AppRun.shown(R.id.follow_sure)!!.performClick()
        // Confirming Mia's window takes Leo's message from the queue, and his window then shows.
        AppRun.waitFor("Leo's window") { shownName() == "Leo" }
        AppRun.waitFor("Mia followed back") { runBlocking { ApiClient.coroutineService.getUserInfo(10001).data?.followed == true } }
        // Half a second more, so any follow of Leo wrongly set off by the first click would reach
        // the backend before the check.
        AppRun.advance(1)
        assertFalse(runBlocking { ApiClient.coroutineService.getUserInfo(10002).data!!.followed })
        assertNotNull("Leo's window has its follow button", AppRun.shown(R.id.follow_sure))
    }
}
