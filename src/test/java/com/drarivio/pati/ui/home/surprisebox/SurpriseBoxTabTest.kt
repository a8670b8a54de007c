/*
 * Drives the surprise-box tab on home for a user whose balance starts without gold, checking each
 * way of opening a box against the balance the local backend reports. The test first taps buy to
 * see the refusal dialog and dismisses it, then opens the free box, waits for the video button,
 * opens that box, and only then buys with what the two boxes paid. open taps a button, waits until
 * both the award text and its accept button show, accepts, and lets one time unit pass so the next
 * step starts from a settled screen. balance reads the deposit from the API in a blocking call.
 */
package com.drarivio.pati.ui.home.surprisebox

import android.view.View
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The box tab: a box opened free, by video and bought with the balance, which refuses when short. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurpriseBoxTabTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    /**
     * The non-null assertion makes a missing account fail the test at once instead of comparing
     * null with a number.
     */
    private fun balance() = runBlocking { ApiClient.coroutineService.getUrgeAccount().data!!.deposit }

    private fun open(button: Int, award: String) {
        AppRun.shown(button)!!.performClick()
        AppRun.waitFor("$award shown") { AppRun.withText(award).isNotEmpty() && AppRun.shown(R.id.award_accept) != null }
        AppRun.shown(R.id.award_accept)!!.performClick()
        AppRun.advance(1)
    }

    @Test
    fun boxOpensFreeByVideoAndBoughtRefusedWhenShort() {
        val main = AppRun.home("13800000003") // a user with no gold
        main.findViewById<View>(R.id.home_surprise_box_parent).performClick()
        AppRun.waitFor("boxes shown") { AppRun.withText("Gold box").isNotEmpty() }
        AppRun.savePng(main, "box_tab")

        AppRun.shown(R.id.buy_container)!!.performClick()
        AppRun.waitFor("refusal shown") { AppRun.withText(main.getString(R.string.surprise_box_complete_fail_tips1)).isNotEmpty() }
        AppRun.savePng(main, "box_refused")
        (AppRun.withText(main.getString(R.string.cancel)).last().parent as View).performClick() // the button holds its texts
        AppRun.idle()
        assertTrue(AppRun.withText(main.getString(R.string.surprise_box_complete_fail_tips1)).isEmpty())

        open(R.id.free_container, "10 coins")
        AppRun.waitFor("video loaded") { AppRun.shown(R.id.video_free_container) != null }
        open(R.id.video_free_container, "50 coins")
        // The free box's 10 plus the video box's 50 on a zero start gives 60.
        assertEquals(60, balance())
        open(R.id.buy_container, "Party hat")
        AppRun.savePng(main, "box_bought")
        // Buying takes 30 off the 60, leaving 30.
        assertEquals(30, balance())
    }
}
