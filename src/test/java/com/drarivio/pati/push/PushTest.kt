package com.drarivio.pati.push

import android.content.Intent
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.SplashActivity
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.chat.notice.LiveStartListActivity
import com.drarivio.pati.ui.webview.BrowserActivity
import io.rong.push.PushManager
import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.notification.PushNotificationMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pati.backend.BackendServer

/** A push's payload, as the push channels hand it to the app, opens its target screen. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = AppRun.app

    @Before
    fun start() {
        AppRun.startBackend()
        AppPreferences.setPrivacyAgreed(true)
        AppRun.signIn("13800000001")
    }

    @After
    fun stop() = AppRun.stopBackend()

    /**
     * Returns and removes the next started intent from the shadow application's queue, or null
     * when the queue is empty.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** Follows the started activities until one of [target] starts (at most [max]). */
    private fun follow(target: Class<*>, max: Int = 4): Intent {
        repeat(max) {
            var next: Intent? = null
            // Waits for a started intent with a component and drops those without one, since only
            // explicit intents can be built here.
            AppRun.waitFor("an activity started") { next = generateSequence { started() }.firstOrNull { it.component != null }; next != null }
            // A match is returned without being built, so the target activity itself never runs.
            if (next!!.component!!.className == target.name) return next!!
            // A non-matching activity is built and shown, so it can start the next one in the
            // chain.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<android.app.Activity>, next).setup().visible()
        }
        // Reached when max activities were started without the target among them.
        error("${target.simpleName} was not started")
    }

    @Test
    fun pushIdIsRegisteredWithTheBackendAfterSignIn() {
        // Read before logout, so it still names the user whose push id is checked later.
        val uid = UserManager.getUserId()
        UserManager.logout()
        // Undoing the agreement makes the splash show its consent popup, which is clicked through
        // below.
        AppPreferences.setPrivacyAgreed(false)
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().visible()
        AppRun.advance(1)
        AppRun.shown(R.id.ok)!!.performClick()
        AppRun.signIn("13800000001")
        Robolectric.buildActivity(MainActivity::class.java, follow(MainActivity::class.java)).setup().visible()
        AppRun.waitFor("registration") { BackendServer.pushId(uid) != null }
        assertEquals(PushHelper.rid, BackendServer.pushId(uid))
    }

    @Test
    fun tappedImPushOpensTheLiveStartListFromAColdStart() {
        // No activity runs yet, so the click alone must start the chain from a cold start.
        PushManager.getInstance().onNotificationMessageClicked(app, PushType.XIAOMI,
            PushNotificationMessage("p1", RongPushClient.ConversationType.PRIVATE, "1", "1", "RC:TxtMsg", "10001", "Mia is live"))
        follow(LiveStartListActivity::class.java)
    }

    @Test
    fun tappedPushWithoutARouteOpensTheMainScreenFromAColdStart() {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("pushType", PushType.XIAOMI.getName())).setup().visible()
        follow(MainActivity::class.java)
    }

    @Test
    fun tappedGroupPushOpensTheGroupChatInTheRunningApp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        AppRun.advance(4)
        // Drains the intents queued while MainActivity started, so follow sees only those caused
        // by the push.
        while (started() != null) Unit
        PushManager.getInstance().onNotificationMessageClicked(app, PushType.RONG,
            PushNotificationMessage("p2", RongPushClient.ConversationType.GROUP, "77", "10002", "RC:TxtMsg", "10001", "hi all"))
        val chat = follow(ChatActivity::class.java)
        // The chat intent must carry conversation_type 1 and the id 77 as a long, parsed from the
        // push's target string.
        assertEquals(1, chat.getIntExtra("conversation_type", 0))
        assertEquals(77L, chat.getLongExtra("conversation_uid", 0))
    }

    @Test
    fun umengPushWithAWebPageOpensTheBrowser() {
        // The body's extra has msgType 2 and a url, the case that must open the browser.
        val body = """{"extra":{"msgType":2,"url":"http://127.0.0.1/notice.html","tabType":0},"body":{"title":"News"}}"""
        Robolectric.buildActivity(MyPushActivity::class.java, Intent(app, MyPushActivity::class.java).putExtra("body", body)).setup()
        follow(BrowserActivity::class.java)
    }
}
