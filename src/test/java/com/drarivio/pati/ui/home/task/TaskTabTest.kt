/*
 * Walks the task tab for the default home user: reads each task row's progress and button text,
 * claims one finished task for its plain award and another for the multiplied award reached
 * through a reward video, and checks the balance after each claim. Rows are found by their name
 * text; row climbs two parents from that text to the row view and looks up a child id there, so it
 * depends on the name sitting two levels below the row. The balance is taken before any claim and
 * every later expectation is an offset from it, so the user's starting gold does not matter.
 */
package com.drarivio.pati.ui.home.task

import android.view.View
import android.widget.TextView
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.sytaren.view.OverlapStrokeTextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The task tab: the backend's tasks with their progress; finished ones are claimed, an unfinished one can't be. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaskTabTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    /** The row view [id] of the task named [name]. */
    private fun row(name: String, id: Int): View = (AppRun.withText(name).single().parent.parent as View).findViewById(id)

    /**
     * Reads the action label rather than an enabled state; "Done" marks a claimed task and "Go" an
     * unfinished one in the checks below.
     */
    private fun button(name: String) = (row(name, R.id.task_to_finish) as OverlapStrokeTextView).text.toString()

    private fun balance() = runBlocking { ApiClient.coroutineService.getUrgeAccount().data!!.deposit }

    @Test
    fun finishedTasksAreClaimedWithTheChosenAwardUnfinishedIsNot() {
        val main = AppRun.home()
        main.findViewById<View>(R.id.home_task_parent).performClick()
        AppRun.waitFor("tasks shown") { AppRun.withText("Sing one song").isNotEmpty() }
        assertEquals("100%", (row("Sing one song", R.id.task_progress_num) as TextView).text.toString())
        assertEquals("0%", (row("Play two rounds of Werewolf", R.id.task_progress_num) as TextView).text.toString())
        assertEquals("Go", button("Play two rounds of Werewolf"))
        AppRun.savePng(main, "task_tab")
        val start = balance()

        // the plain award of the choice: the task's golds
        row("Sing one song", R.id.task_to_finish).performClick()
        AppRun.waitFor("award choice") { AppRun.shown(R.id.task_award_get) != null }
        // The choice shows 20 on the multiplied option, while the plain claim taken next yields
        // 10.
        assertEquals("20", (AppRun.shown(R.id.task_award_gold_double) as OverlapStrokeTextView).text.toString())
        AppRun.savePng(main, "task_award_choice")
        AppRun.shown(R.id.task_award_get)!!.performClick()
        AppRun.waitFor("award shown") { AppRun.shown(R.id.task_award_gold_num) != null }
        assertEquals("10", (AppRun.shown(R.id.task_award_gold_num) as TextView).text.toString())
        AppRun.savePng(main, "task_award")
        AppRun.shown(R.id.task_award_to_receive)!!.performClick()
        AppRun.waitFor("claimed task shown") { button("Sing one song") == "Done" }
        // One plain claim adds exactly 10 to the starting balance.
        assertEquals(start + 10, balance())
        // The header text is refreshed apart from the API call above, so it is waited on rather
        // than asserted once.
        AppRun.waitFor("header gold") { main.findViewById<TextView>(R.id.home_money).text.toString() == "${start + 10}" }

        // the multiplied award, through a reward video played to its end
        AppRun.waitFor("video loaded") { row("Sing ten songs", R.id.task_ad_loading).visibility == View.GONE }
        // The row is tapped only after the wait above has seen its loading indicator gone, so the
        // video can play.
        row("Sing ten songs", R.id.task_to_finish).performClick()
        AppRun.waitFor("award choice") { AppRun.shown(R.id.task_award_ad_parent) != null }
        AppRun.shown(R.id.task_award_ad_parent)!!.performClick()
        AppRun.waitFor("doubled award shown") { (AppRun.shown(R.id.task_award_gold_num) as TextView?)?.text == "100" }
        AppRun.waitFor("claimed task shown") { button("Sing ten songs") == "Done" }
        // 10 from the first claim plus 100 from the multiplied one puts the balance 110 over the
        // start.
        assertEquals(start + 110, balance())
        // Neither claim touches the unfinished task, whose button still reads "Go".
        assertEquals("Go", button("Play two rounds of Werewolf"))
    }
}
