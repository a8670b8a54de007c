/*
 * Plays the engine's part around UnityPlayerActivity and UnityPlayerFragment. Each test registers
 * the recording Unity, enters a room or the user page, and drives the app by method name and JSON
 * arguments. It checks what comes back: scene switches, native method calls, callback results,
 * started activities and backend records. The room activity is built from the intent
 * EnterRoomHandler starts, so its result can be handed back to the main screen. The after-method
 * tears down the room and releases the shared Unity player so every test starts from a fresh
 * engine.
 */
package com.drarivio.pati.ui.unity

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.model.UnitySceneArgs
import com.google.gson.Gson
import com.drarivio.pati.ui.album.MatisseActivity
import com.drarivio.pati.ui.chat.EnterRoomHandler
import com.drarivio.pati.ui.home.HomeFragment
import com.drarivio.pati.ui.login.LoginFragment
import com.drarivio.pati.ui.setting.SettingActivity
import com.drarivio.pati.ui.setting.SettingFragment
import com.drarivio.pati.ui.unity.chat.ChatMessageReceiveCallback
import com.drarivio.pati.ui.unity.chat.ChatMessageSendCallback
import com.drarivio.pati.ui.unity.chat.ChatRoomOperationCallback
import com.drarivio.pati.ui.unity.muiscplay.MusicDialogFragment
import com.drarivio.pati.ui.unity.pay.PayCallBack
import com.drarivio.unitylib.ImageSelectorCallback
import com.drarivio.unitylib.InputCallback
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.PermissionCallback
import com.drarivio.unitylib.UnityDataBean
import com.drarivio.unitylib.UnityInterface
import com.drarivio.unitylib.UnityStatsInterface
import com.drarivio.unitylib.UnityToNativeCallBack
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pati.backend.BackendServer
import java.io.File

/**
 * The Unity room, joined from home the way a room card joins it (EnterRoomHandler with the room
 * the backend gave). [Unity] plays the engine's part: it registers its interface, as the engine does
 * at start, and calls the app through NativeInterface by method name and JSON arguments.
 */
@RunWith(RobolectricTestRunner::class)
class UnityRoomTest {
    /**
     * Records each scene switch's data as a string and each call into the engine as the method and
     * its arguments joined by a space; a null argument string is recorded as the word null.
     */
    private class Unity : UnityInterface {
        val scenes = mutableListOf<String>()
        val calls = mutableListOf<String>()
        override fun switchScene(testBean: UnityDataBean) { scenes += String(testBean.data) }
        override fun selfInfoChanged(testBean: UnityDataBean) {}
        override fun invokeUnityMethod(method: String, args: String?) { calls += "$method $args" }
        fun call(method: String, args: String? = null, callback: UnityToNativeCallBack? = null) {
            NativeInterface.invokeNativeMethod(method, args, callback)
            // Settling after every call keeps the app's reactions in step with the order in which
            // Unity sends its calls.
            AppRun.idle()
        }
    }

    private val unity = Unity()
    private lateinit var main: com.drarivio.pati.ui.MainActivity
    private lateinit var room: ActivityController<UnityPlayerActivity>
    private lateinit var roomIntent: Intent
    /**
     * Error codes from join and quit arrive here in order; 0 is success.
     */
    private val results = mutableListOf<Int>()
    private val roomCallback = object : ChatRoomOperationCallback {
        override fun onOperationResult(errorCode: Int) { results += errorCode }
    }

    @Before
    fun start() = AppRun.startBackend()

    @After
    fun stop() {
        // One test destroys the room itself, so the activity is only torn down when it was built
        // and is still alive.
        if (::room.isInitialized && !room.get().isDestroyed) room.pause().stop().destroy()
        // The player lives on PatiApplication across tests, so it is released here before the next
        // test starts the engine.
        PatiApplication.releaseUnityPlayer()
        AppRun.stopBackend()
    }

