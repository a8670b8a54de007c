package com.drarivio.pati.ui.notice

import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.unity.UnityPlayerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The feed's notices (MessageListFragment, where the moment list's message button leads): opened over the
 * room page, they list the likes and comments on the signed-in user's moments; a sender's avatar
 * opens that user's scene.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MessageListTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    @Test
    fun noticesListTheLikesAndCommentsOnTheUsersMoments() {
        val main: MainActivity = AppRun.home("13800000002")
        AppRun.shown(R.id.personalImageClick)!!.performClick()
        AppRun.idle()
        AppRun.open(main, R.id.messageListFragment, MessageListFragmentArgs("unityPage").toBundle())
        assertTrue(AppRun.page(main) is MessageListFragment)
        val list = AppRun.shown(R.id.recyclerView) as RecyclerView
        AppRun.waitFor("notices") { list.adapter!!.itemCount == 3 }
        AppRun.waitFor("the comment notice") { AppRun.withText("commented: See you next time").isNotEmpty() }
        assertEquals(1, AppRun.withText("liked your moment").size)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.icon).performClick()
        AppRun.idle()
        assertTrue(AppRun.page(main) is UnityPlayerFragment)

        // The notices' own start opens them over the current page.
        MessageListFragment.start(main)
        AppRun.advance(1)
        assertTrue(AppRun.page(main) is MessageListFragment)
    }
}
