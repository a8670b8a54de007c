/*
 * A RecyclerView that, on each move event inside its visible on-screen area, asks its parent to
 * stop intercepting touches, so an enclosing scrolling container does not take over drags that
 * start over this list.
 */
package com.drarivio.pati.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class NestedRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    private val mRect = Rect()
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event gives -1 coordinates, but its action is not ACTION_MOVE, so the check below
        // fails.
        val x = ev?.rawX?.toInt() ?: -1
        val y = ev?.rawY?.toInt() ?: -1
        getGlobalVisibleRect(mRect)
        if (ev?.action == MotionEvent.ACTION_MOVE && mRect.contains(x, y)) {
            // The request is passed on up through the ancestors and is cleared again when a new
            // gesture begins.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }
}
