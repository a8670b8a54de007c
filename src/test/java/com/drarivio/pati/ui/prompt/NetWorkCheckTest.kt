/*
 * Starts the backend and signs in, then points the API base-URL system property at a port where
 * nothing answers. The task tab's request then fails, and the network dialog must show the
 * expected message. Its positive button must start NetWorkCheckActivity. The property is then
 * restored and the task tab is loaded again by switching away and back. Visible task text and a
 * dismissed dialog show the recovery.
 */
package com.drarivio.pati.ui.prompt

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home without a network: the network dialog leads to the check screen, and it goes once the network is back. */
@RunWith(RobolectricTestRunner::class)
class NetWorkCheckTest {
    @After
    fun stop() = AppRun.stopBackend()

    @Test
    fun lostNetworkLeadsToTheCheckScreenAndTheTabLoadsAgainWhenItIsBack() {
        // The backend is started here rather than in a before-method, but the after-method still
        // stops it for every outcome.
        AppRun.startBackend()
        val main = AppRun.home()
        // The real backend URL is kept so it can be put back at the second half of the test;
        // without it later requests would keep failing.
        val backend = System.getProperty(ApiClient.BASE_URL_PROPERTY)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/") // nothing answers there
        main.findViewById<View>(R.id.home_task_parent).performClick()
        AppRun.waitFor("network dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(AppRun.app.getString(R.string.network_is_available), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        // The check screen is only recorded as a started intent, so the assertion reads the next
        // started activity's component instead of a running activity.
        assertEquals(NetWorkCheckActivity::class.java.name, shadowOf(AppRun.app).nextStartedActivity.component!!.className)

        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend)
        // Leaving for the party tab and coming back makes the task tab request again, now against
        // the restored backend.
        main.findViewById<View>(R.id.home_party_parent).performClick()
        AppRun.idle()
        main.findViewById<View>(R.id.home_task_parent).performClick()
        AppRun.waitFor("the tab loaded") { AppRun.withText("Sing one song").isNotEmpty() }
        // The dialog from the failed request must be gone once the tab loads.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
