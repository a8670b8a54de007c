/*
 * Takes the default home user into settings, opens the teenager-mode activity from its row and
 * turns the mode on and then off through its password pages. page finds the fragment shown inside
 * the activity's own navigation host, and enter types one character per child box of the code
 * input, taps the button and advances time one unit. Turning on takes a code and its confirmation;
 * a mismatched second entry shows an error, and a further entry matching the first turns the mode
 * on. After leaving, the home view model's youth-mode value and the stored preference are checked,
 * then turning off refuses a wrong code before accepting the right one, with paying disabled only
 * while the mode is on.
 */
package com.drarivio.pati.ui.home.teenager

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.common.core.util.AmountUtils
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.home.HomeFragment
import com.drarivio.pati.ui.setting.SettingFragment
import com.drarivio.pati.ui.setting.SettingFragmentArgs
import com.sytaren.view.VerificationCodeInputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Teenager mode from the settings row: turned on with a set and confirmed password, off only with it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TeenagerModeTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    /**
     * The non-null assertion fails the test when the host has no primary fragment yet.
     */
    private fun page(activity: TeenagerModelActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.teenager_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Opens settings the way UnityPlayerFragment's action_to_complete does. */
    private fun settings(main: MainActivity) =
        AppRun.open(main, R.id.settingFragment, SettingFragmentArgs("unityPage").toBundle()) as SettingFragment

    /** Types [code] into the password boxes and taps the page's button. */
    private fun enter(code: String) {
        val boxes = AppRun.shown(R.id.password_code) as VerificationCodeInputView
        // Each child of the input view is taken as an EditText holding one character, so a code
        // longer than the number of boxes fails at the cast.
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
        AppRun.shown(R.id.password_next_btn)!!.performClick()
        AppRun.advance(1)
    }

    @Test
    fun turnsOnWithAConfirmedPasswordAndOffOnlyWithIt() {
        // The server's config switches the mode's entry on and gives its times.
        val main = AppRun.home()
        val settings = settings(main)
        assertTrue(settings.binding.teenagerModel.isShown)
        settings.binding.teenagerModel.performClick()
        val teen = AppRun.nextActivity() as TeenagerModelActivity
        assertTrue(page(teen) is TeenagerInfoFragment)
        assertTrue(AppRun.withText("22:00").isNotEmpty())

        AppRun.shown(R.id.model_open_btn)!!.performClick()
        AppRun.idle()
        enter("1234")
        enter("4321")
        // The second entry differs from the first, so the page shows its mismatch error and the
        // mode stays off.
        assertEquals(teen.getString(R.string.teenager_password_again_error), (AppRun.shown(R.id.password_error_warn) as android.widget.TextView).text)
        enter("1234")
        AppRun.waitFor("mode on") { AppPreferences.isTeenagerModeOn() }
        // Paying is off while the mode is on; the last assertion sees it back once the mode is
        // turned off.
        assertFalse(AmountUtils.isPayEnabled())
        AppRun.waitFor("back on the info page") { page(teen) is TeenagerInfoFragment }

        // Finishing the activity and popping settings brings the main activity back to home, where
        // the tips are read.
        teen.finish()
        AppRun.nav(main).popBackStack()
        // back home, the home tips carry the mode, and it stays on
        AppRun.waitFor("home tips") { (AppRun.page(main) as? HomeFragment)?.homeViewModel?.mYouthMode?.value == true }
        assertTrue(AppPreferences.isTeenagerModeOn())
        settings(main).binding.teenagerModel.performClick()
        assertTrue(AppRun.withText("已开启").isNotEmpty())
        val teen2 = AppRun.nextActivity() as TeenagerModelActivity
        AppRun.shown(R.id.model_open_btn)!!.performClick()
        AppRun.idle()
        enter("9999")
        // A wrong code gets the close error and leaves the mode on, as the next line checks.
        AppRun.waitFor("refused") { (AppRun.shown(R.id.password_error_warn) as android.widget.TextView?)?.text == teen2.getString(R.string.teenager_model_close_error) }
        assertTrue(AppPreferences.isTeenagerModeOn())
        enter("1234")
        AppRun.waitFor("mode off") { !AppPreferences.isTeenagerModeOn() }
        assertTrue(AmountUtils.isPayEnabled())
    }
}
