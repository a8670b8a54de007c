package com.drarivio.pati.push

import android.widget.TextView
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
        val text = TextMessage.obtain("Mia followed you").apply { extra = """{"action":"FOCUS_MSG","data":null}""" }
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, "10001", "10001", text)
        AppRun.advance(2)
        AppRun.waitFor("follow window") { AppRun.shown(R.id.follow_sure) != null }
        assertEquals("Mia", (AppRun.shown(R.id.follow_name) as TextView).text.toString())
        AppRun.shown(R.id.follow_sure)!!.performClick()
        AppRun.waitFor("window closed") { AppRun.shown(R.id.follow_sure) == null }
        AppRun.waitFor("followed back") { runBlocking { ApiClient.coroutineService.getUserInfo(10001).data?.followed == true } }
        assertTrue(runBlocking { ApiClient.coroutineService.getUserInfo(10001).data!!.friend } == 3)
    }
}
