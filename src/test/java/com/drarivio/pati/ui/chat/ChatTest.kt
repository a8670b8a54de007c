/*
 * Drives the chat screens end to end under Robolectric. Each test starts the backend, signs a user
 * in with home(), opens a ChatActivity or the conversation list by Intent, and pushes incoming
 * messages through the IM client's receiveMessage. It then waits on the view tree and on what the
 * IM client stored. chat() builds the extras the friends tab passes, send() types and taps
 * publish, and answer() turns IM callbacks into a blocking value so stored() and unread() can
 * check persistence. shown() and row() find a text in one activity's window and climb to its list
 * row.
 */
package com.drarivio.pati.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.chat.group.ChatGroupManageActivity
import com.drarivio.pati.ui.chat.utils.SharePartyMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Chat from the app's start: conversations, private and group chat, through the IM replacement and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatTest {
    /**
     * A getter rather than a stored value, so every use asks RongIMClient for its current
     * instance, including after the disconnect and reconnect in the failed-message test.
     */
    private val rong get() = RongIMClient.getInstance()
    /**
     * Assigned only by home(); chat() starts activities from it, so calling chat() before home()
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /**
     * Each test gets a freshly started backend, and stop() shuts it down afterwards.
     */
    @Before
    fun start() = AppRun.startBackend()

    @After
    fun stop() = AppRun.stopBackend()

    /** Signs in [phone] on home and waits for the IM connection. */
    private fun home(phone: String = "13800000001") {
        main = AppRun.home(phone)
        // The expected IM user id is "1000" plus the phone's last digit, so the default
        // "13800000001" waits for "10001".
        AppRun.waitFor("IM connected") { rong.currentUserId == "1000" + phone.last() }
    }

    /** Opens a chat the way the friends tab's message list does. */
    private fun chat(uid: Long, type: Int = ChatActivity.TYPE_PRIVATE, name: String? = null): ChatActivity {
        // Both "open from" flags are false and fromPage names the friends page, so the chat opens
        // as it does from the friends tab's list; name may be null for private chats.
        main.startActivity(Intent(main, ChatActivity::class.java).putExtras(bundleOf(
            "conversation_uid" to uid, "conversation_name" to name, "conversation_type" to type,
            "chat_open_from_unity" to false, "chat_open_from_conversation_page" to false, "fromPage" to "homeFriendsPage")))
        // The cast fails at once if the intent opened anything other than a ChatActivity.
        return AppRun.nextActivity() as ChatActivity
    }

    /**
     * Calls the IM method with a callback that records the success value and sets done, then
     * drives the looper until done. A success carrying null returns null, because done, not the
     * stored value, ends the wait.
     */
    private fun <T> answer(call: (RongIMClient.ResultCallback<T>) -> Unit): T {
        // A one-element array gives the anonymous callback somewhere to write its result.
        val result = arrayOfNulls<Any>(1)
        var done = false
        call(object : RongIMClient.ResultCallback<T>() {
            override fun onSuccess(t: T) { result[0] = t; done = true }
            // error() throws IllegalStateException with the error code, so an IM failure is never
            // mistaken for an answer.
            override fun onError(errorCode: RongIMClient.ErrorCode) = error(errorCode)
        })
        AppRun.waitFor("IM answer") { done }
        @Suppress("UNCHECKED_CAST")
        return result[0] as T
    }

    /**
     * Reads the unread count of a private conversation through answer(); used with waitFor,
     * because reads and clears apply asynchronously.
     */
    private fun unread(id: String) = answer<Int> { rong.getUnreadCount(ConversationType.PRIVATE, id, it) }

    /**
     * Asks for up to 100 messages starting from the newest (-1) and keeps only the text of
     * TextMessage contents, so party cards and other types are dropped.
     */
    private fun stored(id: String, type: ConversationType = ConversationType.PRIVATE) =
        answer<List<Message>> { rong.getHistoryMessages(type, id, -1, 100, it) }.mapNotNull { (it.content as? TextMessage)?.content }

    /**
     * withText can return views from other windows, such as dialogs or activities underneath.
     * Comparing rootView with this activity's decor view keeps only this screen's matches.
     */
    private fun shown(text: String, activity: android.app.Activity) =
        AppRun.withText(text).filter { it.rootView === activity.window.decorView }

    /** The list row that holds [view]. */
    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    private fun send(chat: ChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.input).setText(text)
        chat.findViewById<View>(R.id.publishBtn).performClick()
        // Runs pending work so the send and the list update happen before the caller checks.
        AppRun.idle()
    }

    /**
     * Acts on the most recently shown dialog, which must be an AlertDialog, or the cast fails.
     */
    private fun dialogButton(which: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()

    @Test
    fun conversationListShowsLastMessageTimeAndUnreadCountAndOpeningClearsIt() {
        home()
        // Clears earlier unread state so the two messages below give an unread count of exactly
        // "2".
        rong.clearMessagesUnreadStatus(ConversationType.PRIVATE, "10003", null)
        rong.receiveMessage(ConversationType.PRIVATE, "10003", "10003", TextMessage.obtain("are you coming?"))
        rong.receiveMessage(ConversationType.PRIVATE, "10003", "10003", TextMessage.obtain("see you at eight"))
        // This entry opens with chat_open_from_unity set to true, unlike chat(), which sets it to
        // false.
        main.startActivity(Intent(main, ConversationListActivity::class.java).putExtra("chat_open_from_unity", true))
        val list = AppRun.nextActivity()
        AppRun.waitFor("the conversation row") { shown("see you at eight", list).isNotEmpty() }
        // single() requires exactly one matching view, so the last message must appear in one row
        // only.
        val item = row(shown("see you at eight", list).single())
        assertEquals("Ava", item.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("2", item.findViewById<TextView>(R.id.unreadCount).text.toString())
        assertTrue(item.findViewById<TextView>(R.id.time).text.isNotEmpty())

        item.performClick()
        val chat = AppRun.nextActivity() as ChatActivity
        AppRun.waitFor("the chat's messages") { shown("see you at eight", chat).isNotEmpty() }
        // Opening the conversation must reset its unread count; waitFor polls because the clear is
        // asynchronous.
        AppRun.waitFor("unread cleared") { unread("10003") == 0 }
    }

    @Test
    fun privateChatSendsTextThatIsStoredAndShownOnReopenButNoEmptyMessage() {
        home()
        val chat = chat(10002)
        // The count before sending, so a blank send can be checked as adding nothing without
        // assuming the history is empty.
        val before = stored("10002").size
        send(chat, "   ")
        // Whitespace-only input leaves the publish button disabled, and the store stays the same
        // size.
        assertFalse(chat.findViewById<View>(R.id.publishBtn).isEnabled)
        assertEquals(before, stored("10002").size)

        send(chat, "Ready for werewolf?")
        AppRun.waitFor("the sent message") { shown("Ready for werewolf?", chat).isNotEmpty() }
        // After a successful send the input is emptied.
        assertEquals("", chat.findViewById<EditText>(R.id.input).text.toString())
        assertEquals("Ready for werewolf?", stored("10002").last())
        chat.finish()

        // A new ChatActivity must load the message from IM history, not from the finished
        // activity's list.
        val again = chat(10002)
        AppRun.waitFor("the message again") { shown("Ready for werewolf?", again).isNotEmpty() }
    }

    @Test
    fun messageReceivedInTheOpenChatShowsAtOnceOneReceivedElsewhereRaisesUnread() {
        home()
        val chat = chat(10002)
        rong.receiveMessage(ConversationType.PRIVATE, "10002", "10002", TextMessage.obtain("ping from Leo"))
        AppRun.waitFor("the received message") { shown("ping from Leo", chat).isNotEmpty() }
        // A message that arrives while its chat is open counts as read.
        AppRun.waitFor("read while open") { unread("10002") == 0 }

        // A baseline rather than zero, since the IM client keeps a user's messages across tests.
        val elsewhere = unread("10003")
        rong.receiveMessage(ConversationType.PRIVATE, "10003", "10003", TextMessage.obtain("ping from Ava"))
        AppRun.waitFor("unread raised") { unread("10003") == elsewhere + 1 }
        // A message for another conversation must not appear in the open chat.
        assertTrue(shown("ping from Ava", chat).isEmpty())
    }

    @Test
    fun failedMessageIsResentOrDeleted() {
        home()
        val chat = chat(10002)
        // Disconnecting makes both sends below fail, so each row shows its error icon.
        rong.disconnect()
        send(chat, "lost in the tunnel")
        send(chat, "typo message")
        AppRun.waitFor("failed messages") { shown("typo message", chat).isNotEmpty() }
        assertEquals(chat.getString(R.string.message_send_failed_tips), ShadowToast.getTextOfLatestToast())
        val error = { text: String -> row(shown(text, chat).single()).findViewById<View>(R.id.send_chat_error_iv) }
        assertEquals(View.VISIBLE, error("lost in the tunnel").visibility)
        // Reconnects before the retry; both callbacks ignore their result, and idle() lets the
        // connection finish.
        RongIMClient.connect("10001:back", object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {}
        })
        AppRun.idle()

        error("lost in the tunnel").performClick()
        // The positive button resends; the test then expects the text in history and a single row
        // without the error icon.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        AppRun.waitFor("resent") { "lost in the tunnel" in stored("10002") }
        // Only one copy may be shown, so the resend must reuse the failed row rather than add a
        // second one.
        AppRun.waitFor("one sent copy") { shown("lost in the tunnel", chat).size == 1 && error("lost in the tunnel").visibility != View.VISIBLE }

        error("typo message").performClick()
        // The negative button deletes the failed message from both the list and the IM store.
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        AppRun.waitFor("deleted") { shown("typo message", chat).isEmpty() }
        assertFalse("typo message" in stored("10002"))
    }

    @Test
    fun userIsReportedFromTheChatMenu() {
        home()
        val chat = chat(10002)
        chat.findViewById<View>(R.id.report_iv).performClick()
        // The report icon opens a menu, and its report entry loads the list of reasons.
        chat.findViewById<View>(R.id.report_ll).performClick()
        AppRun.waitFor("the report reasons") { AppRun.withText("广告").isNotEmpty() }
        // Picking a reason sends the report. The expected result is a toast and a closed reason
        // list, checked by chat_report_rv no longer being shown.
        row(AppRun.withText("广告").single()).performClick()
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
        assertNull(AppRun.shown(R.id.chat_report_rv))
    }

    @Test
    fun friendCardOpensFromTheChatAndItsFollowFollows() {
        AppRun.signIn("13800000002")
        // Builds MainActivity directly after signIn instead of through home(), so its pause and
        // resume can be driven below.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        AppRun.advance(4)
        // The user copies the ID that a friend shared and comes back to the app.
        val clipboard = AppRun.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The pasted text contains an ID. Pausing and resuming home makes the app read the
        // clipboard, and the test expects it to start a chat with that user.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "Ava invites you to Pati. 我的 ID：10003"))
        home.pause().resume()
        AppRun.waitFor("the chat started") { org.robolectric.Shadows.shadowOf(AppRun.app).peekNextStartedActivity() != null }
        val chat = AppRun.nextActivity() as ChatActivity
        AppRun.waitFor("the friend card") { AppRun.shown(R.id.chat_card_follow) != null }
        AppRun.shown(R.id.chat_card_follow)!!.performClick()
        // Follow is confirmed from the backend's user info, not from the view.
        AppRun.waitFor("followed") { runBlocking { ApiClient.coroutineService.getUserInfo(10003) }.data!!.isFollow() }
        AppRun.waitFor("follow button hidden") { chat.findViewById<View>(R.id.followBtn).visibility == View.GONE }
    }

    @Test
    fun sharePartyMessageEntersItsRoom() {
        home()
        val chat = chat(10002)
        // A share-party card from user 10002 carrying 20002L twice. Tapping its bubble must make
        // the backend report 20002 as the current chat room.
        rong.receiveMessage(ConversationType.PRIVATE, "10002", "10002", SharePartyMessage.obtain("Werewolf night", "Come and play", 20002L, 20002L))
        AppRun.waitFor("the party card") { shown("Werewolf night", chat).isNotEmpty() }
        row(shown("Werewolf night", chat).single()).findViewById<View>(R.id.textBubble).performClick()
        AppRun.waitFor("entered the room") { runBlocking { ApiClient.coroutineService.getCurrChatRoom() }.data?.roomId == 20002L }
    }

    @Test
    fun groupChatShowsMembersOwnerRemovesOneNoticeShowsItAndNotificationSettingIsKept() {
        home()
        val chat = chat(30001, ChatActivity.TYPE_GROUP, "Board game club")
        // The header shows the member count in parentheses; three members give "(3)".
        AppRun.waitFor("the group header") { chat.findViewById<TextView>(R.id.chat_group_member_count_tv).text.toString() == "(3)" }
        chat.findViewById<View>(R.id.chat_group_manage_ll).performClick()
        // The label before toggling, so the wait below only ends once the text changes.
        val label = chat.findViewById<TextView>(R.id.message_notify_tv).text.toString()
        chat.findViewById<View>(R.id.message_notify_ll).performClick()
        AppRun.waitFor("notification switched") { chat.findViewById<TextView>(R.id.message_notify_tv).text.toString() != label }
        val switched = chat.findViewById<TextView>(R.id.message_notify_tv).text.toString()
        // A second chat() for the same group must show the toggled label, proving the setting is
        // kept beyond one activity.
        assertEquals(switched, chat(30001, ChatActivity.TYPE_GROUP, "Board game club").findViewById<TextView>(R.id.message_notify_tv).text.toString())

        chat.findViewById<View>(R.id.chat_group_manage_ll).performClick()
        chat.findViewById<View>(R.id.group_manager_ll).performClick()
        val manage = AppRun.nextActivity() as ChatGroupManageActivity
        AppRun.waitFor("the members") { shown("Ava", manage).isNotEmpty() && shown("Leo", manage).isNotEmpty() }
        // Switches the member list into manage mode, so tapping a row selects it for removal
        // instead of opening it.
        manage.findViewById<View>(R.id.chat_group_manage_tv).performClick()
        row(shown("Ava", manage).single()).performClick()
        manage.findViewById<View>(R.id.chat_group_remove_sure_tv).performClick()
        // The removal is confirmed in a dialog; the removed member's row then disappears from the
        // manage list.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        AppRun.waitFor("Ava removed") { shown("Ava", manage).isEmpty() }

        // The group chat then shows a notice built from the kicked_chat_group string and the
        // removed member's name.
        AppRun.waitFor("the group notice") { shown(chat.getString(R.string.kicked_chat_group, "Ava"), chat).isNotEmpty() }
    }
}
