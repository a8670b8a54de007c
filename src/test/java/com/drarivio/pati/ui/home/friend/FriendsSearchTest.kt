/*
 * Searches friends from home's contacts popup against the backend's seeded users. Each text change
 * in the query sends a search, and the waits poll the shown text and the adapter's count. The
 * follow button toggles the follow, and the followed list, read straight from the API, confirms
 * what the backend holds. The last part empties the query while an unfollow is still on its way,
 * and checks that the list clears without a request and that the unfollow still reaches the
 * backend.
 */
package com.drarivio.pati.ui.home.friend

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.sytaren.view.OverlapStrokeTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Friend search from home's more menu: by name and by id on the backend; an emptied query clears the list unsent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FriendsSearchTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    @Test
    fun findsUsersByNameOrIdAndFollowsFromTheList() {
        val main = AppRun.home()
        // Opens the popup. withText below searches all windows, including this popup.
        main.findViewById<View>(R.id.home_title_contacts_window_btn).performClick()
        AppRun.idle()
        (AppRun.withText("Add friends").single().parent as View).performClick()
        val search = AppRun.nextActivity() as FriendsSearchActivity
        val query = search.findViewById<EditText>(R.id.friends_search_et)
        val list = search.findViewById<RecyclerView>(R.id.friends_search_rv)

        // "le" matches Leo by name.
        query.setText("le")
        AppRun.waitFor("Leo by name") { AppRun.withText("Leo (ID: 10002)").isNotEmpty() }
        // "10003" matches Ava by id, and the wait also requires a single result.
        query.setText("10003")
        AppRun.waitFor("Ava by id") { AppRun.withText("Ava (ID: 10003)").isNotEmpty() && list.adapter!!.itemCount == 1 }
        // Ava's seed birthday is 2006-09-25: one year less until this year's birthday has come.
        val today = LocalDate.now()
        // One more year is taken off while this year's September 25 is still ahead.
        val avaAge = today.year - 2006 - if (today < LocalDate.of(today.year, 9, 25)) 1 else 0
        assertEquals("$avaAge", search.findViewById<TextView>(R.id.friends_search_item_age).text.toString())
        search.findViewById<OverlapStrokeTextView>(R.id.friends_search_item_follow).performClick()
        // The button reads "Follow" once Ava is no longer followed.
        AppRun.waitFor("unfollowed") { search.findViewById<OverlapStrokeTextView>(R.id.friends_search_item_follow).text == "Follow" }
        // After the unfollow, only uid 10002 is left in the followed list on the backend.
        assertEquals(listOf(10002L), ApiClient.patiApi.getFollowedList(-1L, 50).blockingGet().data!!.map { it.uid })

        query.setText("nobody")
        // A query with no match shows the empty view.
        AppRun.waitFor("no match") { search.findViewById<View>(R.id.friends_search_friends_null).isShown }
        query.setText("le")
        AppRun.waitFor("Leo again") { list.adapter!!.itemCount == 1 }
        // Leo is unfollowed, and the query emptied before the answer comes.
        search.findViewById<OverlapStrokeTextView>(R.id.friends_search_item_follow).performClick()
        // The query is emptied before the unfollow's answer arrives.
        query.setText("")
        AppRun.advance(1)
        // The emptied query clears the list, and the delete icon is hidden.
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.GONE, search.findViewById<View>(R.id.friends_search_del).visibility)
        // The unfollow still reaches the backend after the query was cleared.
        AppRun.waitFor("Leo unfollowed") { ApiClient.patiApi.getFollowedList(-1L, 50).blockingGet().data!!.isEmpty() }
        query.setText("le")
        AppRun.waitFor("Leo found once more") { list.adapter!!.itemCount == 1 }
        // No toast with this text may have been shown.
        assertFalse("the unfollow is reported as failed", ShadowToast.showedToast("操作失败"))
    }
}
