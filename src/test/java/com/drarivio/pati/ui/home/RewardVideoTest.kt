/*
 * Drives home's reward-video pop-up. Each test signs in a user whose initStatus is 7, opens a
 * MainActivity, waits for the video entrance to be enabled and taps it. It then starts the video
 * and compares the backend balance before and after. WindRewardedVideoAd.setNoAd switches ad
 * availability for the whole JVM, so @After always turns ads back on. RewardVideoManager is a
 * singleton that outlives each test's activities, which is why the helper trims its listener list
 * to the current home.
 */
package com.drarivio.pati.ui.home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.rewardvideo.BaseRewardVideoManager
import com.drarivio.pati.rewardvideo.RewardVideoManager
import com.drarivio.pati.ui.MainActivity
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home's reward video: once its countdown ends, a video watched to its end pays the backend's reward. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardVideoTest {
    @Before fun start() = AppRun.startBackend()

    @After
    fun stop() {
        // setNoAd is static state shared by every test in the JVM. It is reset before the backend
        // stops so the next test gets ads again.
        WindRewardedVideoAd.setNoAd(false)
        AppRun.stopBackend()
    }

    /** Home of a user past the room guide (as the Unity room leaves them), once its video entrance is enabled. */
    private fun homeWithVideoEntrance(): MainActivity {
        AppRun.signIn("13800000002")
        UserManager.updateUserInfo(null, null, null, null, null, null, initStatus = 7)
        AppRun.waitFor("guide passed") { UserManager.getSelf().initStatus == 7 }
        // Only the activity is kept; the controller is dropped, so this home is never torn down by
        // the test.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        AppRun.advance(1)
        // The main screens of earlier tests in this JVM follow the signed-in user too, and their
        // homes would claim this video for themselves: only this test's home may listen.
        val listeners = BaseRewardVideoManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }
        (listeners.get(RewardVideoManager) as MutableList<*>).removeAll { it is Fragment && it.activity !== main }
        // Polled because the entrance is enabled asynchronously, once its countdown has ended.
        AppRun.waitFor("video entrance enabled") { main.findViewById<View>(R.id.reward_video_parent).isEnabled }
        main.findViewById<View>(R.id.reward_video_parent).performClick()
        AppRun.idle() // the popup's bindings attach its buttons
        return main
    }

    private fun balance() = runBlocking { ApiClient.coroutineService.getUrgeAccount().data!!.deposit }

    @Test
    fun videoWatchedToItsEndPaysTheReward() {
        val main = homeWithVideoEntrance()
        val start = balance()
        // start_tv turns enabled only once an ad has loaded. The safe call lets the poll go on
        // while the popup is not yet found.
        AppRun.waitFor("video ready") { AppRun.shown(R.id.start_tv)?.isEnabled == true }
        // The screenshot relies on the class's native graphics mode, so that Robolectric draws
        // real pixels.
        AppRun.savePng(main, "reward_video_pop")
        AppRun.shown(R.id.start_tv)!!.performClick()
        AppRun.waitFor("result shown") { AppRun.shown(R.id.gold_tv) != null }
        assertEquals("20 金币", (AppRun.shown(R.id.gold_tv) as TextView).text.toString())
        AppRun.savePng(main, "reward_video_result")
        // The video's reward is 20, which must be added to the balance: for example, 500 before
        // becomes 520 after.
        assertEquals(start + 20, balance())
    }

    @Test
    fun withoutAnAdTheVideoCantStartAndPaysNothing() {
        WindRewardedVideoAd.setNoAd(true)
        RewardVideoManager.resetLoadingState() // an ad loaded by an earlier test is gone
        homeWithVideoEntrance()
        val start = balance()
        // Gives an ad load time to happen, so that the disabled start button is asserted after a
        // load would have finished.
        AppRun.advance(2)
        assertFalse(AppRun.shown(R.id.start_tv)!!.isEnabled)
        // Tapping it anyway must show no result and leave the balance exactly as it was.
        AppRun.shown(R.id.start_tv)!!.performClick()
        AppRun.advance(2)
        assertNull(AppRun.shown(R.id.gold_tv))
        assertEquals(start, balance())
    }
}
