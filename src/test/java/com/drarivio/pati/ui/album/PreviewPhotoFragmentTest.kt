/*
 * Shows PreviewPhotoFragment inside MainActivity's navigation after home has gone to the room
 * page. It checks that the pager holds both pictures and starts at the given position, and that
 * back returns to UnityPlayerFragment. It then checks that the fragment's static start opens an
 * activity whose pager has the same count and position.
 */
package com.drarivio.pati.ui.album

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.model.album.Item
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

/** The picture preview in the main screen (PreviewPhotoFragment, which nothing in the app opens): its pictures from the given one on; back leaves it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PreviewPhotoFragmentTest {
    @Before fun start() = AppRun.startBackend()
    @After fun stop() = AppRun.stopBackend()

    @Test
    fun previewShowsThePicturesFromTheGivenOne() {
        val main: MainActivity = AppRun.home()
        // This tap leads to the room page, which the preview's back has to return to.
        AppRun.shown(R.id.personalImageClick)!!.performClick()
        AppRun.idle()
        val pictures = arrayOf(Item("https://media.example/moment/2-1.jpg"), Item("https://media.example/moment/2-2.jpg"))
        // pos = 1 is the second of the two pictures.
        AppRun.open(main, R.id.previewPhotoFragment, PreviewPhotoFragmentArgs(items = pictures, pos = 1).toBundle())
        val pager = AppRun.shown(R.id.pager) as ViewPager
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertTrue(AppRun.shown(R.id.image_view) != null)
        // The pager accepts a move to the first page.
        pager.currentItem = 0
        AppRun.idle()
        assertEquals(0, pager.currentItem)

        AppRun.shown(R.id.iconBack)!!.performClick()
        AppRun.idle()
        // Back must pop the preview and leave the room page in the navigation host.
        assertTrue(AppRun.page(main) is UnityPlayerFragment)

        // The fragment's own start opens the preview screen on the given picture.
        PreviewPhotoFragment.start(main, pictures.map { it.imgUrl!! }, 1)
        // The activity that start launched is built, and its pager is checked.
        val screen = AppRun.nextActivity().findViewById<ViewPager>(R.id.pager)
        assertEquals(2, screen.adapter!!.count)
        assertEquals(1, screen.currentItem)
    }
}
