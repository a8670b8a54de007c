/*
 * Drives home's pop-ups with Robolectric on a fixed phone-size screen, against a backend that each
 * test starts and stops. Each test opens a home, either through AppRun.home or as a MainActivity
 * it builds itself, and taps through the dialogs by view id. It then polls with AppRun.waitFor
 * until the screen, the started intents or the account's deposit show the outcome. Awards are
 * checked on the balance read back through ApiClient rather than on the screen. A repeated claim
 * is expected to end in the network-error toast. Homes built by hand are paused, stopped and
 * destroyed at the end of their test.
 */
package com.drarivio.pati.ui.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.home.wish.WishingWellActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pati.backend.BackendServer

/**
 * The pop-ups of home: the bulletin board with the week's sign-in, the chain that a guided user meets
 * (invite box, bulletin board, update offer, wish paradise, youth hint), and the day's video box award.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomePopupsTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    /**
     * Reads the deposit from the backend, blocking the test thread until it arrives. The !! makes
     * a missing data body fail the test at once instead of yielding a stale number.
     */
    private fun deposit() = runBlocking { ApiClient.coroutineService.getUrgeAccount() }.data!!.deposit

    /**
     * Taps the sign-in cell of a 1-based day, so day 1 is child 0. It first waits until the list
     * has laid out at least that many children, because getChildAt only sees attached views. Then
     * it advances the clock by 2 so the claim can finish.
     */
    private fun signDay(day: Int) {
        val days = AppRun.shown(R.id.sign_rv) as RecyclerView
        AppRun.waitFor("sign-in days") { days.childCount >= day }
        days.getChildAt(day - 1).findViewById<android.view.View>(R.id.item_sign_cl).performClick()
        AppRun.advance(2)
    }

    @Test
    fun bulletinBoardShowsTheNoticesAndTheDaysSignInGivesItsAwardOnce() {
        // The board is expected to hold 2 banner notices and 6 sign-in days, and day 1 is worth 10
        // coins. For example, a deposit of 100 becomes 110 after the first tap and stays 110 after
        // the second.
        val main = AppRun.home()
        val before = deposit()
        main.findViewById<android.view.View>(R.id.bulletin_board_parent).performClick()
        AppRun.waitFor("bulletin board") { AppRun.shown(R.id.sign_rv) != null }
        assertEquals(2, (AppRun.shown(R.id.banner_rv) as RecyclerView).adapter!!.itemCount)
        assertEquals(6, (AppRun.shown(R.id.sign_rv) as RecyclerView).adapter!!.itemCount)
        signDay(1)
        // The award arrives asynchronously, so the deposit is polled rather than asserted once.
        AppRun.waitFor("day 1's coins") { deposit() == before + 10 }
        // a second claim the same day is refused and gives nothing
        signDay(1)
        AppRun.waitFor("refusal") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.network_error) }
        // The balance is asserted only after the refusal toast has shown, so a late second award
        // would still be caught here.
        assertEquals(before + 10, deposit())
    }

    @Test
    fun anInviterClaimsTheInviteRewardThroughTheInviteBox() {
        // The claim entry only becomes visible once home has loaded the invite state, so the test
        // waits for it before tapping.
        val main = AppRun.home() // Mia invited two friends
        val before = deposit()
        val claim = main.findViewById<android.view.View>(R.id.home_invite_claim_btn)
        AppRun.waitFor("claim entry") { claim.isShown }
        claim.performClick()
        AppRun.waitFor("invite box") { AppRun.shown(R.id.invite_gold_tv) != null }
        assertEquals("+200 gold", (AppRun.shown(R.id.invite_gold_tv) as android.widget.TextView).text.toString())
        // This is asserted right after the box appears, so the 200 gold must already be credited
        // by the time the box shows.
        assertEquals(before + 200, deposit())
        // Tapping the box closes it, and the claim entry on home is then expected to hide.
        AppRun.shown(R.id.invite_box_main_cl)!!.performClick()
        AppRun.waitFor("entry gone") { !claim.isShown }
    }

    @Test
    fun aGuidedUserMeetsTheInviteBoxBulletinBoardAndYouthHintThenTheClipboardCheck() {
        // The order of the setup steps matters. The system config has to be stored first, then
        // initStatus set to 20, then the day marks reset, then the invite data and the clipboard
        // written, and only then is the home under test built.
        val app = AppRun.app
        // an earlier start stored the backend's config (youth mode offered)
        AppRun.signIn("13800000003")
        // This MainActivity exists only so that startup fetches and stores the system config. It
        // is torn down at once, so its own pop-ups do not share the screen with the home under
        // test.
        Robolectric.buildActivity(MainActivity::class.java).setup().visible().also { AppRun.waitFor("config stored") { AppPreferences.getSysConfig() != null } }.pause().stop().destroy()
        runBlocking { UserManager.updateUserInfo(null, null, null, null, null, null, 20) }
        AppRun.waitFor("guided") { UserManager.getSelf().initStatus == 20 }
        AppRun.advance(4) // homes that earlier tests left open run their own chain first
        // Setting the mark to 0 makes the board count as not yet shown today, so the chain
        // includes it. The youth hint's mark on the next line works the same way.
        AppPreferences.setBulletinBoardShowTime(0) // not shown today yet
        AppPreferences.setTeenagerHintTime(0)
        // as the phone sign-in stores it for an invited user
        AppPreferences.put(app, "inviteFlag", true)
        AppPreferences.put(app, "inviter", "Mia")
        AppPreferences.put(app, "inviteGolds", 50)
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, "我的 ID：10001"))
        // The started-intent queue is cleared so that the assertNull below only sees intents that
        // this home starts.
        shadowOf(app).clearNextStartedActivities()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        // Each pop-up appears only after the previous one is dismissed. The expected chain is
        // invite box, then bulletin board, then youth hint, then the clipboard chat.
        AppRun.waitFor("invite box") { AppRun.shown(R.id.invite_box_main_cl) != null }
        AppRun.shown(R.id.invite_box_main_cl)!!.performClick()
        AppRun.waitFor("bulletin board") { AppRun.shown(R.id.sign_rv) != null }
        AppRun.shown(R.id.to_person_close_iv)!!.performClick()
        AppRun.waitFor("youth mode hint") { AppRun.shown(R.id.window_btn_ok) != null }
        // Nothing has been started before the youth hint is dismissed, which shows that the
        // clipboard check runs last in the chain.
        assertNull(shadowOf(app).peekNextStartedActivity())
        AppRun.shown(R.id.window_btn_ok)!!.performClick()
        AppRun.waitFor("chat from the clipboard") { shadowOf(app).peekNextStartedActivity() != null }
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(10001L, chat.getLongExtra("conversation_uid", 0))
        // Lets pending main-looper work run out before the home is torn down.
        AppRun.idle()
        home.pause().stop().destroy()
    }

    /** Home of [phone] as a guided user (initStatus 20) whose bulletin board showed today: its pop-up chain goes on to the update check. */
    private fun guidedHome(phone: String): ActivityController<MainActivity> {
        // The sign-in, then the initStatus update, then the wait for the new status must all
        // happen before the activity is built, because home reads the user's status when it sets
        // up its pop-up chain.
        AppRun.signIn(phone)
        runBlocking { UserManager.updateUserInfo(null, null, null, null, null, null, 20) }
        AppRun.waitFor("guided") { UserManager.getSelf().initStatus == 20 }
        // Stamping the board with the current time makes it count as shown today, so the chain
        // skips it and goes on to the later pop-ups.
        AppPreferences.setBulletinBoardShowTime(System.currentTimeMillis())
        // Clears intents that earlier homes started, so the caller's checks see only this home's
        // intents.
        shadowOf(AppRun.app).clearNextStartedActivities()
        return Robolectric.buildActivity(MainActivity::class.java).setup().visible()
    }

    @Test
    fun aUserInTheirFirstWeekIsAskedToMakeAWish() {
        val home = guidedHome("13800000009") // signed up now
        AppRun.waitFor("wish paradise") { AppRun.shown(R.id.wish_btn_tv) != null }
        AppRun.shown(R.id.wish_btn_tv)!!.performClick()
        // Each poll takes the next started intent off the queue. Intents that are not the wishing
        // well are therefore passed over, one per poll, until the wishing well turns up.
        AppRun.waitFor("wishing well") { shadowOf(AppRun.app).nextStartedActivity?.component?.className == WishingWellActivity::class.java.name }
        AppRun.idle()
        home.pause().stop().destroy()
    }

    @Test
    fun anOfferedUpdateIsShownInThePopupChainAndDownloadsThePackage() {
        // The backend offers a non-forced update before the home asks for it, so this call must
        // come before guidedHome.
        BackendServer.offerUpdate(force = false)
        val home = guidedHome("13800000003")
        AppRun.waitFor("update pop-up") { AppRun.shown(R.id.update_tv) != null }
        AppRun.shown(R.id.update_tv)!!.performClick()
        // Each poll drains the whole queue of started intents and looks for an ACTION_VIEW intent,
        // which is the install of the downloaded package.
        AppRun.waitFor("install") { generateSequence { shadowOf(AppRun.app).nextStartedActivity }.any { it.action == Intent.ACTION_VIEW } }
        AppRun.idle()
        home.pause().stop().destroy()
    }

    @Test
    fun theDaysVideoBoxGivesItsAwardOnceTheDaysTasksAreFinished() {
        val main = AppRun.home()
        // the day's other task was finished meanwhile, through its task video
        runBlocking { with(ApiClient.coroutineService) { afterWatchAdTask(2, "{\"missionId\":302}", startRewardVideo(1, 2, null).data!!) } }
        main.findViewById<android.view.View>(R.id.home_task_parent).performClick()
        val box = main.findViewById<android.view.View>(R.id.home_percentage_ll)
        // The box only becomes enabled once all of the day's tasks are finished, so this wait is
        // the check that the API call above counted.
        AppRun.waitFor("day box enabled") { box.isShown && box.isEnabled }
        box.performClick()
        // Lets the box's dialog attach its views before open_container is looked up.
        AppRun.idle()
        AppRun.shown(R.id.open_container)!!.performClick()
        // The award is recognised by the name of the item it grants, shown in the award view.
        AppRun.waitFor("award") { AppRun.withText("Party crown").isNotEmpty() }
        // the box opens once a day: another video gets no award
        AppRun.shown(R.id.award_accept)!!.performClick()
        // The accepted award dialog needs time to close before the box is tapped again.
        AppRun.advance(2)
        box.performClick()
        AppRun.idle()
        AppRun.shown(R.id.open_container)!!.performClick()
        // The second opening the same day is refused through the network-error toast.
        AppRun.waitFor("refusal") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.network_error) }
    }
}