    /** Home, the engine started and done preloading, then room 20001 entered as a room card enters it. */
    private fun enterRoom(): UnityPlayerActivity {
        main = AppRun.home()
        // The callback must be registered before initFinish, since the app answers through it.
        NativeInterface.registeCallback(unity)
        unity.call("initFinish")
        // After preloading, the app detaches the player from any parent; entering before that
        // would attach it twice.
        AppRun.waitFor("preloaded player put away") { PatiApplication.unityPlayer?.parent == null }
        EnterRoomHandler(AppRun.page(main).requireView())(ApiClient.patiApi.getChatRoomInfo(20001).blockingGet().data)
        // The room is only recorded as a started intent; it is built as a real activity from that
        // intent, and the intent is kept to return the result later.
        roomIntent = shadowOf(AppRun.app).nextStartedActivity
        room = Robolectric.buildActivity(UnityPlayerActivity::class.java, roomIntent).setup().visible()
        AppRun.idle()
        return room.get()
    }

    private fun joinChat() {
        // The join must report through roomCallback before the test continues, since sending
        // depends on membership.
        unity.call("joinChatRoom", """{"chatRoomId":"20001","defMessageCount":10}""", roomCallback)
        AppRun.waitFor("joined") { results.isNotEmpty() }
    }

    /** Whether the signed-in user can post in the room's IM chat, which the IM allows only to members. */
    private fun inRoomChat(): Boolean {
        var sent: Boolean? = null
        // A text is sent as the signed-in user; success or failure of the send shows membership of
        // the room chat.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, "20001", TextMessage.obtain("ping"), null, null,
            object : io.rong.imlib.IRongCallback.ISendMessageCallback {
                override fun onAttached(message: io.rong.imlib.model.Message?) {}
                override fun onSuccess(message: io.rong.imlib.model.Message?) { sent = true }
                override fun onError(message: io.rong.imlib.model.Message?, errorCode: RongIMClient.ErrorCode?) { sent = false }
            })
        // The callback runs later, so its result is awaited before it is read.
        AppRun.waitFor("send") { sent != null }
        return sent!!
    }

    @Test
    fun joiningFromHomeOpensTheRoomSwitchesTheSceneAndJoinsTheChat() {
        enterRoom()
        val scene = Gson().fromJson(unity.scenes.last(), UnitySceneArgs::class.java)
        // Entering a room switches Unity to scene 10003, with the room id and name carried in the
        // type JSON.
        assertEquals(10003, scene.scene)
        assertTrue(scene.type!!, scene.type!!.contains("\"roomId\":20001") && scene.type!!.contains("Friday karaoke"))
        assertTrue(room.get().chatRoomInfo?.roomId == 20001L)
        // The player must be attached to a view and running once the room is shown.
        assertTrue(PatiApplication.unityPlayer!!.parent != null && PatiApplication.unityPlayer!!.isRunning)
        joinChat()
        assertEquals(listOf(0), results)
        assertTrue(inRoomChat())
    }

    @Test
    fun typedTextReachesTheRoomChatAndOthersMessagesComeBackToUnity() {
        enterRoom()
        joinChat()
        val received = mutableListOf<String?>()
        unity.call("setOnReceiveMessageListener", null, object : ChatMessageReceiveCallback {
            override fun onReceived(message: String?) { received += message }
        })
        // The keyboard callback chains the send, so the typed text reaches the chat only through
        // Unity's sendTextMessage, as the engine would do it.
        val sent = mutableListOf<Pair<String, Int>>()
        unity.call("startKeyboard", """{"initText":"","confirmText":"Send","hint":"Say something","length":50,"layoutType":1}""",
            object : InputCallback {
                override fun onCancel() {}
                override fun onInputFinish(input: String) = unity.call("sendTextMessage", """{"chatType":4,"uid":"20001","text":"$input"}""",
                    object : ChatMessageSendCallback {
                        override fun onSendFinish(message: String, errorCode: Int, error: String) { sent += message to errorCode }
                    })
            })
        (AppRun.shown(R.id.unity_input) as EditText).setText("Hello room")
        AppRun.shown(R.id.unity_input_confirm)!!.performClick()
        AppRun.waitFor("sent") { sent.isNotEmpty() }
        assertEquals(0, sent[0].second)
        // The send callback returns the sent message as JSON, carrying the text and the room id as
        // targetId.
        assertTrue(sent[0].first, sent[0].first.contains("Hello room") && sent[0].first.contains("\"targetId\":\"20001\""))

        // A text from another user id arrives in the room and must reach the receive listener
        // registered above.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.CHATROOM, "20001", "10002", TextMessage.obtain("Hi Mia"))
        AppRun.waitFor("received") { received.any { it!!.contains("Hi Mia") } }
    }

    @Test
    fun unityCallsIntoTheAppGetTheirAnswers() {
        enterRoom()
        // The selfInfo value is read synchronously and must carry the signed-in user's uid.
        assertTrue(String(NativeInterface.invokeNativeUserValue("selfInfo")!!.data).contains("\"uid\":10001"))
        val permission = mutableListOf<String>()
        unity.call("requestPermission", """{"permission":"android.permission.RECORD_AUDIO"}""", object : PermissionCallback {
            override fun onPermissionResult(resultCode: String) { permission += resultCode }
        })
        // The permission result is the string 0 for a grant.
        AppRun.waitFor("permission") { permission == listOf("0") }

        unity.call("navigate", """{"dest":1004,"args":null}""")
        // From the room, navigate 1004 starts SettingActivity, unlike the user page, where it
        // opens the settings fragment.
        assertEquals(SettingActivity::class.java.name, shadowOf(AppRun.app).nextStartedActivity.component!!.className)
        val picked = mutableListOf<String?>()
        unity.call("selectImage", """{"hasSystem":true,"hasCrop":false,"noGif":true}""", object : ImageSelectorCallback {
            override fun selected(path: String?) { picked += path }
            override fun onCancelled() {}
        })
        val picker = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(MatisseActivity::class.java.name, picker.component!!.className)
        // The picker's result goes to the room activity, which passes the selected path to Unity's
        // callback.
        shadowOf(room.get()).receiveResult(picker, android.app.Activity.RESULT_OK,
            Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, arrayListOf("/sdcard/DCIM/me.jpg")))
        assertEquals(listOf("/sdcard/DCIM/me.jpg"), picked)

        // A button-click stats event from Unity must end up in the backend's stats log.
        UnityStatsInterface.onBtnClickEvent("unityPage", "roomLikeClick", """{"roomId":"20001"}""")
        AppRun.waitFor("stats log") { BackendServer.statsLogs().any { it.contains("roomLikeClick") } }

        // The room's share panel hands a WeChat share to WeChat, installed on the phone.
        shadowOf(AppRun.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        unity.call("showImpressionShare")
        // The panel may show its label before its click listener is set, so the label's parent
        // must also have a listener.
        AppRun.waitFor("the share panel") { AppRun.withText("微信").any { (it.parent as android.view.View).hasOnClickListeners() } }
        (AppRun.withText("微信").single().parent as android.view.View).performClick()
        // The share is handed over by an activity start in the messaging app's package; peek
        // leaves the intent in place.
        AppRun.waitFor("the share sent to WeChat") { shadowOf(AppRun.app).peekNextStartedActivity()?.component?.packageName == "com.tencent.mm" }

        unity.call("invalidToken")
        // An invalid token finishes the room at once and returns the main screen to sign-in.
        assertTrue(room.get().isFinishing)
        AppRun.waitFor("sign-in shown") { AppRun.page(main) is LoginFragment }
    }

    /** Opens the user page from home: UnityPlayerFragment in MainActivity, with this test as Unity. */
    private fun openUserPage() {
        main = AppRun.home()
        NativeInterface.registeCallback(unity)
        AppRun.shown(R.id.personalImageClick)!!.performClick()
        AppRun.idle()
    }

    @Test
    fun theUserPageOpensSettingsAndSignInForUnity() {
        openUserPage()
        assertTrue(AppRun.page(main) is UnityPlayerFragment)
        // The user page switches Unity to scene 4.
        assertEquals(4, Gson().fromJson(unity.scenes.last(), UnitySceneArgs::class.java).scene)
        unity.call("navigate", """{"dest":1004,"args":null}""")
        assertTrue(AppRun.page(main) is SettingFragment)
        // Back from settings returns to the user page before the next navigation.
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        unity.call("navigate", """{"dest":1005,"args":null}""")
        assertTrue(AppRun.page(main) is LoginFragment)
    }

    @Test
    fun closingTheMusicPanelOnTheUserPageKeepsThePage() {
        openUserPage()
        unity.call("choiceBackgroundMusic")
        AppRun.waitFor("music panel") { AppRun.shown(R.id.scan_setting) != null }
        // Tapping the panel's root layout closes the music dialog.
        AppRun.shown(R.id.music_pop_main_cl)!!.performClick()
        AppRun.waitFor("music panel closed") { main.supportFragmentManager.fragments.none { it is MusicDialogFragment } }
        val page = AppRun.page(main)
        // Closing the panel must not take the user page with it.
        assertTrue(page is UnityPlayerFragment && page.requireView().isShown)
    }

    @Test
    fun theRoomComesBackFromSettingsAndIsShownAgain() {
        enterRoom()
        unity.call("navigate", """{"dest":1004,"args":null}""")
        val settings = shadowOf(AppRun.app).nextStartedActivity
        // The room goes to the background before the settings result is delivered, as when
        // SettingActivity covers it.
        room.pause().stop()
        // The room gets back the code 168 that SettingActivity returns.
        shadowOf(room.get()).receiveResult(settings, 168, Intent())
        val scenes = unity.scenes.size
        room.restart().resume()
        // The scene count from before the restart is kept, so a growing count shows the scene was
        // applied again.
        AppRun.waitFor("scene applied again") { unity.scenes.size > scenes }
        assertTrue(room.get().window.decorView.isShown && !room.get().isFinishing)
        // On return the shared player must be attached to the room's Unity root, not left
        // elsewhere.
        assertTrue(PatiApplication.unityPlayer!!.parent === room.get().findViewById(R.id.unity_root_rl))
    }

    /** The media store of this host, holding the music files that the test put on the device. */
    class MediaStoreOfTest : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(*projection!!)).apply { songs.forEachIndexed { i, f -> if (args == null || args[0] == f.path) addRow(arrayOf(i + 1L, f.nameWithoutExtension, f.path, 180_000, "Band", 0L).take(projection!!.size).toTypedArray()) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * The song list is static so the provider, which the framework instantiates, can read
             * what the test wrote; every test using it clears it first.
             */
            val songs = mutableListOf<File>()
        }
    }

    @Test
    fun roomMusicIsScannedPickedPlayedPausedAndSkipped() {
        val dir = File(AppRun.app.getExternalFilesDir(null), "Music").apply { mkdirs() }
        MediaStoreOfTest.songs.clear()
        MediaStoreOfTest.songs += listOf("First song.mp3", "Second song.mp3").map { File(dir, it).apply { writeBytes(ByteArray(64)) } }
        // Registering under the media store authority sends the app's media queries to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreOfTest::class.java, MediaStore.AUTHORITY)
        enterRoom()
        unity.call("choiceBackgroundMusic")
        AppRun.waitFor("music panel") { AppRun.shown(R.id.scan_setting) != null }
        AppRun.shown(R.id.scan_setting)!!.performClick()
        AppRun.idle()
        val folders = AppRun.shown(R.id.music_dir_rv) as RecyclerView
        // Both songs sit in one directory, so exactly one folder is listed.
        AppRun.waitFor("folder listed") { folders.adapter!!.itemCount == 1 }
        AppRun.shown(R.id.music_dir_scan_tv)!!.performClick()
        AppRun.idle()
        val list = AppRun.shown(R.id.music_play_rv) as RecyclerView
        AppRun.waitFor("songs listed") { list.adapter!!.itemCount == 2 }
        // A manual measure and layout create the view holders, without which the position 0 holder
        // would be null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRun.idle()
        // Picking a song tells Unity to start mixing with that file's path.
        assertTrue(unity.calls.last(), unity.calls.last().startsWith("StartAudioMixing") && unity.calls.last().contains("First song.mp3"))

        AppRun.shown(R.id.music_play_iv)!!.performClick()
        AppRun.idle()
        // The pause and resume calls carry an empty argument string, so the recorded text ends
        // with a space rather than the word null.
        assertEquals("PauseAudioMixing ", unity.calls.last())
        AppRun.shown(R.id.music_play_iv)!!.performClick()
        AppRun.idle()
        assertEquals("ResumeAudioMixing ", unity.calls.last())
        // Next moves on to the second listed song.
        unity.call("playNextBackgroundMusic")
        AppRun.idle()
        assertTrue(unity.calls.last(), unity.calls.last().startsWith("StartAudioMixing") && unity.calls.last().contains("Second song.mp3"))
    }

    @Test
    fun rechargeListsTheProductsAndAPurchaseEndsUnpaid() {
        // A package with a signature is installed so the payment path finds the payment app
        // present.
        shadowOf(AppRun.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        enterRoom()
        val paid = mutableListOf<Int>()
        unity.call("showRechargeView", """{"type":1}""", object : PayCallBack {
            override fun onResult(state: Int) { paid += state }
        })
        val products = AppRun.shown(R.id.pay_pop_payment_rv) as RecyclerView
        AppRun.waitFor("products") { products.adapter!!.itemCount == 3 }
        AppRun.waitFor("price shown") { AppRun.withText("¥ 6.00").isNotEmpty() }
        AppRun.shown(R.id.pay_pop_start_btn)!!.performClick()
        // Starting the payment places exactly one order, and the recorded order values must be 1.
        AppRun.waitFor("order placed") { BackendServer.placedOrders().values.toList() == listOf(1L) }
        AppRun.waitFor("unpaid told") { AppRun.withText(AppRun.app.getString(R.string.wallet_pay_fail)).isNotEmpty() }
        // When the payment is not completed, the user sees the failure text and Unity's callback
        // gets -1.
        assertEquals("Unity hears the unpaid result", listOf(-1), paid)
    }

    @Test
    fun roomMessagesOutsideTheChatOrOfAnUnknownTypeAreNotSent() {
        enterRoom()
        val sent = mutableListOf<Int>()
        val callback = object : ChatMessageSendCallback {
            override fun onSendFinish(message: String, errorCode: Int, error: String) { sent += errorCode }
        }
        // Before joining, a room message is refused with the IM's not-in-chatroom code.
        unity.call("sendTextMessage", """{"chatType":4,"uid":"20001","text":"too early"}""", callback)
        AppRun.waitFor("refused") { sent.isNotEmpty() }
        assertEquals(listOf(RongIMClient.ErrorCode.NOT_IN_CHATROOM.value), sent)
        joinChat()
        // After joining, chat type 3 is not handled for this room: a step of time passes and still
        // no second callback arrives.
        unity.call("sendTextMessage", """{"chatType":3,"uid":"20001","text":"to a group"}""", callback)
        AppRun.advance(1)
        assertEquals(1, sent.size)
    }

    @Test
    fun leavingQuitsTheChatTellsTheBackendAndReturnsHome() {
        val page = enterRoom()
        joinChat()
        // Back is not handled by the activity; it is passed to Unity as onBackPressed with empty
        // arguments.
        page.onBackPressed()
        AppRun.idle()
        assertEquals("onBackPressed ", unity.calls.last())
        unity.call("quitChatRoom", """{"chatRoomId":"20001"}""", roomCallback)
        AppRun.waitFor("quit") { results.size == 2 }
        // Join and quit both report 0, and afterwards the user can no longer post in the room
        // chat.
        assertEquals(listOf(0, 0), results)
        assertTrue(!inRoomChat())

        unity.call("unityBackToHome", """{"action":3,"data":null}""")
        // Only after Unity's own finish call does the activity finish.
        unity.call("onFinish")
        assertTrue(page.isFinishing)
        room.pause().stop().destroy()
        // Destroying the room makes the backend record the leave for room 20001 and user 10001.
        AppRun.waitFor("backstage report") { BackendServer.roomBackstage().contains(Triple(20001L, 1, 10001L)) }
        val result = shadowOf(page)
        // The room finishes with code 174, which is handed to the main screen with the original
        // intent, and the main screen must then show home.
        assertEquals(174, result.resultCode)
        shadowOf(main).receiveResult(roomIntent, result.resultCode, result.resultIntent)
        assertTrue(AppRun.page(main) is HomeFragment)
    }
}
