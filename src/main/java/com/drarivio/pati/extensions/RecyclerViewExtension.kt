/*
 * Extension helpers that turn a RecyclerView's item animations off or give them fixed durations,
 * and that add decorations spacing items apart. Each spacing helper adds a new decoration on every
 * call, and RecyclerView adds up the offsets of all decorations, so calling one twice doubles the
 * gap.
 */
package com.drarivio.pati.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Does nothing when itemAnimator is null; supportsChangeAnimations is only set on a
 * SimpleItemAnimator, so changed items update in place without a cross-fade.
 */
fun RecyclerView.disableAnimations() {
    itemAnimator?.addDuration = 0
    itemAnimator?.changeDuration = 0
    itemAnimator?.moveDuration = 0
    itemAnimator?.removeDuration = 0;
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/**
 * Durations are in milliseconds.
 */
fun RecyclerView.setDefaultAnimations() {
    itemAnimator?.addDuration = 120
    itemAnimator?.changeDuration = 250
    itemAnimator?.moveDuration = 250
    itemAnimator?.removeDuration = 120
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = true
}

/**
 * Example with 5 items: positions 0 to 3 get spaceEnd below them and position 4 gets spaceBottom;
 * an empty adapter gets no offset.
 */
fun RecyclerView.addBottomSpacing(spaceEnd: Int, spaceBottom: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val totalCount = parent.adapter?.itemCount ?: 0
            if (totalCount == 0) {
                outRect.bottom = 0
            } else if (parent.getChildAdapterPosition(view) == totalCount - 1) {
                outRect.bottom = spaceBottom
            } else {
                outRect.bottom = spaceEnd
            }
        }
    })
}

/**
 * The first item sits flush left, and every later item is pushed right by spaceStart from its
 * neighbour; the other sides of outRect are left unchanged.
 */
fun RecyclerView.addLeftSpacing(spaceStart: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0
            } else {
                outRect.left = spaceStart
            }
        }
    })
}

/**
 * Same rule as addLeftSpacing on the top edge: position 0 gets no gap, and every later item gets
 * spaceTop above it.
 */
fun RecyclerView.addTopSpacing(spaceTop: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0
            } else {
                outRect.top = spaceTop
            }
        }
    })
}
