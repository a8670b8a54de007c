/*
 * Exercises the wishing well three ways: taking a wish, having a wish refused by the server, and
 * collecting a past wish's award. pick opens the well from home, waits for the award list, taps
 * the item bearing the award's name, checks the detail shows that award and taps the wish button,
 * leaving the confirmation to confirm, which taps the last view with the confirm text. The tests
 * differ in what happens between pick and confirm, or skip both when an award pop-up appears on
 * opening. Server state is read or changed through the API client in blocking calls, both to check
 * results and to make a wish behind the screen's back.
 */
package com.drarivio.pati.ui.home.wish

import android.view.View
import android.widget.TextView
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The wishing well from home: its awards listed, a wish taken and counted down; a refused wish shows the server's word; a wish's award collected once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WishingWellTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    /** Opens the well from home and picks [award]. */
    private fun pick(award: String): WishingWellActivity {
        val main = AppRun.home()
        main.findViewById<View>(R.id.wishing_well_parent).performClick()
        AppRun.idle()
        val well = AppRun.nextActivity() as WishingWellActivity
        AppRun.waitFor("awards listed") { AppRun.withText(award).isNotEmpty() }
        AppRun.savePng(well, "wishing_well")
        (AppRun.withText(award).single().parent as View).findViewById<View>(R.id.wish_item_bg).performClick()
        AppRun.idle()
        assertEquals(award, well.findViewById<TextView>(R.id.award_name).text.toString())
        well.findViewById<View>(R.id.wished_goods_btn_tv).performClick()
        AppRun.idle()
        return well
    }

    private fun confirm() {
        // last() takes the final match, so an earlier view with the same text is not the one
        // tapped.
        AppRun.withText(AppRun.app.getString(R.string.confirm)).last().performClick()
        AppRun.idle()
    }

    @Test
    fun wishIsTakenAndCountedDown() {
        val well = pick("Angel wings")
        AppRun.savePng(well, "wishing_well_confirm")
        confirm()
        val countdown = well.findViewById<TextView>(R.id.wished_award_content)
        // Both panels are checked so a screen that has shown the wish but not yet hidden the list
        // does not pass.
        AppRun.waitFor("wish taken") { well.findViewById<View>(R.id.wished_award_parent).isShown && !well.findViewById<View>(R.id.data_parent).isShown }
        val before = countdown.text.toString()
        assertTrue(before, before.startsWith("Prize in "))
        // Three time units must change the countdown text, which shows it is ticking.
        AppRun.advance(3)
        assertNotEquals(before, countdown.text.toString())
        AppRun.savePng(well, "wishing_well_wished")
        // The server is asked for the wish directly, so the result is checked apart from what the
        // screen shows.
        assertEquals(702, runBlocking { ApiClient.coroutineService.getWishAwardInfo().data!!.id })
    }

    @Test
    fun refusedWishShowsTheServersMessage() {
        val well = pick("Red scarf")
        // the wish was made meanwhile elsewhere
        runBlocking { ApiClient.coroutineService.doTaskV1("WISH", "{id:701}") }
        confirm()
        // The refusal comes as a toast carrying the server's message, and the award list stays
        // shown.
        AppRun.waitFor("refusal shown") { ShadowToast.getTextOfLatestToast() == "You have made your wish" }
        assertTrue(well.findViewById<View>(R.id.data_parent).isShown)
    }

    @Test
    fun theWishedAwardIsCollectedOnceTheDayAfter() {
        // Ava wished for the red scarf on an earlier day and owns one already: it comes as its price in gold
        val main = AppRun.home("13800000003")
        // A lambda, so each call reads the balance afresh from the server.
        val deposit = { runBlocking { ApiClient.coroutineService.getUrgeAccount() }.data!!.deposit }
        assertEquals(0, deposit())
        main.findViewById<View>(R.id.wishing_well_parent).performClick()
        // For this user opening the well first shows the award pop-up rather than the list.
        AppRun.waitFor("award pop-up") { AppRun.shown(R.id.wished_gold_btn_tv) != null }
        AppRun.shown(R.id.wished_gold_btn_tv)!!.performClick()
        // Collecting starts the well activity; the wait reads Robolectric's started-activity queue
        // rather than a page on screen.
        AppRun.waitFor("well opened") { shadowOf(AppRun.app).nextStartedActivity?.component?.className == WishingWellActivity::class.java.name }
        // The award paid 80 gold onto the zero balance checked above.
        assertEquals(80, deposit())
        // a second claim is refused and gives nothing
        assertEquals(400404, runBlocking { ApiClient.coroutineService.getTaskClaim("WISH", "{}") }.code)
        assertEquals(80, deposit())
    }
}
