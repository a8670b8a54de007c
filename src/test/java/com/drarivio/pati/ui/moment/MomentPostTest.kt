/*
 * Posts moments through MomentEditFragment, which is opened by calling NativeInterface's navigate
 * with dest 1003 from the room page. start gives the location client and POI search fixed values,
 * fills the album and points uploads at OssServer, and stop clears all of it, since these are
 * shared between tests. returnResult hands results from finished activities back to main. One test
 * posts text, an album picture and a chosen place. The other passes a recorded video through the
 * args, waits for its upload and checks the text limit. Both read the result back with
 * AppRun.lastPosted.
 */
package com.drarivio.pati.ui.moment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiSearch
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.album.MatisseActivity
import com.drarivio.pati.ui.album.MediaSelectionFragment
import com.drarivio.pati.ui.album.TestMediaStore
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pati.oss.OssServer
import java.io.File

/** The moment editor as the room page opens it (Unity's navigate 1003): text, a picture, a place, then the post. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MomentPostTest {
    private lateinit var store: TestMediaStore
    private lateinit var main: MainActivity

    @Before fun start() {
        AppRun.startBackend()
        System.setProperty(OssManager.OSS_URL_PROPERTY, OssServer.start())
        store = TestMediaStore.install()
        // The device is placed in Shenzhen, which the editor shows as its address.
        AMapLocationClient.deviceLocation = AMapLocation(22.540, 114.050, "Guangdong", "Shenzhen")
        // Two places near the device that the place screen lists.
        PoiSearch.places += listOf(PoiItem("p1", LatLonPoint(22.541, 114.051), "Coastal City", "Nanshan"),
            PoiItem("p2", LatLonPoint(22.550, 114.060), "Civic Center", "Futian"))
    }

    @After fun stop() {
        // Empties the OSS token, as AlbumTest does, before the OSS server stops.
        OssManager.instance.updateToken("")
        OssServer.stop()
        // Location and places are shared values, so they are reset here so that no other test sees
        // them.
        AMapLocationClient.deviceLocation = null
        PoiSearch.places.clear()
        AppRun.stopBackend()
    }

    /**
     * A Unity callback that does nothing, registered so that native calls find a receiver.
     */
    private object Unity : UnityInterface {
        override fun switchScene(testBean: UnityDataBean) {}
        override fun selfInfoChanged(testBean: UnityDataBean) {}
        override fun invokeUnityMethod(method: String, args: String?) {}
    }

    /** Home, the user's room page, then Unity's "post moment" with [args]. */
    private fun openEditor(args: String = "null"): MomentEditFragment {
        main = AppRun.home()
        // Registered before navigate is invoked, since the call goes through NativeInterface.
        NativeInterface.registeCallback(Unity)
        AppRun.shown(R.id.personalImageClick)!!.performClick()
        AppRun.idle()
        assertTrue(AppRun.page(main) is UnityPlayerFragment)
        // args is placed into the JSON as it stands. The default is the literal null, and the
        // video test passes a quoted JSON string.
        NativeInterface.invokeNativeMethod("navigate", """{"dest":1003,"args":$args}""", null)
        AppRun.idle()
        return AppRun.page(main) as MomentEditFragment
    }

    /** Hands [done]'s result back to MainActivity, as the system does. */
    private fun returnResult(done: Activity) {
        AppRun.waitFor("${done.javaClass.simpleName} closed") { done.isFinishing }
        shadowOf(main).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        AppRun.idle()
    }

    /**
     * Waits until the position has been laid out, then returns the view with id inside that cell.
     */
    private fun <T : View> RecyclerView.cell(position: Int, id: Int): T {
        AppRun.waitFor("cell $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    @Test
    fun textPictureAndPlaceArePostedAndAnEmptyMomentIsNot() {
        store.put("beach.png", "Camera")
        val editor = openEditor().requireView()
        val send = editor.findViewById<View>(R.id.toolbarSend)
        // The address reads the device's city once location has been found.
        AppRun.waitFor("located") { editor.findViewById<TextView>(R.id.momentAddress).text.toString() == "Shenzhen" }
        // With no text and no media, send stays disabled.
        assertFalse("an empty moment can't be posted", send.isEnabled)

        editor.findViewById<EditText>(R.id.momentEdit).setText("Sunset at the beach")
        assertTrue(send.isEnabled)
        val grid = editor.findViewById<RecyclerView>(R.id.momentRv)
        // Cell 0 of an empty editor grid is the add card.
        grid.cell<View>(0, R.id.momentAddCard).performClick()
        AppRun.idle()
        val album = AppRun.nextActivity() as MatisseActivity
        val tag = MediaSelectionFragment::class.java.simpleName
        AppRun.waitFor("album shown") { album.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val pictures = album.supportFragmentManager.findFragmentByTag(tag)!!.requireView() as RecyclerView
        pictures.cell<View>(0, R.id.check_view).performClick()
        album.findViewById<View>(R.id.toolbarSend).performClick()
        returnResult(album)
        // The grid holds two items: the picked picture and one more cell.
        AppRun.waitFor("picture in the grid") { grid.adapter!!.itemCount == 2 }
        val picture = (grid.adapter as MomentSendAdapter).getItems()[0]
        // The grid holds the uploaded URL, not the local path.
        assertTrue(picture, picture.startsWith(OssManager.getHttpUrl()))

        editor.findViewById<View>(R.id.momentAddressLl).performClick()
        AppRun.idle()
        val places = AppRun.nextActivity() as MomentAddressActivity
        val list = places.findViewById<RecyclerView>(R.id.recyclerView)
        // Three entries are listed, with two places seeded.
        AppRun.waitFor("places listed") { list.adapter!!.itemCount == 3 }
        AppRun.savePng(places, "moment_address")
        // The click target is the view two levels above the title.
        list.cell<View>(2, R.id.addressTitle).let { it.parent.parent as View }.performClick()
        returnResult(places)
        // Entry 2 is Civic Center, and choosing it replaces the city in the address.
        assertEquals("Civic Center", editor.findViewById<TextView>(R.id.momentAddress).text.toString())
        AppRun.savePng(main, "moment_edit")

        send.performClick()
        AppRun.waitFor("posted, editor closed") { AppRun.page(main) is UnityPlayerFragment }
        val posted = AppRun.lastPosted()
        assertEquals("Sunset at the beach", posted["text"].asString)
        assertEquals(picture, posted["images"].asJsonArray[0].asString)
        // The posted address joins the city and the place with a dash: "Shenzhen" + "-" + "Civic
        // Center".
        assertEquals("Shenzhen-Civic Center", posted["address"].asString)
        // The latitude comes from the chosen place, 22.550, not from the device's 22.540.
        assertEquals(22.55, posted["latitude"].asDouble, 1e-6)
        // The type is 2 here, for a moment with a picture, and 3 in the video test.
        assertEquals(2, posted["type"].asInt)
    }

    @Test
    fun unitysRecordedVideoIsUploadedBeforeItIsPostedAndTheTextStopsAtItsLimit() {
        // No location can be had: the video is posted without an address.
        AMapLocationClient.deviceLocation = null
        // The video and its frame are written under filesDir/record, and both paths go in the
        // args.
        val dir = File(AppRun.app.filesDir, "record").apply { mkdirs() }
        val video = File(dir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val frame = File(dir, "frame.jpg").apply { writeBytes(ByteArray(64)) }
        // The args value is a JSON string holding escaped JSON with videoPath and videoFramePath.
        val editor = openEditor(""""{\"videoPath\":\"${video.path}\",\"videoFramePath\":\"${frame.path}\"}"""").requireView()
        val grid = editor.findViewById<RecyclerView>(R.id.momentRv)
        val send = editor.findViewById<View>(R.id.toolbarSend)
        // Waits until the first grid item has turned from a local path into an OSS URL.
        AppRun.waitFor("uploaded") { (grid.adapter as MomentSendAdapter).getItems().firstOrNull()?.startsWith(OssManager.getHttpUrl()) == true }
        val items = (grid.adapter as MomentSendAdapter).getItems()
        // With a video, the grid holds one item and no add cell.
        assertEquals("a video takes no more media", 1, items.size)
        assertTrue(send.isEnabled)
        // Two objects were uploaded, the video and its frame.
        assertEquals(2, OssServer.objects().size)

        val text = editor.findViewById<EditText>(R.id.momentEdit)
        // Five characters past the limit are cut off, leaving exactly MAX_TEXT_LENGTH.
        text.setText("a".repeat(MomentEditFragment.MAX_TEXT_LENGTH + 5))
        assertEquals(MomentEditFragment.MAX_TEXT_LENGTH, text.text.length)
        send.performClick()
        AppRun.waitFor("posted, editor closed") { AppRun.page(main) is UnityPlayerFragment }
        val posted = AppRun.lastPosted()
        assertEquals(3, posted["type"].asInt)
        // The posted video is the uploaded URL that the grid held.
        assertEquals(items[0], posted["video"].asString)
        assertTrue(posted["videoCover"].asString.startsWith(OssManager.getHttpUrl()))
        // With no location, the posted moment has no address field at all.
        assertFalse(posted.toString(), posted.has("address"))
    }
}
