/*
 * Looks up each row's item in the fragment's adapter, adds spacing to comment rows and, in onDraw,
 * draws a line between each pair of neighbouring comments.
 */
package com.app.main.ui.comment

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.model.MomentComment
import com.drarivio.pati.ui.comment.MomentDetail

/**
 * Spaces the comment rows ([top] above, [bottom] below each) and draws a 1 px line of [color]
 * between two comments, indented by [start] (past the avatar).
 */
class CommentDividerDecoration(
    private val fragment: MomentDetail,
    private val top: Int,
    private val bottom: Int,
    color: Int,
    private val start: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun isComment(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition gives -1 for a view that is leaving the list, and the upper
        // bound guards a position gone stale.
        return position >= 0 && position < fragment.adapter.itemCount && fragment.adapter.getItem(position) is MomentComment
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isComment(parent, view)) outRect.set(0, top, 0, bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Starting at 1 lets each child be compared with the child before it.
        for (i in 1 until parent.childCount) {
            val view = parent.getChildAt(i)
            if (isComment(parent, view) && isComment(parent, parent.getChildAt(i - 1))) {
                // The line sits where the previous row's bottom spacing meets this row's top
                // spacing; with top 8 and view.top 100 it is drawn at y 92.
                val y = (view.top - top).toFloat()
                c.drawLine((parent.paddingLeft + start).toFloat(), y, (parent.width - parent.paddingRight).toFloat(), y, paint)
            }
        }
    }
}
