/*
 * Checks a generated data-binding class for a music list item. Its variables are set,
 * executePendingBindings applies them at once, and the views and the root's click must reflect
 * them.
 */
package com.drarivio.pati.databinding

import android.view.LayoutInflater
import android.view.View
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.MusicBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The binding is inflated from the application context, without an activity or a parent view.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutTest {
    @Test
    fun bindingClassInflatesItsLayoutBindsTheItemAndForwardsTheClick() {
        val binding = FragmentMusicPlayItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        // The fourth argument, 185000, is shown as 3:05 below: read as milliseconds it is 185 s,
        // or 3 min 5 s.
        val song = MusicBean(7, "Song", "/music/song.mp3", 185000, "Singer", 1)
        var clicked: Pair<Int, MusicBean>? = null
        binding.setMusicBean(song)
        binding.setPosition(4)
        binding.setItemClick(object : ItemClickListener<MusicBean> {
            override fun onItemClick(view: View, position: Int, data: MusicBean) { clicked = position to data }
        })
        // Without this call the bindings apply on a later frame, and the text checks would see
        // empty views.
        binding.executePendingBindings()

        assertEquals("Song", binding.itemMusicNameTv.text.toString())
        assertEquals("Singer", binding.itemArtistNameTv.text.toString())
        assertEquals("3:05", binding.itemMusicLongtimeTv.text.toString())
        binding.root.performClick()
        assertEquals(4, clicked!!.first)
        assertSame(song, clicked!!.second)
    }
}
