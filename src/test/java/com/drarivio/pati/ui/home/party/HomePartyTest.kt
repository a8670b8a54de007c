/*
 * Tests the party page on home. partyHome opens home and waits for a known room card. party finds
 * the resumed child fragment, and roomCard and cardOf find a room's card by its visible name. Taps
 * are checked in two ways: openedRoom reads the intent to UnityPlayerActivity, and currentRoom
 * asks the backend which room the user is in. Refusals are expected to leave navigation on
 * homeFragment with no current room.
 */
package com.drarivio.pati.ui.home.party

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.home.HomeFragment
import com.drarivio.pati.ui.webview.BrowserActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The party page on home: its lists, joining a room, matching and the banner, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomePartyTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    /**
     * AppRun.page gives main's current page; the cast fails if that page is not home.
     */
    private fun home(main: MainActivity) = AppRun.page(main) as HomeFragment

    private fun party(main: MainActivity) =
        home(main).childFragmentManager.fragments.single { it.isResumed } as HomePartyFragment

    /** Home with the party list delivered. */
    private fun partyHome(): MainActivity = AppRun.home().also { main ->
        AppRun.waitFor("room list") { roomCard(main, "Werewolf night") != null }
    }

    /** The card of the room named [name] in the party list. */
    private fun roomCard(main: MainActivity, name: String): View? =
        ArrayList<View>().also { party(main).requireView().findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown }?.let { cardOf(it) }

    /**
     * Walks from the view up through its parents to the first one whose id is root_card, starting
     * with the view itself. The sequence ends at a parent that is not a View, and first then
     * throws if no card was found.
     */
    private fun cardOf(view: View): View = generateSequence(view) { it.parent as? View }.first { it.id == R.id.root_card }

    /** The room page that the app opened, with the room it was opened on (the scene's extra data). */
    /** The room page that the app opened (UnityPlayerActivity, as rooms open): its room's data. */
    private fun openedRoom(@Suppress("UNUSED_PARAMETER") main: MainActivity): String {
        // The intent is kept across polls, so once found, later polls stop taking intents off the
        // queue.
        var room: android.content.Intent? = null
        AppRun.waitFor("room page") {
            // Drains started intents until one targets UnityPlayerActivity; other intents in the
            // queue are skipped.
            room = room ?: generateSequence { org.robolectric.Shadows.shadowOf(AppRun.app).nextStartedActivity }
                .firstOrNull { it.component?.className == com.drarivio.pati.ui.unity.UnityPlayerActivity::class.java.name }
            room != null
        }
        @Suppress("DEPRECATION")
        val args = room!!.getSerializableExtra("sceneArgs") as UnitySceneArgs
        // Every room these tests open is expected to carry scene 10003.
        assertEquals(10003, args.scene)
        return args.type!!
    }

    /**
     * Null when the user is in no room, which the refusal tests assert.
     */
    private fun currentRoom() = runBlocking { ApiClient.coroutineService.getCurrChatRoom() }.data?.roomId

    @Test
    fun listsGamesRoomsHotRoomsFriendsAtPlayAndTheBannerAndRefreshes() {
        val main = partyHome()
        val page = party(main).requireView()
        // The games header is expected to list 2 games.
        assertEquals(2, page.findViewById<RecyclerView>(R.id.party_game_vp).adapter!!.itemCount)
        // the backend's recommended room carries the hot label, the other one none
        val hot = roomCard(main, "Friday karaoke")!!
        assertEquals(main.getString(R.string.hot_room_label), hot.findViewById<TextView>(R.id.label_tv).text.toString())
        assertFalse(roomCard(main, "Werewolf night")!!.findViewById<View>(R.id.label_tv).isShown)
        // Leo, whom the user follows, plays in Werewolf night
        AppRun.waitFor("friends at play") { main.findViewById<RecyclerView>(R.id.friend_play_rv).childCount == 1 }
        assertTrue(main.findViewById<View>(R.id.friend_play_rv_cl).isShown)
        assertEquals("Leo", main.findViewById<TextView>(R.id.ownerNameTv).text.toString())
        // the first banner shows on top
        AppRun.waitFor("banner") { main.findViewById<View>(R.id.home_banner_ll).isShown }
        assertTrue(AppRun.withText("Party week: double coins").isNotEmpty())
        // pulling down reloads the list and ends the spinner
        val listTime = AppPreferences.getRoomListTime()
        val refresh = page.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The spinner is started by hand and onRefresh is called directly, as a pull would. The
        // wait then requires both a newer list time and the spinner stopped.
        refresh.isRefreshing = true
        party(main).onRefresh()
        AppRun.waitFor("reloaded list") { AppPreferences.getRoomListTime() > listTime && !refresh.isRefreshing }
    }

    @Test
    fun tappingARoomCardEntersThatRoom() {
        val main = partyHome()
        roomCard(main, "Werewolf night")!!.performClick()
        // The card opens its own room, 20002, and the backend then reports that as the user's
        // current room.
        assertTrue(openedRoom(main).contains("\"roomId\":20002"))
        assertEquals(20002L, currentRoom())
    }

    @Test
    fun aFullRoomIsRefusedAndNotOpened() {
        val main = partyHome()
        roomCard(main, "Friday karaoke")!!.performClick()
        // A full room shows a dialog with okBtn instead of opening.
        AppRun.waitFor("refusal") { AppRun.shown(R.id.okBtn) != null }
        assertEquals(R.id.homeFragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(null, currentRoom())
    }

    @Test
    fun tappingAFriendAtPlayJoinsTheirRoom() {
        val main = partyHome()
        AppRun.waitFor("friends at play") { main.findViewById<RecyclerView>(R.id.friend_play_rv).childCount == 1 }
        // The friend's card is found upward from the name label inside it.
        cardOf(main.findViewById(R.id.ownerNameTv)).performClick()
        assertTrue(openedRoom(main).contains("\"roomId\":20002"))
        assertEquals(20002L, currentRoom())
    }

    /** Taps the game entry of [mode] in the party page's games header. */
    private fun tapGame(main: MainActivity, mode: Int) {
        val games = party(main).requireView().findViewById<RecyclerView>(R.id.party_game_vp)
        // Modes are 1-based, so mode 2 is child 1. This relies on the header having laid out that
        // child.
        games.getChildAt(mode - 1).performClick()
        // The clock is advanced so the match request can finish before the caller checks for its
        // result.
        AppRun.advance(3)
    }

    @Test
    fun matchingEntersTheRoomThatTheBackendFinds() {
        val main = partyHome()
        // The backend is expected to match game 2 to room 20002.
        tapGame(main, 2)
        assertTrue(openedRoom(main).contains("\"roomId\":20002"))
        assertEquals(20002L, currentRoom())
    }

    @Test
    fun matchingWithNoRoomShowsTheBackendsReason() {
        val main = partyHome()
        tapGame(main, 1) // its one room is full
        // The toast shows the backend's reason text unchanged.
        AppRun.waitFor("toast") { ShadowToast.getTextOfLatestToast() == "No room is open for this game right now" }
        assertEquals(R.id.homeFragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun tappingTheBannerOpensItsPage() {
        val main = partyHome()
        AppRun.waitFor("banner") { main.findViewById<View>(R.id.home_banner_ll).isShown }
        main.findViewById<View>(R.id.home_banner_ll).performClick()
        AppRun.waitFor("browser") { shadowOf(AppRun.app).peekNextStartedActivity() != null }
        val intent = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        // Every extra is searched for the banner's page address, because the test does not depend
        // on the extra's key name.
        assertNotNull(intent.extras!!.keySet().firstOrNull { intent.extras!!.get(it) == "https://pati.example/party-week" })
    }
}
