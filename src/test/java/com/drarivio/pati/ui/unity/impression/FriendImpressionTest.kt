/*
 * Checks the screen that lists the user's IM friends and the impression request it sends to one of
 * them. The test seeds the IM with three conversations and opens home, then builds the impression
 * activity directly. Once the friend rows load, a click on Leo's row must start the chat with uid
 * 10002 and finish the impression screen. It must also leave one ImpressionMessage in that private
 * conversation. The backend starts and stops around the test, so the seeded conversations do not
 * carry over into other tests.
 */
package com.drarivio.pati.ui.unity.impression

import android.content.Intent
import android.view.View
import com.drarivio.pati.AppRun
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.chat.utils.ImpressionMessage
import com.drarivio.pati.ui.home.friend.FriendsPageTest
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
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

/** The impression list: the user's friends from the IM; a tap asks that friend for an impression and opens the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FriendImpressionTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    @Test
    fun listsFriendsAndSendsTheImpressionAsk() {
        // The first id has no message, while 10002 and 10003 each carry a text; the assertions
        // below tie Leo's row to 10002.
        FriendsPageTest.imHolds("10001", "10002" to TextMessage.obtain("hi"), "10003" to TextMessage.obtain("hey"))
        AppRun.home()
        // As the room page opens it (UnityPlayerActivity.showImpressionShare, share item 1010).
        val impression = Robolectric.buildActivity(FriendImpressionActivity::class.java,
            Intent(AppRun.app, FriendImpressionActivity::class.java)).setup().visible().get()
        AppRun.waitFor("friends") { AppRun.withText("Leo").isNotEmpty() && AppRun.withText("Ava").isNotEmpty() }

        // findViewsWithText fills the list with every view whose text matches, and single() fails
        // if Leo appears more than once; the click goes to the label's parent, the whole row.
        val leo = ArrayList<View>().also { impression.window.decorView.findViewsWithText(it, "Leo", View.FIND_VIEWS_WITH_TEXT) }
        (leo.single().parent as View).performClick()
        AppRun.idle()
        val chat = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(10002L, chat.getLongExtra("conversation_uid", 0))
        assertTrue(impression.isFinishing)
        var sent: List<Message> = emptyList()
        // Fetches one message from Leo's private conversation; the callback only stores it, and
        // the idle call below lets the callback run before the assertion reads it.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "10002", -1, 1,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>) { sent = t }
                override fun onError(errorCode: RongIMClient.ErrorCode) {}
            })
        AppRun.idle()
        // single() also fails on an empty result, so a request that never arrived fails here
        // instead of passing unnoticed.
        assertEquals("What do you think of Mia?", (sent.single().content as ImpressionMessage).title)
    }
}
