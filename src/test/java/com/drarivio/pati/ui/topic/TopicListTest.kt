/*
 * Opens the topic lists over the user's room page and checks both tabs against the backend's
 * topics. The page holds one TopicHotListFragment per tab, newest first and then hottest. The
 * newest tab must list the three open topics in a fixed order along with a topic's sample post.
 * Switching tabs must show the hottest topic first and leave out the topic that is not open.
 */
package com.drarivio.pati.ui.topic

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

/** The topic lists, opened over the room page: the backend's open topics, newest first and hottest first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TopicListTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    /**
     * Reads the titles from the adapter's current items; a topic-less item gives a null title,
     * which would fail the list comparisons.
     */
    private fun titles(list: TopicHotListFragment) = list.adapter.getCurrentItems().map { it.topic?.title }

    @Test
    fun topicListsShowTheBackendsTopicsByTab() {
        val main: MainActivity = AppRun.home()
        AppRun.shown(R.id.personalImageClick)!!.performClick()
        AppRun.idle()
        assertTrue(AppRun.page(main) is UnityPlayerFragment)
        val page = AppRun.open(main, R.id.topicListFragment, TopicListFragmentArgs("unityPage").toBundle()) as TopicListFragment
        // Destructuring expects the tab fragments in order: newest first, hottest second.
        val (newest, hottest) = page.fragmentLists!!.map { it as TopicHotListFragment }
        AppRun.waitFor("newest topics") { newest.adapter.itemCount > 0 }
        assertEquals(listOf("Board games", "Fantastic show", "Party night"), titles(newest))
        assertTrue(AppRun.withText("Leo: Who joins the werewolf room tonight?").isNotEmpty())

        AppRun.shown(R.id.topicTitleHot)!!.performClick()
        // The hottest list must also be visible, so the tab switch itself is checked, not only the
        // loading.
        AppRun.waitFor("hottest topics") { hottest.adapter.itemCount > 0 && hottest.isVisible }
        assertEquals("Party night", titles(hottest).first())
        // The old topic must not appear on either tab, even though the backend holds it.
        assertTrue(AppRun.withText("Old topic").isEmpty())
    }
}
