/*
 * Plays a recorded show in the preview screen and posts it as a moment, with a local backend and a
 * local object-storage server whose address OssManager reads from a system property. The test
 * writes video and cover files and registers media info so that Robolectric's MediaPlayer can play
 * the video. It then opens the preview the way the room's Unity scene does, through
 * NativeInterface, and checks playback, the recommended topics and the moment stored after
 * posting. Teardown resets the storage token and then stops both servers.
 */
package com.drarivio.pati.ui.topic

import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.data.repository.MomentRepository
import com.drarivio.pati.player.Player
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.unity.UnityPlayerFragment
import com.drarivio.pati.utils.OssManager
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.UnityDataBean
import com.drarivio.unitylib.UnityInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.liulishuo.okdownload.OkDownloadProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import pati.oss.OssServer
import java.io.File

/** The fantastic-show preview as the room page opens it (Unity's navigate 1010 with the recorded show). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FantasticShowPreviewTest {
    private lateinit var main: MainActivity

    @Before fun start() {
        AppRun.startBackend()
        // The storage address must be set before anything is uploaded, so that OssManager sends
        // objects to the local server.
        System.setProperty(OssManager.OSS_URL_PROPERTY, OssServer.start())
        // The host creates the manifest's providers only when asked for: OkDownload's (the share's download) holds its context.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "${AppRun.app.packageName}.com.liulishuo.okdownload")
    }

    @After fun stop() {
        // OssManager.instance is shared, so its token is reset to keep this test's credentials out
        // of the next test.
        OssManager.instance.updateToken("")
        OssServer.stop()
        AppRun.stopBackend()
    }

    /**
     * A Unity bridge whose calls do nothing; once registered, NativeInterface has a callback for
     * the calls into Unity.
     */
    private object Unity : UnityInterface {
        override fun switchScene(testBean: UnityDataBean) {}
        override fun selfInfoChanged(testBean: UnityDataBean) {}
        override fun invokeUnityMethod(method: String, args: String?) {}
    }

    @Test
    fun theRecordedShowPlaysWithTheRecommendedTopicAndIsPosted() {
        val dir = File(AppRun.app.filesDir, "show").apply { mkdirs() }
        // The video bytes are arbitrary, because Robolectric's player gets its duration from the
        // media info registered below and not from the file.
        val video = File(dir, "show.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val cover = File(dir, "show.jpg").apply { writeBytes(ByteArray(64)) }
        // MediaInfo(3000, 0) gives the video a 3000 ms duration and no preparation delay, so the
        // player can reach PLAYING.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppRun.app, Uri.parse("file:///${video.path}")), ShadowMediaPlayer.MediaInfo(3000, 0))
        main = AppRun.home()
        NativeInterface.registeCallback(Unity)
        AppRun.shown(R.id.personalImageClick)!!.performClick()
        AppRun.idle()
        assertTrue(AppRun.page(main) is UnityPlayerFragment)
        // args holds the video and cover paths and the music, background and pose ids as a JSON
        // string nested inside the outer object, so its quotes are escaped.
        NativeInterface.invokeNativeMethod("navigate",
            """{"dest":1010,"args":"{\"video\":\"${video.path}\",\"videoCover\":\"${cover.path}\",\"musicId\":5,\"bgId\":6,\"poseId\":7}"}""", null)
        AppRun.idle()
        val preview = AppRun.page(main) as FantasticShowPreviewFragment
        val page = preview.requireView()

        AppRun.waitFor("show playing") { preview.getPlayer()?.state == Player.PlayerState.PLAYING }
        AppRun.waitFor("recommended topics") { page.findViewById<TextView>(R.id.topicTitle).text.toString() == "Party night" }
        assertEquals("Fantastic show", page.findViewById<CheckBox>(R.id.twoTopic).text.toString())
        assertTrue("the first topic is checked", page.findViewById<CheckBox>(R.id.fistTopic).isChecked)
        assertFalse("the second topic is not checked", page.findViewById<CheckBox>(R.id.twoTopic).isChecked)
        AppRun.savePng(main, "fantastic_show_preview")

        page.findViewById<View>(R.id.toolbarSend).performClick()
        // Posting counts as finished once the cover file has been deleted.
        AppRun.waitFor("cover removed after posting") { !cover.exists() }
        // The first moment in the repository's list is the one just posted. Its video address must
        // be on the storage server and equal the preview's OSS path, and uploaded objects must
        // exist.
        val posted = MomentRepository.instance().moments(0, 0).blockingGet().first()
        assertEquals(4, posted.type)
        assertEquals(1L, posted.topic?.id)
        assertTrue(posted.video!!, posted.video!!.startsWith(OssManager.getHttpUrl()))
        assertEquals(preview.getOssPath(), posted.video)
        assertFalse(OssServer.objects().isEmpty())
        // No location was had, so the show is posted without an address.
        val raw = AppRun.lastPosted()
        assertFalse(raw.toString(), raw.has("address"))
    }
}
