/*
 * Runs sign-in on a real MainActivity against a local backend server whose URL goes into a system
 * property before the activity is built. Each test starts on the login page with the agreement
 * ticked and ends by logging out and stopping the server. The phone path types a number, asks for
 * a code, reads the code the server recorded for that number and types it back; a new number goes
 * on to the name-and-birth page, a known one straight home. destination reports a page only once
 * its fragment is primary and has a view, and waitFor keeps pumping the main looper while other
 * threads answer, until a condition holds or the patience runs out.
 */
package com.drarivio.pati.ui.login

import android.app.Dialog
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.common.core.event.LoginExpiredEvent
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import pati.backend.BackendServer
import java.time.Duration

/** Sign-in from the app's start: MainActivity with no signed-in user shows sign-in; the backend stand-in answers. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Kept as a controller so tests can pause and resume the activity, not only read it.
     */
    private lateinit var main: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Port 0 asks for any free port; the returned base URL is set under the property before
        // the activity is built.
        System.setProperty("pati.api.url", BackendServer.start(0))
        // Grants every permission the app's manifest requests, so permission checks pass during
        // the flows.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        waitFor { destination() == R.id.loginFragment }
        // The agreement is ticked once here, so every test starts past it.
        click(R.id.agreement_click_parent)
    }

    @After
    fun stop() {
        // Logging out before the server stops keeps a signed-in user from carrying into the next
        // test.
        UserManager.logout()
        idle()
        BackendServer.stop()
    }

    @Test
    fun newUserSignsInWithPhoneFillsNameAndBirthAndLandsOnHome() {
        signInWithPhone("13900000009")
        waitFor { destination() == R.id.nameAndBirthInputFragment }
        click(R.id.maleBtn)
        click(R.id.birthdaySelect)
        val picker = ShadowDialog.getLatestDialog()
        // DatePicker months count from zero, so month 4 is May and the date is stored as 20010506.
        picker.findViewById<DatePicker>(R.id.datePicker).updateDate(2001, 4, 6)
        picker.findViewById<View>(R.id.completeBtn).performClick()
        view<EditText>(R.id.nameEdit).setText("Nova")
        click(R.id.save)
        waitFor { destination() == R.id.homeFragment }
        assertEquals("Nova", UserManager.getSelf().name)
        assertEquals(20010506L, UserManager.getSelf().birth)
    }

    @Test
    fun knownUserSignsInAndLandsOnHome() {
        signInWithPhone("13800000001")
        waitFor { destination() == R.id.homeFragment }
        assertEquals("Mia", UserManager.getSelf().name)
        assertEquals("qmnl", AppPreferences.getLastLoginType())
    }

    @Test
    fun malformedPhoneAndWrongCodeAreRefused() {
        click(R.id.phoneLogin_ll)
        // A number failing the format check shows the format tip and keeps the code button
        // disabled.
        phone().phoneEt.setText("20000000000")
        assertEquals(app.getString(R.string.incorrect_phone_number_format), phone().phoneNumberFormatTips.text.toString())
        assertTrue(!phone().verificationCodeTv.isEnabled)
        phone().phoneEt.setText("13800000002")
        phone().verificationCodeTv.performClick()
        waitFor { BackendServer.sentCode("13800000002") != null && phone().verificationCode.isShown }
        // Types a code sure to differ from the one sent: 222222 if the server sent 111111,
        // otherwise 111111.
        typeCode(if (BackendServer.sentCode("13800000002") == "111111") "222222" else "111111")
        waitFor { phone().phoneNumberHint.text.toString() == app.getString(R.string.verificationCode_error) }
        assertEquals(R.id.phoneLoginFragment, destination())
        assertEquals("", UserManager.getToken())
    }

    @Test
    fun qqSignInFailureFromItsStandInShowsTheNetworkErrorDialog() {
        // With a package under that name installed, tapping the row ends in the network-error
        // dialog while the login page stays.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        click(R.id.qqLogin_ll)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.network_is_available), message(ShadowDialog.getLatestDialog()))
        assertEquals(R.id.loginFragment, destination())
    }

    @Test
    fun tokenThatTheBackendRefusesReturnsToSignInAndSigningInAgainWorks() {
        signInWithPhone("13800000003")
        waitFor { destination() == R.id.homeFragment }
        val expired = mutableListOf<LoginExpiredEvent>()
        // Every expiry event is collected so the test can check it was raised exactly once.
        EventBus.toObservable(LoginExpiredEvent::class.java).subscribe { expired += it }
        // From here the server refuses this token, so the task tab's next request fails.
        BackendServer.expireToken(UserManager.getToken())
        main.get().findViewById<View>(R.id.home_task_parent).performClick() // the task tab asks for its tasks
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // A second request on the refused token still leaves one expiry event, and the dialog then
        // asks to sign in again.
        main.get().findViewById<View>(R.id.home_party_parent).performClick()
        idle()
        assertEquals(1, expired.size)
        assertEquals(app.getString(R.string.login_again), message(ShadowDialog.getLatestDialog()))
        // Only after pausing and idling are the token found empty and the splash activity found
        // started; resuming then lands back on the login page.
        main.pause()
        idle()
        assertEquals("", UserManager.getToken())
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        main.resume()
        waitFor { destination() == R.id.loginFragment }
        click(R.id.agreement_click_parent)
        signInWithPhone("13800000003")
        waitFor { destination() == R.id.homeFragment }
    }

    /**
     * Expects the login page; it stops after typing the code, so callers wait for wherever the app
     * lands.
     */
    private fun signInWithPhone(phone: String) {
        click(R.id.phoneLogin_ll)
        waitFor { destination() == R.id.phoneLoginFragment }
        phone().phoneEt.setText(phone)
        phone().verificationCodeTv.performClick()
        waitFor { BackendServer.sentCode(phone) != null && phone().verificationCode.isShown }
        typeCode(BackendServer.sentCode(phone)!!)
    }

    /**
     * The whole code goes into the first child of the code view.
     */
    private fun typeCode(code: String) = (phone().verificationCode.getChildAt(0) as EditText).setText(code)

    /**
     * The cast fails when the primary page is not the phone login page.
     */
    private fun phone() = (navHost().childFragmentManager.primaryNavigationFragment as PhoneLoginFragment).binding

    private fun message(dialog: Dialog) = dialog.findViewById<TextView>(android.R.id.message).text.toString()

    private fun navHost() = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The destination shown: the navigation's current one once its page's view is there. */
    private fun destination() = navHost().navController.currentDestination?.takeIf { d ->
        navHost().childFragmentManager.primaryNavigationFragment?.let { it.javaClass.name == (d as? FragmentNavigator.Destination)?.className && it.view != null } == true
    }?.id

    /**
     * requireView throws while the page has no view, so callers first wait on destination.
     */
    private fun <T : View> view(id: Int): T = navHost().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /**
     * Runs the main-looper tasks due within the next 100 ms of Robolectric's clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Lets the main looper and the network threads run until [done] holds (at most AppRun.patience). */
    private fun waitFor(done: () -> Boolean) {
        // The deadline uses real time because the network replies come from other threads in
        // wall-clock time.
        val end = System.nanoTime() + com.drarivio.pati.AppRun.patience.toNanos()
        while (System.nanoTime() < end) {
            if (done()) return
            // Sleeping gives those threads time to post their results before the looper runs
            // again.
            Thread.sleep(50)
            idle()
        }
        // One last check after the deadline; its message names the page shown, or null when none
        // is settled.
        assertTrue("condition not reached; at ${destination()?.let { app.resources.getResourceEntryName(it) }}", done())
    }
}
