package com.drarivio.pati.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import com.drarivio.pati.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutTest {
    @Test
    fun toolBarLayoutInflatesWithItsTaggedRootAndIds() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.common_tool_bar, null)
        assertTrue(root is ConstraintLayout)
        assertEquals("layout/common_tool_bar_0", root.tag)
        assertTrue(root.findViewById<android.view.View>(R.id.backBtn) is ImageView)
        assertTrue(root.findViewById<android.view.View>(R.id.toolBarTitle) is TextView)
    }
}
