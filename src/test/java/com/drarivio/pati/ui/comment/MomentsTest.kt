/*
 * Opens a user's moments from the room page: home, then the Unity page, then a "navigate" call to
 * NativeInterface with dest 1002 and user 10002, and checks the pages that MainActivity swaps in.
 * userMoments() must run first, since it sets main and waits for the two-row list. list() and
 * texts() always read the page currently shown, so after a tap they read the new fragment. The
 * detail test compares each comment step with the backend's stored comments for moment 4, newest
 * first.
 */
package com.drarivio.pati.ui.comment

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.AppRun
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.data.api.MomentApi
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.topic.TopicMomentListFragment
import com.drarivio.pati.ui.unity.UnityPlayerFragment
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.UnityDataBean
import com.drarivio.unitylib.UnityInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A user's moments opened from the room page (Unity's navigate 1002 with the user's id), a moment's
 * detail and its comments, and a topic's moments, against the backend stand-in's feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MomentsTest {
    /**
     * A no-op Unity interface, registered so NativeInterface has a callback while the room page is
     * shown.
     */
    private val unity = object : UnityInterface {
        override fun switchScene(testBean: UnityDataBean) {}
        override fun selfInfoChanged(testBean: UnityDataBean) {}
        override fun invokeUnityMethod(method: String, args: String?) {}
    }
    private lateinit var main: MainActivity

    @Before
    fun start() = AppRun.startBackend()

    @After
    fun stop() {
        // Releases the Unity player before the backend stops, so no player is left for the next
        // test.
        PatiApplication.releaseUnityPlayer()
        AppRun.stopBackend()
    }

    /**
     * Looks the list up in the current page fragment each time, so it follows page changes.
     */
    private fun list(id: Int = R.id.recyclerView) = AppRun.page(main).requireView().findViewById<RecyclerView>(id)

    /**
     * Calls list() again for every row; rows without the given view id are skipped.
     */
    private fun texts(id: Int): List<String> = (0 until list().childCount).mapNotNull {
        list().getChildAt(it).findViewById<TextView>(id)?.text?.toString()
    }

    /** Home, the user's page in Unity (the room page), then Unity's navigate 1002 for user 10002. */
    private fun userMoments(): MainMomentList {
        main = AppRun.home()
        NativeInterface.registeCallback(unity)
        AppRun.shown(R.id.personalImageClick)!!.performClick()
        AppRun.idle()
        // The tap must show UnityPlayerFragment before the navigate call; otherwise the test fails
        // here.
        assertTrue(AppRun.page(main) is UnityPlayerFragment)
        NativeInterface.invokeNativeMethod("navigate", """{"dest":1002,"args":"10002"}""", null)
        // The safe cast keeps the wait going while another page is shown; it ends once the moment
        // list shows two rows.
        AppRun.waitFor("the user's moments") { (AppRun.page(main) as? MainMomentList)?.let { list().childCount == 2 } == true }
        return AppRun.page(main) as MainMomentList
    }

    @Test
    fun aUsersMomentsOpenFromTheRoomPage() {
        userMoments()
        assertEquals(listOf("Great party, thanks all", "Who joins the werewolf room tonight?"), texts(R.id.momentText))
    }

    @Test
    fun aMomentOpensItsDetailWhereTheUserComments() {
        userMoments()
        list().getChildAt(0).findViewById<TextView>(R.id.commentText).performClick()
        // The detail adapter holds two items when it opens, including its one comment.
        AppRun.waitFor("the detail with its comment") { (AppRun.page(main) as? MomentDetail)?.adapter?.itemCount == 2 }
        AppRun.shown(R.id.input)!!.performClick()
        AppRun.idle()
        val input = AppRun.shown(R.id.input) as EditText
        AppRun.shown(R.id.input_confirm)!!.performClick()
        // An empty confirm shows the comment_empty toast.
        assertEquals(main.getString(R.string.comment_empty), ShadowToast.getTextOfLatestToast())
        input.setText("  ")
        AppRun.shown(R.id.input_confirm)!!.performClick()
        // A whitespace-only comment is not stored either; the backend still has one comment.
        assertEquals(1, MomentApi.instance.comments(4, null).blockingGet().data!!.size)

        input.setText("Thanks Leo")
        AppRun.shown(R.id.input_confirm)!!.performClick()
        AppRun.waitFor("the comment shown") { (AppRun.page(main) as MomentDetail).adapter.itemCount == 3 }
        val stored = MomentApi.instance.comments(4, null).blockingGet().data!!
        // The backend returns the newest comment first, written by the signed-in user 10001.
        assertEquals("Thanks Leo", stored.first().text)
        assertEquals(10001L, stored.first().user!!.uid)

        // A tapped comment is answered: the input names its author, the backend records whom it answers.
        val detailList = AppRun.page(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // After the new comment, adapter position 2 is the earlier comment, by user 10003; tapping
        // it starts a reply.
        detailList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppRun.idle()
        val reply = AppRun.shown(R.id.input) as EditText
        assertEquals("Reply to Ava", reply.hint.toString())
        reply.setText("Me too")
        AppRun.shown(R.id.input_confirm)!!.performClick()
        AppRun.waitFor("the reply shown") { (AppRun.page(main) as MomentDetail).adapter.itemCount == 4 }
        // The reply is stored with replyUser 10003, the author of the tapped comment.
        assertEquals(10003L, MomentApi.instance.comments(4, null).blockingGet().data!!.first().replyUser!!.uid)
    }

    @Test
    fun aMomentsTopicListsTheTopicsMoments() {
        userMoments()
        list().getChildAt(0).findViewById<android.view.View>(R.id.topicPanel).performClick()
        AppRun.waitFor("the topic's moments") { (AppRun.page(main) as? TopicMomentListFragment)?.let { list().childCount == 2 } == true }
        // Compared as sets, since the topic list's order is not checked.
        assertEquals(setOf("Great party, thanks all", "Karaoke with friends"), texts(R.id.momentText).toSet())
        // The share dialog must not open on its own, only after the share icon is tapped.
        assertNull("no share dialog unasked", AppRun.shown(R.id.shareTitle))
        AppRun.page(main).requireView().findViewById<android.view.View>(R.id.shareIcon).performClick()
        AppRun.waitFor("the share dialog") { AppRun.shown(R.id.shareTitle) != null }
    }
}
