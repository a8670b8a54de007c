/*
 * Opens the mpg SDK's dialog through its static start methods and checks its texts and what its
 * listener reports. open calls a starter and takes the next started activity. The shared listener
 * appends each report to results as type, button and reason, and each check removes the newest
 * entry. The not-logged-in prompt reports type 11, with button 1 for quit and 2 for login. The
 * real-name hint reports its link as type 1, button 3, and its right button as type 4, button 2.
 * Every report has reason 0.
 */
package com.meta.android.mpg.common.api.internal.ui.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The mpg SDK's dialog, opened by its start methods as the SDK calls them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MpgDialogActivityTest {
    private val app get() = AppRun.app
    private val results = mutableListOf<List<Int>>()
    private val listener = MpgDialogActivity.ActionResultListener { type, btn, reason -> results += listOf(type, btn, reason) }

    private fun open(start: () -> Unit): MpgDialogActivity {
        start()
        return AppRun.nextActivity() as MpgDialogActivity
    }

    private fun MpgDialogActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun notLoggedInPromptReportsQuitAndLoginAndBackKeepsItOpen() {
        // A fresh dialog opens for each button because each click finishes the dialog; each pair
        // gives the button position expected in the report.
        for ((button, pos) in listOf(R.id.tvRealNameLeft to 1, R.id.tvRealNameRight to 2)) {
            val dialog = open { MpgDialogActivity.startNotLoginDialog(app, listener) }
            assertEquals(app.getString(R.string.mpg_title_not_login_meta), dialog.text(R.id.tvRealNameContent))
            assertEquals(app.getString(R.string.mpg_btn_quit), dialog.text(R.id.tvRealNameLeft))
            assertEquals(app.getString(R.string.mpg_btn_login), dialog.text(R.id.tvRealNameRight))
            // Back must leave the dialog open, so only one of the two buttons closes it.
            dialog.onBackPressed()
            assertFalse(dialog.isFinishing)
            dialog.findViewById<TextView>(button).performClick()
            assertTrue(dialog.isFinishing)
            // removeLast leaves results empty for the next pass, and it throws
            // NoSuchElementException if no report arrived.
            assertEquals(listOf(11, pos, 0), results.removeLast())
        }
    }

    @Test
    fun realNameHintReportsItsButtonsAndItsLinkOpensTheNoticePage() {
        val dialog = open { MpgDialogActivity.startRealNameHintDialog(app, listener) }
        assertEquals(app.getString(R.string.mpg_title_hint_auth), dialog.text(R.id.tvRealNameContent))
        assertEquals(app.getString(R.string.mpg_btn_other_game), dialog.text(R.id.tvRealNameLeft))
        assertEquals(app.getString(R.string.mpg_btn_perfect_auth), dialog.text(R.id.tvRealNameRight))
        val detail = dialog.findViewById<TextView>(R.id.tvRealNameDetail)
        val link = (detail.text as Spanned).getSpans(0, detail.text.length, ClickableSpan::class.java).single()
        // The link reports and opens the notice page without finishing the dialog, so its buttons
        // stay usable afterwards.
        link.onClick(detail)
        assertEquals(listOf(1, 3, 0), results.removeLast())
        assertFalse(dialog.isFinishing)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(MpgWebActivity::class.java.name, page.component!!.className)
        // The notice page receives its title through the extra_string_title extra.
        assertEquals(app.getString(R.string.mpg_real_name_notice), page.getStringExtra("extra_string_title"))
        dialog.findViewById<TextView>(R.id.tvRealNameRight).performClick()
        assertEquals(listOf(4, 2, 0), results.removeLast())
        assertTrue(dialog.isFinishing)
    }
}
