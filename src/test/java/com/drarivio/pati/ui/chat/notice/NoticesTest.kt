/*
 * Opens the notice screens two ways: from entries on the friends page's conversation list, and
 * from a push tapped through SealNotificationReceiver, whose "rc" extra MainActivity routes.
 * Messages are placed for user 10001 with FriendsPageTest.imHolds before any screen opens. open()
 * waits for an entry title on the list and taps its row, and shownIn() checks visible text inside
 * one activity's window. The first test also checks on the backend that a claimed gift key cannot
 * be claimed again.
 */
package com.drarivio.pati.ui.chat.notice

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.ui.chat.utils.SealNotificationReceiver
import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.notification.PushNotificationMessage
import org.robolectric.Shadows.shadowOf
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.home.friend.FriendsPageTest
import com.google.gson.Gson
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
import org.robolectric.annotation.Config

/** The notice lists, from the friends page and from a tapped push through MainActivity's page route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NoticesTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    /**
     * Home, then the chat tab, which shows the conversation list with the notice entries.
     */
    private fun friendsTab(): MainActivity = AppRun.home().also { it.findViewById<View>(R.id.home_chat_parent).performClick() }

    /** Opens the friends page's entry [title], once the conversation list shows it. */
    private fun open(title: String): android.app.Activity {
        // Matches only views with id title, so an entry's heading is used rather than message text
        // containing the same words; the row is the title's parent.
        AppRun.waitFor(title) { AppRun.withText(title).any { it.id == R.id.title } }
        (AppRun.withText(title).single { it.id == R.id.title }.parent as View).performClick()
        return AppRun.nextActivity()
    }

    /**
     * findViewsWithText matches text that contains the given string, ignoring case; the isShown
     * filter drops hidden matches.
     */
    private fun shownIn(activity: android.app.Activity, text: String) =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }

    @Test
    fun systemNoticeGiftIsReceivedOnceAndShownReceived() {
        val gift = Gson().toJson(mapOf("code" to 200, "data" to """{"key":"welcome-gift","props":[{"name":"Sofa","count":1}]}"""))
        // The gift message is held for 10001 under 5874317, the conversation shown as "System
        // notice".
        FriendsPageTest.imHolds("10001", "5874317" to RichContentMessage.obtain("Welcome gift", "", "", "").apply { extra = gift })
        friendsTab()
        val notices = open("System notice") as SystemNoticeActivity
        AppRun.waitFor("notice") { AppRun.withText("Claim").isNotEmpty() }
        assertEquals("System notice", notices.findViewById<android.widget.TextView>(R.id.title).text.toString())

        // Tapping the content opens the gift pop-up, and accepting it claims the key.
        notices.findViewById<View>(R.id.content_container).performClick()
        AppRun.idle()
        AppRun.shown(R.id.accept_container)!!.performClick()
        AppRun.waitFor("received") { AppRun.withText("Claimed").isNotEmpty() }
        // A second claim of the same key gets 40001 instead of the 200 seen for a first claim, so
        // the gift is received only once.
        assertEquals(40001, runBlocking { ApiClient.coroutineService.receive("welcome-gift") }.code)
    }

    @Test
    fun noticeListsShowTheirEntriesFromThePushRouteAndTheFriendsPage() {
        FriendsPageTest.imHolds("10001", "938" to TextMessage.obtain("Someone thinks you sing well"),
            "2682794" to TextMessage.obtain("You won a lamp"),
            "1" to RichContentMessage.obtain("Leo started a party", "", "", "").apply {
                extra = """{"action":"1","data":"20002"}"""
                userInfo = UserInfo("10002", "Leo", null)
            })
        // Signs in without opening home, so the receiver below acts for 10001.
        AppRun.signIn("13800000001")
        // The tapped push reaches the app through its receiver, which opens the splash with the push's rc.
        SealNotificationReceiver().onNotificationMessageClicked(AppRun.app, PushType.RONG,
            PushNotificationMessage("p1", RongPushClient.ConversationType.PRIVATE, "938", "938", "RC:TxtMsg", "10001", "hi"))
        val rc = shadowOf(AppRun.app).nextStartedActivity.getStringExtra("rc")
        Robolectric.buildActivity(MainActivity::class.java, Intent(AppRun.app, MainActivity::class.java).putExtras(bundleOf("rc" to rc)))
            .setup().visible()
        AppRun.waitFor("the push's screen") { shadowOf(AppRun.app).peekNextStartedActivity() != null }
        val anonymous = AppRun.nextActivity()
        // A push for "938" must route to AnonymousFriendActivity.
        assertTrue(anonymous is AnonymousFriendActivity)
        AppRun.waitFor("anonymous") { shownIn(anonymous, "Someone thinks you sing well") }

        // A second MainActivity reaches the friends page for the entries that are not pushed.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        AppRun.advance(4)
        main.findViewById<View>(R.id.home_chat_parent).performClick()
        // Each entry opens its own activity type, checked by class, and then its held message is
        // checked.
        val wish = open("Wishing well")
        assertTrue(wish is WishingWellAwardActivity)
        AppRun.waitFor("award") { shownIn(wish, "You won a lamp") }
        val live = open("Live starts")
        assertTrue(live is LiveStartListActivity)
        AppRun.waitFor("live start") { shownIn(live, "Leo started a party") }
    }
}
