/*
 * Tests home's create-room flow. The test opens home, taps the create button and then works inside
 * CreateChatRoomActivity, whose nav host moves from the scene choice to the name page. page
 * reports which step is showing by reading the nav host's primary fragment. A room that is created
 * shows up as an intent to UnityPlayerActivity whose "sceneArgs" extra holds a scene number and a
 * JSON type string. A refused name starts no activity and leaves the create activity open.
 */
package com.drarivio.pati.ui.home.createroom

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.ui.unity.UnityPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import java.time.Duration

/** Room creation from home's create button: choosing the room, naming it, the backend creating it, entering it. */
@RunWith(RobolectricTestRunner::class)
class CreateRoomTest {
    @Before
    fun start() = AppRun.startBackend()

    @After
    fun stop() = AppRun.stopBackend()

    /**
     * The primary navigation fragment is the nav host's current destination. The !! fails the test
     * if the host has none yet.
     */
    private fun page(activity: Activity): Fragment =
        ((activity as CreateChatRoomActivity).supportFragmentManager.findFragmentById(R.id.create_room_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * signedIn runs once home is up and the user is signed in, but before the create button is
     * tapped, so it can set backend state. nextActivity returns the activity that the tap started.
     */
    private fun openCreateRoom(signedIn: () -> Unit = {}): Activity {
        val main = AppRun.home()
        signedIn()
        AppRun.page(main).requireView().findViewById<android.view.View>(R.id.home_create_room_btn).performClick()
        return AppRun.nextActivity()
    }

    @Test
    fun partyRoomIsCreatedWithTheChosenSceneAndEntered() {
        val create = openCreateRoom()
        AppRun.waitFor("scenes") { AppRun.withText("Rooftop").isNotEmpty() }
        (AppRun.withText("Rooftop").first().parent as android.view.View).performClick()
        AppRun.idle()
        AppRun.shown(R.id.createRoomBtn)!!.performClick()
        AppRun.waitFor("name page") { page(create) is CreateChatRoomNameFragment }
        AppRun.shown(R.id.create_chat_room_input).let { it as EditText }.setText("Sunday party")
        // Lets the input's text handling update the enter button before it is tapped.
        AppRun.idle()
        AppRun.shown(R.id.enter_parent)!!.performClick()
        AppRun.waitFor("room page") { shadowOf(AppRun.app).peekNextStartedActivity() != null }
        val intent = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(UnityPlayerActivity::class.java.name, intent.component!!.className)
        val args = intent.getSerializableExtra("sceneArgs") as UnitySceneArgs
        // A party room on the Rooftop scene is expected with scene 10003. Its JSON type carries
        // both the typed name and the lower-case scene key.
        assertEquals(10003, args.scene)
        assertTrue(args.type!!, args.type!!.contains("\"name\":\"Sunday party\"") && args.type!!.contains("\"scene\":\"rooftop\""))
        // Entering the room finishes the create activity.
        assertTrue(create.isFinishing)
    }

    @Test
    fun homelandRoomIsCreatedAndEntered() {
        val create = openCreateRoom()
        AppRun.shown(R.id.homeland_rb)!!.performClick()
        AppRun.idle()
        AppRun.shown(R.id.createRoomBtn)!!.performClick()
        AppRun.waitFor("name page") { page(create) is CreateChatRoomNameFragment }
        (AppRun.shown(R.id.create_chat_room_input) as EditText).setText("Mia's garden")
        AppRun.shown(R.id.enter_parent)!!.performClick()
        AppRun.waitFor("room page") { shadowOf(AppRun.app).peekNextStartedActivity() != null }
        val args = shadowOf(AppRun.app).nextStartedActivity.getSerializableExtra("sceneArgs") as UnitySceneArgs
        // A homeland room is expected with scene 10006 and a JSON type that holds homeId 10001.
        assertEquals(10006, args.scene)
        assertTrue(args.type!!, args.type!!.contains("\"homeId\":10001"))
    }

    @Test
    fun emptyTooLongAndRefusedNamesAreNotCreated() {
        val create = openCreateRoom()
        AppRun.waitFor("scenes") { AppRun.withText("Rooftop").isNotEmpty() }
        AppRun.shown(R.id.createRoomBtn)!!.performClick()
        AppRun.waitFor("name page") { page(create) is CreateChatRoomNameFragment }
        val input = AppRun.shown(R.id.create_chat_room_input) as EditText
        val enter = AppRun.shown(R.id.enter_parent)!!
        // A blank name disables enter at once; this is asserted before any idle, so the check must
        // run synchronously on setText.
        input.setText("   ")
        assertFalse(enter.isEnabled)
        // One character over MAX_NAME_LENGTH is the shortest name that is too long. For example,
        // with a limit of 10, an 11-character name is refused.
        input.setText("x".repeat(CreateChatRoomNameFragment.MAX_NAME_LENGTH + 1))
        AppRun.idle()
        assertFalse(enter.isEnabled)
        assertEquals(create.getString(R.string.create_home_name_too_long), (AppRun.shown(R.id.name_warn) as TextView).text)
        // This name passes the local checks, so the tap does reach the backend, which refuses the
        // name.
        input.setText("Big gamble night")
        enter.performClick()
        AppRun.waitFor("refusal") { AppRun.shown(R.id.name_warn) != null }
        assertEquals(create.getString(R.string.create_home_include_sensitive_word), (AppRun.shown(R.id.name_warn) as TextView).text)
        // After the refusal, nothing has been started and the create activity stays open, so the
        // user can edit the name.
        assertNull(shadowOf(AppRun.app).peekNextStartedActivity())
        assertFalse(create.isFinishing)
    }

    @Test
    fun aUserWhoHoldsAPartyRoomCreatesAnotherAfterTheChoiceCountdown() {
        // A party room is created through the API before the tap, so the user already holds one
        // when the name is submitted.
        val create = openCreateRoom { runBlocking { ApiClient.coroutineService.createChatRoomV2("First party", "beach", "", 2) } }
        AppRun.waitFor("scenes") { AppRun.withText("Rooftop").isNotEmpty() }
        AppRun.shown(R.id.createRoomBtn)!!.performClick()
        AppRun.waitFor("name page") { page(create) is CreateChatRoomNameFragment }
        (AppRun.shown(R.id.create_chat_room_input) as EditText).setText("Second party")
        AppRun.shown(R.id.enter_parent)!!.performClick()
        // Holding a room turns the submission into a choice dialog instead of creating the room
        // straight away.
        AppRun.waitFor("choice") { AppRun.shown(R.id.create_room_dialog_create_parent) != null }
        val createChoice = AppRun.shown(R.id.create_room_dialog_create_parent)!!
        // The create choice stays disabled until its countdown ends.
        assertFalse(createChoice.isEnabled)
        // Moves the main looper's clock 30 seconds on. This must be at least the countdown's
        // length, or the click below lands on a disabled view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        createChoice.performClick()
        AppRun.waitFor("room page") { shadowOf(AppRun.app).peekNextStartedActivity() != null }
        val args = shadowOf(AppRun.app).nextStartedActivity.getSerializableExtra("sceneArgs") as UnitySceneArgs
        assertTrue(args.type!!, args.type!!.contains("\"name\":\"Second party\""))
    }
}
