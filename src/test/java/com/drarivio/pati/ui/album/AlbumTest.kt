/*
 * Drives the album picker as the feedback page opens it, with the device's pictures supplied by
 * TestMediaStore and uploads sent to OssServer. The helpers go to home, navigate to feedback and
 * tap its add cell, then build the started MatisseActivity. grid and cell wait for the background
 * load and for view holders before they return views. returnResult does by hand what the system
 * does: once an activity is finishing, its result code and intent are handed to the activity that
 * started it. The tests cover listing and preview, the selection limit, the upload and its URLs,
 * the camera cell, and video playback.
 */
package com.drarivio.pati.ui.album

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.core.base.ui.album.SelectionSpec
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.cameralibrary.CameraActivity
import com.drarivio.pati.ui.setting.fragment.FeedBackFragment
import com.drarivio.pati.player.PlayerView
import com.drarivio.pati.utils.OssManager
import lib.shared.core.ui.selector.MediaPickerLauncher
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import pati.oss.OssServer
import java.io.ByteArrayOutputStream
import java.io.File

/** The album as the feedback page opens it: the device's pictures, preview, the limit, the upload. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumTest {
    /**
     * Installed again before each test. Each test fills it with put, and put returns the file it
     * wrote.
     */
    private lateinit var store: TestMediaStore
    /**
     * Set by openAlbumFromFeedback, or by a test itself. feedbackCells and returnResult read it,
     * so they work only after it is set.
     */
    private lateinit var main: MainActivity

    @Before fun start() {
        AppRun.startBackend()
        // OssManager's uploads go to the URL in this property, so it must be set before any screen
        // uploads.
        System.setProperty(OssManager.OSS_URL_PROPERTY, OssServer.start())
        store = TestMediaStore.install()
    }

    @After fun stop() {
        // Drops the upload callbacks of this test's album screens, which the host never destroys.
        OssManager.instance.updateToken("")
        // The OSS server stops before stopBackend destroys the screens that were opened.
        OssServer.stop()
        AppRun.stopBackend()
    }

    /** Home, then the feedback page (as settings opens it), then a tap on its add cell. */
    private fun openAlbumFromFeedback(): MatisseActivity {
        main = AppRun.home()
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.feedBackFragment)
        AppRun.idle()
        // The add cell sits in the first child of feedback's list. Clicking it starts the album,
        // which nextActivity then builds.
        feedbackCells().getChildAt(0).findViewById<View>(R.id.momentAddCard).performClick()
        return AppRun.nextActivity() as MatisseActivity
    }

    /**
     * The cast fails unless the current page of main's navigation host is FeedBackFragment.
     */
    private fun feedbackCells() = (AppRun.page(main) as FeedBackFragment).requireView().findViewById<RecyclerView>(R.id.rv)

    /** The album's grid, once the albums have loaded (in the background) and it is added. */
    private fun grid(album: MatisseActivity): RecyclerView {
        // The selection fragment is found by its class's simple name as tag. Until its view
        // exists, the albums are still loading.
        val tag = MediaSelectionFragment::class.java.simpleName
        AppRun.waitFor("grid added") { album.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return album.supportFragmentManager.findFragmentByTag(tag)!!.requireView() as RecyclerView
    }

    private fun cell(album: MatisseActivity, position: Int): View {
        // A position has a view holder only once it has been laid out, so grid is looked up again
        // on every check.
        AppRun.waitFor("cell $position") { grid(album).findViewHolderForAdapterPosition(position) != null }
        return grid(album).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Hands [done]'s result back to the activity that started it, as the system does. */
    private fun returnResult(done: Activity, to: Activity) {
        // The activity under test calls finish after setting its result. The wait lets any
        // background work finish first.
        AppRun.waitFor("${done.javaClass.simpleName} closed") { done.isFinishing }
        // receiveResult finds the request by done's intent and calls to's onActivityResult with
        // done's result code and intent.
        shadowOf(to).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        AppRun.idle()
    }

    @Test
    fun albumListsPicturesPreviewsOneAndReturnsNoMoreThanTheLimit() {
        (1..5).forEach { store.put("p$it.png", "Camera") }
        // The video is in the store so the test can check that feedback's grid leaves it out.
        store.put("clip.mp4", "Movies", video = true)
        val album = openAlbumFromFeedback()
        // The camera cell, then the five pictures: feedback asks for pictures only.
        AppRun.waitFor("grid") { grid(album).adapter?.itemCount == 6 && grid(album).childCount == 6 }
        // Needs @GraphicsMode NATIVE, which the class sets, so the drawn PNG shows real pixels.
        AppRun.savePng(album, "album")

        // Position 0 is the camera cell, so position 1 is the first picture.
        cell(album, 1).performClick()
        val preview = AppRun.nextActivity() as AlbumPreviewActivity
        assertTrue(preview.findViewById<View>(R.id.image_view).isShown)
        AppRun.savePng(preview, "album_preview")
        preview.findViewById<View>(R.id.iconBack).performClick()
        // The back tap finishes the preview, and its result goes back to the album, not to main.
        returnResult(preview, album)

        // A tap past the limit that feedback set is refused.
        val limit = SelectionSpec.getInstance().maxSelectable
        (1..limit + 1).forEach { cell(album, it).findViewById<View>(R.id.check_view).performClick() }
        // limit + 1 check boxes were tapped, but the selection stays at limit.
        assertEquals(limit, album.provideSelectedItemCollection().count())
        album.findViewById<View>(R.id.toolbarSend).performClick()
        returnResult(album, main)
        // The send tap finishes the album, and the path list it returns holds exactly limit
        // entries.
        assertEquals(limit, album.shadowResult().getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH)!!.size)
    }

    @Test
    fun chosenPictureUploadsThroughOssAndItsUrlComesBack() {
        val file = store.put("p1.png", "Camera")
        val album = openAlbumFromFeedback()
        // Two children: the camera cell and the one picture.
        AppRun.waitFor("grid") { grid(album).childCount == 2 }
        cell(album, 1).findViewById<View>(R.id.check_view).performClick()
        album.findViewById<View>(R.id.toolbarSend).performClick()
        returnResult(album, main)

        // single() fails unless exactly one object was uploaded.
        val (key, bytes) = OssServer.objects().entries.single()
        assertArrayEquals(file.readBytes(), bytes)
        // The returned URL is OssManager's http URL followed by the object key with everything up
        // to "qmnl-media/" removed. For example, key "qmnl-media/a.png" gives getHttpUrl() +
        // "a.png".
        assertEquals(listOf(OssManager.getHttpUrl() + key.substringAfter("qmnl-media/")), album.shadowResult().getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH))
        // EXTRA_RESULT_SELECTION carries the local file path, while the PATH extra carries the
        // uploaded URL.
        assertEquals(listOf(file.absolutePath), album.shadowResult().getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION))
        // After the result is handed back, feedback's list holds two items.
        assertEquals(2, feedbackCells().adapter!!.itemCount)
    }

    @Test
    @Config(shadows = [DeviceCamera::class])
    fun cameraCellTakesAPictureAndHandsItBack() {
        val album = openAlbumFromFeedback()
        // With an empty store, only the camera cell is shown.
        AppRun.waitFor("grid") { grid(album).childCount == 1 }
        cell(album, 0).performClick()
        val screen = AppRun.nextActivity() as CameraActivity
        // The display makes the preview's surface.
        val preview = screen.findViewById<SurfaceView>(R.id.camera_preview)
        // The callbacks are copied before surfaceCreated is called on each, so callbacks that
        // register during the calls don't disturb the loop.
        shadowOf(preview).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(preview.holder) }
        AppRun.savePng(screen, "camera")
        screen.findViewById<View>(R.id.camera_capture).performClick()
        // The capture finishes the camera screen. Its result first goes to the album, and the
        // album's result then goes to main.
        returnResult(screen, album)
        returnResult(album, main)

        val path = album.shadowResult().getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION)!!.single()
        // Width 48 is the width of the bitmap that DeviceCamera encodes, so the returned file is
        // that picture.
        assertEquals(48, File(path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.width)
        // The same bytes must be the one and only uploaded object.
        assertArrayEquals(File(path).readBytes(), OssServer.objects().values.single())
        assertEquals(2, feedbackCells().adapter!!.itemCount)
    }

    @Test
    fun videoPreviewPlaysInPlayerView() {
        val clip = store.put("clip.mp4", "Movies", video = true)
        // The device's decoder: the clip is 3 s long and ready at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppRun.app, Uri.fromFile(clip)), ShadowMediaPlayer.MediaInfo(3000, 0))
        // home() sets main, which the launcher below needs as its host.
        main = AppRun.home()
        // No built screen offers videos (the Unity room asks for pictures): the picker call with videos.
        MediaPickerLauncher.start(main, 7, true, false, false, false, 1)
        val album = AppRun.nextActivity() as MatisseActivity
        // Cell 0 must open the clip's preview here.
        cell(album, 0).performClick()
        val preview = AppRun.nextActivity() as AlbumPreviewActivity
        preview.findViewById<View>(R.id.playBtn).performClick()
        // Once play is tapped, the cover is hidden. The wait ends when it is no longer shown.
        AppRun.waitFor("playing") { !preview.findViewById<View>(R.id.videoCover).isShown }
        assertFalse(preview.findViewById<View>(R.id.playBtn).isShown)
        val player = preview.findViewById<PlayerView>(R.id.playerView)
        // The player's surface must be shown, and it must be exactly as wide as the PlayerView,
        // which itself has a non-zero width.
        assertTrue(player.surfaceView.isShown && player.width > 0 && player.surfaceView.width == player.width)
        AppRun.savePng(preview, "video_preview")
    }

    /**
     * The intent that this activity set as its result, read through its shadow.
     */
    private fun Activity.shadowResult(): Intent = shadowOf(this).resultIntent
}

/** The device's camera as Robolectric's camera shadow plays it, except that a picture is a small red JPEG. */
@Suppress("DEPRECATION")
@Implements(Camera::class)
class DeviceCamera : ShadowCamera() {
    /**
     * Robolectric injects the Camera this shadow belongs to. It is passed on as the camera
     * argument of the picture callback.
     */
    @RealObject private lateinit var real: Camera

    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        val out = ByteArrayOutputStream()
        // A 48×32 red bitmap is encoded as JPEG at quality 90. AlbumTest checks the width of 48
        // after decoding.
        Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, out)
        jpeg?.onPictureTaken(out.toByteArray(), real)
    }
}
