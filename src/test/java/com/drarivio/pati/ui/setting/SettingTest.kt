/*
 * Drives the settings screen through Robolectric against a local backend started before each test
 * and stopped after it. The page is opened two ways: inside the main activity's navigation graph,
 * or in SettingActivity started for a result. The tests act on the UI, then compare what the
 * screens show with what the backend stored, reading the signed-in user's profile straight from
 * the API client. Tests that fake a device location set the static
 * AMapLocationClient.deviceLocation, and teardown clears it so that no later test inherits a
 * location.
 */
package com.drarivio.pati.ui.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.common.core.event.LoginExpiredEvent
import app.common.core.net.api.ApiClient
import app.core.support.ui.span.LinkSpan
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.album.MatisseActivity
import com.drarivio.pati.ui.setting.fragment.FeedBackFragment
import core.net.base.http.client.HttpClientManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pati.backend.BackendServer

/** The settings screen as the app opens it (in the main screen, or in SettingActivity), and the screens it leads to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() {
        // The fake location is static and shared across tests, so it is cleared before the backend
        // stops; a test that never sets it then sees no location at all.
        AMapLocationClient.deviceLocation = null
        AppRun.stopBackend()
    }

    /** Opens settings the way UnityPlayerFragment's action_to_complete does. */
    private fun settings(main: MainActivity) =
        AppRun.open(main, R.id.settingFragment, SettingFragmentArgs("unityPage").toBundle()) as SettingFragment

    /** Opens settings in SettingActivity the way UnityPlayerActivity does (request 167). */
    private fun ownSettings(main: MainActivity): Pair<Activity, SettingFragment> {
        // The activity is started for a result so that tests can read, through shadowOf, the
        // result code SettingActivity sets when it finishes.
        main.startActivityForResult(Intent(main, SettingActivity::class.java), 167)
        val own = AppRun.nextActivity() as SettingActivity
        // One frame advance lets the activity's navigation host create its start fragment before
        // the lookup below.
        AppRun.advance(1)
        val host = own.supportFragmentManager.findFragmentById(R.id.setting_nav_host) as NavHostFragment
        // The settings page is the host's primary navigation fragment; the cast fails the test if
        // the host started on another page.
        return own to host.childFragmentManager.primaryNavigationFragment as SettingFragment
    }

    /**
     * True when any view in this activity's window whose text contains the given string is
     * currently shown, so hidden leftovers do not count.
     */
    private fun textIn(activity: Activity, text: String) =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }

    /**
     * Walks each matching view's parent chain up to the first shown addressItem row and clicks it;
     * firstNotNullOf throws if no shown row holds the text, which fails the test.
     */
    private fun tapRow(activity: Activity, name: String) =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
            .firstNotNullOf { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.id == R.id.addressItem && it.isShown } }.performClick()

    /**
     * Reads the profile synchronously from the backend; the data!! fails the test when the
     * response carries no data.
     */
    private fun myProfile() = runBlocking { ApiClient.coroutineService.getMyUserInfo() }.data!!

    private fun shownText(text: String) = AppRun.withText(text).isNotEmpty()

    @Test
    fun birthAndGenderAreSavedAndShownAgain() {
        val main = AppRun.home()
        val (own, page) = ownSettings(main)
        // DatePicker months count from zero, so month 4 is May, which is why the saved birth reads
        // 19950520 and the row later shows 1995-05-20.
        page.binding.birthday.performClick()
        (AppRun.shown(R.id.datePicker) as DatePicker).updateDate(1995, 4, 20)
        AppRun.shown(R.id.completeBtn)!!.performClick()
        // Picking the boy option is what the backend stores as gender 1, and the reopened row
        // shows its label.
        page.binding.gender.performClick()
        AppRun.shown(R.id.gender_boy)!!.performClick()
        AppRun.idle()
        // Sending saves the profile and finishes SettingActivity with result 168, the same code
        // the back button returns in a later test.
        page.binding.toolbarSend.performClick()
        AppRun.waitFor("saved") { own.isFinishing }
        assertEquals(168, shadowOf(own).resultCode)
        assertEquals(19950520L, myProfile().birth)
        assertEquals(1, myProfile().gender)

        // A fresh SettingActivity must load both values from the backend, since the first page has
        // finished.
        val again = ownSettings(main).first
        assertTrue(textIn(again, "1995-05-20"))
        assertTrue(textIn(again, "男"))
    }

    @Test
    fun feedbackIsSentWithTextAndPictureAndRefusedEmpty() {
        val main = AppRun.home()
        settings(main).binding.feedback.performClick()
        AppRun.advance(1)
        val page = AppRun.page(main) as FeedBackFragment
        // Sending with an empty text must post nothing and leave the feedback page open.
        page.binding.toolbarSend.performClick()
        AppRun.idle()
        assertTrue(BackendServer.feedbacks().isEmpty())
        assertTrue(AppRun.page(main) is FeedBackFragment)

        page.binding.feedbackEdit.setText("The room list is slow")
        page.binding.phoneEdit.setText("13800000001")
        // The first cell of the picture grid is the add card; its tap starts MatisseActivity for a
        // result, and the reply with one selected path is fed back by hand.
        page.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.momentAddCard).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(MatisseActivity::class.java.name, picker.component!!.className)
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent()
            .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, arrayListOf("/sdcard/shot.png")))
        AppRun.idle()
        // The backend receives the question and the picked local path as the single image entry,
        // and the page then pops back to settings.
        page.binding.toolbarSend.performClick()
        AppRun.waitFor("feedback sent") { BackendServer.feedbacks().isNotEmpty() }
        val sent = BackendServer.feedbacks().single()
        assertEquals("The room list is slow", sent["question"].asString)
        assertEquals("/sdcard/shot.png", sent["images"].asJsonArray[0].asString)
        AppRun.waitFor("back on settings") { AppRun.page(main) is SettingFragment }
    }

    @Test
    fun addressIsTakenFromTheLocationAndListed() {
        // The fake location names a province and a city; the address page lists provinces and also
        // offers the located area as its own row.
        AMapLocationClient.deviceLocation = AMapLocation(30.27, 120.15, "Zhejiang", "Hangzhou")
        val (own, page) = ownSettings(AppRun.home())
        page.binding.address.performClick()
        AppRun.waitFor("provinces listed") { textIn(own, "Beijing") }
        assertTrue(textIn(own, "Guangdong"))
        // Picking the located row fills the address with the province and city joined by a space,
        // and sending saves both into the profile.
        AppRun.shown(R.id.locationItem)!!.performClick()
        AppRun.waitFor("back on settings") { textIn(own, "Zhejiang Hangzhou") }
        page.binding.toolbarSend.performClick()
        AppRun.waitFor("saved") { own.isFinishing }
        assertEquals("Zhejiang", myProfile().province)
        assertEquals("Hangzhou", myProfile().city)
    }

    @Test
    fun addressOpenedAgainShowsNoListFromTheLastVisit() {
        AMapLocationClient.deviceLocation = AMapLocation(30.27, 120.15, "Zhejiang", "Hangzhou")
        val (own, page) = ownSettings(AppRun.home())
        page.binding.address.performClick()
        AppRun.waitFor("provinces listed") { textIn(own, "Beijing") }
        // tapRow clicks a province's addressItem row, which lists that province's cities; the city
        // row then sets the address.
        tapRow(own, "Zhejiang")
        AppRun.waitFor("cities listed") { textIn(own, "Ningbo") }
        tapRow(own, "Ningbo")
        AppRun.waitFor("back on settings") { textIn(own, "Zhejiang Ningbo") }
        // Where no location can be had, no list is loaded, and the last visit's cities don't show.
        AMapLocationClient.deviceLocation = null
        page.binding.address.performClick()
        // The toast shows that the page gave up without loading a list; textIn counts only shown
        // views, so the old city rows must be gone or hidden.
        AppRun.waitFor("location refused") { ShadowToast.getTextOfLatestToast() == own.getString(R.string.please_open_location_service) }
        assertFalse(textIn(own, "Ningbo"))
    }

    @Test
    fun certificationTakesNameAndIdAndRefusesAMalformedId() {
        val main = AppRun.home()
        val page = settings(main)
        AppRun.waitFor("status loaded") { page.retryCount > 0 }
        page.binding.certification.performClick()
        (AppRun.shown(R.id.name) as EditText).setText("Li Mei")
        (AppRun.shown(R.id.number) as EditText).setText("110105194912310021")
        // The first number is refused on the page: the warning appears, the number field is
        // cleared, and the backend still reports the user as not certified.
        AppRun.shown(R.id.save)!!.performClick()
        AppRun.idle()
        assertEquals(main.getString(R.string.setting_certification_number_warn), (AppRun.shown(R.id.number_warn) as android.widget.TextView).text.toString())
        assertEquals("", (AppRun.shown(R.id.number) as EditText).text.toString())
        assertEquals(false, runBlocking { ApiClient.coroutineService.getCertificationStatus() }.data)

        (AppRun.shown(R.id.number) as EditText).setText("11010519491231002X")
        // The number ending in X is accepted; the success panel appears, the backend reports the
        // user as certified, and accepting returns to settings with the certified label.
        AppRun.shown(R.id.save)!!.performClick()
        AppRun.waitFor("certified") { AppRun.shown(R.id.success_parent) != null }
        assertEquals(true, runBlocking { ApiClient.coroutineService.getCertificationStatus() }.data)
        AppRun.shown(R.id.accept)!!.performClick()
        AppRun.waitFor("status shown") { shownText("已认证") }
    }

    @Test
    fun unregisterAsksThenDeletesTheAccountAndReturnsToSignIn() {
        val main = AppRun.home()
        // Unregistering takes three steps: the risk notice, a checkbox that must be ticked before
        // unregister_ok proceeds, and a final rightBtn.
        settings(main).binding.unregister.performClick()
        AppRun.waitFor("risk notice") { AppRun.shown(R.id.risk_ok) != null }
        AppRun.shown(R.id.risk_ok)!!.performClick()
        val ok = AppRun.shown(R.id.unregister_ok)!!
        ok.performClick()
        AppRun.idle()
        // Without the box ticked the tap does nothing, which shows as the ok hint not appearing.
        assertTrue(AppRun.withText(main.getString(R.string.setting_unregister_ok_hint)).isEmpty())
        (AppRun.shown(R.id.unregister_cb) as android.widget.CheckBox).isChecked = true
        ok.performClick()
        AppRun.idle()
        // The id is captured before the deletion, so the deleted account can be looked up
        // afterwards.
        val uid = UserManager.getUserId()
        val expired = mutableListOf<LoginExpiredEvent>()
        // Subscribing before the final tap records any login-expired event raised by requests that
        // follow the deletion.
        EventBus.toObservable(LoginExpiredEvent::class.java).subscribe { expired += it }
        AppRun.shown(R.id.rightBtn)!!.performClick()
        AppRun.waitFor("sign-in shown") { AppRun.nav(main).currentDestination?.id == R.id.loginFragment }
        assertTrue(UserManager.getToken().isEmpty())
        // The push unregistration sent after the deletion is answered, and no "log in again" follows.
        AppRun.waitFor("push unregistration answered") {
            "/user/push/unReg" in BackendServer.requests() && HttpClientManager.client().dispatcher.runningCallsCount() == 0
        }
        assertEquals(listOf<LoginExpiredEvent>(), expired)
        assertTrue(AppRun.withText(main.getString(R.string.login_again)).isEmpty())
        val gone = runBlocking { ApiClient.coroutineService.getUserInfo(uid) }
        // Looking up the deleted id must fail with code 100004 instead of returning a profile.
        assertEquals(100004, gone.code)
    }

    @Test
    fun logoutReturnsToSignInAndUnregistersThePush() {
        // initServices runs before home() so that the push SDK registers the user's push id with
        // the backend, which logout must then remove.
        app.core.common.sdk.setup.AppInitializer.initServices(AppRun.app) // the push SDK, as after the agreement
        val main = AppRun.home()
        val uid = UserManager.getUserId()
        AppRun.waitFor("push registered") { pati.backend.BackendServer.pushId(uid) != null }
        settings(main).binding.logout.performClick()
        // button1 is the positive button of the confirmation dialog.
        AppRun.shown(android.R.id.button1)!!.performClick()
        AppRun.waitFor("signed out") { UserManager.getToken().isEmpty() }
        AppRun.waitFor("push unregistered") { pati.backend.BackendServer.pushId(uid) == null }
        AppRun.waitFor("sign-in shown") { AppRun.nav(main).currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun settingsInTheirOwnActivityReturnOnBackAndLogOutToANewMainScreen() {
        val main = AppRun.home()
        main.startActivityForResult(Intent(main, SettingActivity::class.java), 167)
        val own = AppRun.nextActivity()
        AppRun.waitFor("the user's name") { shownText("Mia") }
        // Back finishes SettingActivity with result 168, the same code the save path returns.
        own.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(own.isFinishing)
        assertEquals(168, shadowOf(own).resultCode)

        main.startActivityForResult(Intent(main, SettingActivity::class.java), 167)
        val again = AppRun.nextActivity()
        again.findViewById<View>(R.id.logout).performClick()
        AppRun.shown(android.R.id.button1)!!.performClick()
        AppRun.waitFor("signed out") { UserManager.getToken().isEmpty() }
        // Logging out from SettingActivity starts a new MainActivity with
        // FLAG_ACTIVITY_CLEAR_TASK, which clears the task holding the first main screen.
        val next = shadowOf(again).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aboutShowsTheVersionAndItsLinks() {
        val main = AppRun.home()
        settings(main).binding.about.performClick()
        AppRun.advance(1)
        assertTrue(shownText("Version 2.9.10"))
        val agreement = AppRun.shown(R.id.agreementPrivacyTv) as android.widget.TextView
        // Each LinkSpan in the agreement text is clicked in order, and each click starts an
        // activity whose url extra is collected, so the list pairs both links with the pages they
        // open.
        val links = (agreement.text as android.text.Spanned).let { it.getSpans(0, it.length, LinkSpan::class.java) }
        val urls = links.map { link ->
            link.onClick(agreement)
            shadowOf(main).nextStartedActivity.getStringExtra("url")
        }
        assertEquals(listOf("https://activity.app.example/user/index.html", "https://activity.app.example/privacy/index.html"), urls)
    }
}
