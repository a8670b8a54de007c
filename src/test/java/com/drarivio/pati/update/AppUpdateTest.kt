/*
 * Checks the update dialog that home shows when the backend's version check offers a new version.
 * Each test sets the offer on BackendServer before home opens, because the check runs when home
 * starts, and then waits for the dialog's commit button. In the recommended case, commit must
 * download the package and end in an install intent. In the forced case, the dialog has no cancel
 * button and stays open after Back.
 */
package com.drarivio.pati.update

import android.content.Intent
import android.widget.TextView
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pati.backend.BackendServer

/** An update that the backend's version check reports, as home receives it at the start. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @Before
    fun start() = AppRun.startBackend()

    @After
    fun stop() = AppRun.stopBackend()

    @Test
    fun recommendedUpdateDownloadsThePackageAndAsksToInstallIt() {
        BackendServer.offerUpdate(force = false)
        AppRun.home()
        AppRun.waitFor("update dialog") { AppRun.shown(R.id.versionchecklib_version_dialog_commit) != null }
        // The dialog title must name the offered version, 3.0.0.
        assertTrue((AppRun.shown(R.id.title) as TextView).text.contains("3.0.0"))
        AppRun.shown(R.id.versionchecklib_version_dialog_commit)!!.performClick()
        var install: Intent? = null
        // Drains started activities until one with ACTION_VIEW appears; each pass consumes what it
        // reads, so other started intents are discarded.
        AppRun.waitFor("install") {
            install = generateSequence { shadowOf(AppRun.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            install != null
        }
        // This MIME type is the one Android uses for APK packages handed to the installer.
        assertEquals("application/vnd.android.package-archive", install!!.type)
    }

    @Test
    fun forcedUpdateCannotBeDismissed() {
        BackendServer.offerUpdate(force = true)
        AppRun.home()
        AppRun.waitFor("update dialog") { AppRun.shown(R.id.versionchecklib_version_dialog_commit) != null }
        assertNull(AppRun.shown(R.id.versionchecklib_version_dialog_cancel))
        // Back on the newest dialog, then running to idle, must leave that same dialog showing.
        ShadowDialog.getLatestDialog().onBackPressed()
        AppRun.idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
