/*
 * ViewPager for previewing zoomable images whose paging can be switched off; while scanScroll is
 * false it neither intercepts nor handles touches, so children receive them.
 */
package com.drarivio.pati.ui.album.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import it.sephiroth.android.library.imagezoom.ImageViewTouch

class PreviewViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var scanScroll = true

    public override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // A zoomed ImageViewTouch that can still pan by dx keeps the drag instead of the pager
        // turning the page.
        if (v is ImageViewTouch) {
            return v.canScroll(dx) || super.canScroll(v, checkV, dx, x, y)
        }
        return super.canScroll(v, checkV, dx, x, y)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (scanScroll) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (scanScroll) super.onTouchEvent(ev) else false
    }

    fun setScanScroll(isCanScroll: Boolean) {
        scanScroll = isCanScroll
    }
}
