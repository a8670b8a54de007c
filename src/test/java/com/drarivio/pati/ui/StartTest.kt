/*
 * Checks the app's start against a local BackendServer: the splash screen with the privacy
 * agreement on a first start, skipping that agreement later, and a signed-in user landing on home
 * and switching tabs. This test sets up the backend itself instead of using AppRun's setup.
 * startBackend points ApiClient at the server through a system property and grants every requested
 * permission. stopBackend logs out, drains the main looper and then stops the server. shown()
 * searches every window, popups included, and advance() moves real time and the looper clock
 * together.
 */
package com.drarivio.pati.ui

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.ui.home.HomeFragment
import com.drarivio.pati.ui.home.friend.HomeFriendsFragment
import com.drarivio.pati.ui.home.party.HomePartyFragment
import com.drarivio.pati.ui.home.surprisebox.HomeSurpriseBoxFragment
import com.drarivio.pati.ui.home.task.HomeNewTaskFragment
import com.umeng.message.PushAgent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import pati.backend.BackendServer

/** The app's start: splash with the agreement on a first start, then the main screen and home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Read on each use, since Robolectric gives each test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // Port 0 lets the server pick a free port. The returned base URL reaches ApiClient through
        // a system property, which has to be set before the app's first request.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, BackendServer.start(0))
        // Grants every permission the manifest requests, so no permission prompt interrupts the
        // start.
        val perms = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*perms.requestedPermissions!!)
    }

    @After
    fun stopBackend() {
        // Logs out and runs the looper's posted work before the server stops, so that work still
        // finds the server up.
        UserManager.logout()
        shadowOf(Looper.getMainLooper()).idle()
        BackendServer.stop()
    }

    @Test
    fun firstStartAsksForConsentDeclineClosesAcceptGoesOn() {
        // With the agreed flag cleared, this splash behaves as a first start and shows the
        // agreement.
        AppPreferences.setPrivacyAgreed(false)
        val declined = splash()
        shown(R.id.cancel)!!.performClick()
        // Declining finishes the splash and leaves the flag unset.
        assertTrue(declined.isFinishing)
        assertFalse(AppPreferences.isPrivacyAgreed())

        // A second splash, still not agreed, offers the agreement again.
        splash()
        shown(R.id.ok)!!.performClick()
        // Accepting leads to MainActivity's start, which is polled for because it may follow
        // posted work.
        AppRun.waitFor("the main screen started") { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(AppPreferences.isPrivacyAgreed())
        // Accepting also sets the push agent's notification click handler.
        assertNotNull(PushAgent.getInstance(app).notificationClickHandler)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterStartGoesOnWithoutTheAgreement() {
        AppPreferences.setPrivacyAgreed(true)
        splash()
        // Null because no agreement dialog is shown once the flag is set.
        assertNull(shown(R.id.ok))
        AppRun.waitFor("the main screen started") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen, so the party list reaches past its games header
    fun signedInUserLandsOnHomeAndSwitchesTabs() {
        val phone = "13800000001"
        // Asks the backend to send a login code to the phone, then signs in with the code the
        // server recorded for that phone.
        ApiClient.patiApi.getLoginVc(phone).blockingGet()
        runBlocking {
            UserManager.login("qmnl", "{phone:$phone, vc:${BackendServer.sentCode(phone)}}", onNext = {})
        }
        // visible() attaches the window, so that isShown and layout are meaningful in the checks
        // below.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Four half seconds, that is 2 seconds of real and looper time.
        advance(4)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Exactly one home page is resumed at a time; the other tabs' fragments may stay attached
        // without being resumed.
        fun page(): Fragment = home.childFragmentManager.fragments.single { it.isResumed }
        assertTrue(page() is HomePartyFragment)
        AppRun.waitFor("the party list") {
            // findViewsWithText collects views whose text contains the title. isShown also
            // requires every ancestor to be visible and attached.
            ArrayList<View>().also { page().requireView().findViewsWithText(it, "Friday karaoke", View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
        }
        // Visits each tab and ends on the party tab where it began. Each time it checks that the
        // tab is selected and that its page is the resumed and shown one.
        for ((tab, cls) in listOf(R.id.home_surprise_box_parent to HomeSurpriseBoxFragment::class.java,
            R.id.home_task_parent to HomeNewTaskFragment::class.java,
            R.id.home_chat_parent to HomeFriendsFragment::class.java,
            R.id.home_party_parent to HomePartyFragment::class.java)) {
            main.findViewById<View>(tab).performClick()
            advance(2)
            assertTrue(main.findViewById<View>(tab).isSelected)
            assertEquals(cls, page().javaClass)
            assertTrue(page().requireView().isShown)
        }
    }

    /**
     * Launches SplashActivity with the app's launcher intent, makes it visible and lets half a
     * second pass, so the agreement dialog or the ticker can act before the caller looks.
     */
    private fun splash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().visible().get().also { advance(1) }

    /** The shown view with [id] in any window: the activities' and their popups. */
    @Suppress("UNCHECKED_CAST")
    private fun shown(id: Int): View? {
        // WindowManagerGlobal and its mViews field are hidden framework members reached through
        // reflection. mViews holds the root view of every added window, so popups and dialogs are
        // searched too.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // Returns the first matching view that is shown, or null when no window has one.
        return views.firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }
    }

    /** Lets [halfSeconds] half seconds pass on the main looper and in real time (the splash ticker). */
    private fun advance(halfSeconds: Int) = repeat(halfSeconds) {
        // The real sleep lets work on other threads progress, while idleFor runs the main looper's
        // tasks that fall due within the half second.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
