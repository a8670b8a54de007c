/*
 * Shows up to four images from a URL list as a tiled grid. Assigning urlList posts updateContent,
 * which hides unused ImageView children, loads the first MAX_COUNT URLs, records the shown count
 * in visibleCount and requests layout. onMeasure and onLayout then read visibleCount to choose the
 * arrangement: one full cell, two side-by-side columns, a tall left cell beside two stacked right
 * cells, or a 2x2 grid, with gaps of dividerWidth. Each child forwards taps to listener with its
 * child index.
 */
package com.drarivio.pati.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import common.util.ext.image.load

import lib.common.view.ext.dpToPx

import timber.log.Timber

class MomentListImageContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Upper bound on how many URLs are displayed; further entries in urlList are ignored.
         */
        const val MAX_COUNT = 4
        const val COLUMN_COUNT = 4
    }

    var listener: Listener? = null
    var urlList: List<String>? = null
        set(value) {
            // Kotlin's != compares by equals, so assigning an equal list skips the reload. The
            // update is posted to the view's message queue rather than run inside the setter.
            if (field != value) {
                field = value
                post { updateContent() }
            }
        }
    /**
     * Number of filled cells, 1 to MAX_COUNT after a non-empty list. It is 0 until the first such
     * list arrives and is left unchanged when the list becomes empty.
     */
    private var visibleCount = 0
    /**
     * Gap in pixels between cells, subtracted once from the width or height before halving.
     */
    var dividerWidth = 0

    init {
        dividerWidth = this.context.dpToPx(0)
        // Builds children for indices 0 through MAX_COUNT inclusive, so the pool starts with five
        // views; each click lambda captures its own i.
        for (i in 0..MAX_COUNT) {
            val view = ImageView(context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(view)
            view.setOnClickListener { listener?.onImageClick(i) }
        }
    }

    private fun layoutChildren() {
        if (this.visibleCount <= 0) {
            return
        }
        val left = paddingLeft
        val right = this.right - this.left - paddingRight
        val top = paddingTop
        val bottom = this.bottom - this.top - paddingBottom
        when (this.visibleCount) {
            1 -> getChildAt(0).layout(left, top, right, bottom)
            2 -> {
                // With width 300 and dividerWidth 10, each column is 145 px: the first spans left
                // to left+145 and the second starts at left+155. The halving uses the full width,
                // not the padded span.
                val divideWidth = (width - dividerWidth) / 2
                getChildAt(0).layout(left, top, left + divideWidth, bottom)
                getChildAt(1).layout(left + divideWidth + dividerWidth, top, right, bottom)
            }
            3 -> {
                val divideWidth = (width - dividerWidth) / 2
                // The first image fills the left column at full height, and the other two split
                // the right column; onMeasure gives the children the same shapes.
                val divideHeight = (height - dividerWidth) / 2
                getChildAt(0).layout(left, top, left + divideWidth, bottom)
                getChildAt(1).layout(left + divideWidth + dividerWidth, top, right, top + divideHeight)
                getChildAt(2).layout(left + divideWidth + dividerWidth, top + divideHeight + dividerWidth, right, bottom)
            }
            else -> {
                val divideWidth = (width - dividerWidth) / 2
                val divideHeight = (height - dividerWidth) / 2
                getChildAt(0).layout(left, top, left + divideWidth, top + divideHeight)
                getChildAt(1).layout(left + divideWidth + dividerWidth, top, right, top + divideHeight)
                getChildAt(2).layout(left, top + divideHeight + dividerWidth, left + divideWidth, bottom)
                getChildAt(3).layout(left + divideWidth + dividerWidth, top + divideHeight + dividerWidth, right, bottom)
            }
        }
    }

    private fun updateContent() {
        Timber.d("updateContent, $urlList")
        val urlList = this.urlList
        // A null or empty list hides every child and returns before visibleCount is touched.
        if (urlList == null || urlList.isEmpty()) {
            for (i in 0 until childCount) {
                val view = getChildAt(i) as? ImageView
                if (view != null) {
                    if (view.visibility != View.GONE) {
                        view.visibility = View.GONE
                    }
                }
            }
            return
        }
        // Caps the count at MAX_COUNT, e.g. six URLs give cCount 4.
        val cCount = if (urlList.size <= MAX_COUNT) urlList.size else MAX_COUNT
        visibleCount = cCount
        val cCount1 = if (cCount > childCount) {
            val countDiff = cCount - childCount
            // Snapshot of the count before any view is added, so each new view's click index
            // equals its final child position.
            val childCount = childCount
            for (i in 0 until countDiff) {
                val view = ImageView(context)
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                addView(view)
                view.setOnClickListener { listener?.onImageClick(childCount + i) }
            }
            cCount
        } else if (cCount < childCount) {
            val countDiff = childCount - cCount
            // Hides trailing children from the last one backwards; with five children and two
            // URLs, indices 4, 3 and 2 are hidden.
            for (i in 0 until countDiff) {
                val view = getChildAt(childCount - 1 - i) as? ImageView
                if (view != null) {
                    view.visibility = View.GONE
                }
            }
            cCount
        } else {
            cCount
        }
        for (j in 0 until cCount1) {
            val view = getChildAt(j) as? ImageView
            if (view != null) {
                if (view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                }
                // 先清空旧图片再加载
                view.setImageDrawable(null)
                // Loads by the same index as the child, so child j shows urlList[j] and its click
                // reports j.
                view.load(urlList.get(j), false, null)
            }
        }
        // Triggers a new measure and layout pass, which pick their arrangement from the updated
        // visibleCount.
        this.requestLayout()


    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutChildren()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view's size comes wholly from the parent's spec sizes, whatever their mode; children
        // do not affect it.
        val mWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val mHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(mWidth, mHeight)
        when (visibleCount) {
            1 -> {
                getChildAt(0).measure(View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY))
            }
            2 -> {
                val wWidth = (mWidth - dividerWidth) / 2
                getChildAt(0).measure(View.MeasureSpec.makeMeasureSpec(wWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY))
                getChildAt(1).measure(View.MeasureSpec.makeMeasureSpec(wWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY))
            }
            3 -> {
                val wWidth = (mWidth - dividerWidth) / 2
                val wHeight = (mHeight - dividerWidth) / 2
                getChildAt(0).measure(View.MeasureSpec.makeMeasureSpec(wWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY))
                getChildAt(1).measure(View.MeasureSpec.makeMeasureSpec(wWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(wHeight, View.MeasureSpec.EXACTLY))
                getChildAt(2).measure(View.MeasureSpec.makeMeasureSpec(wWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(wHeight, View.MeasureSpec.EXACTLY))
            }
            else -> {
                val wWidth = (mWidth - dividerWidth) / 2
                val wHeight = (mHeight - dividerWidth) / 2
                // Four equal half-size cells. This branch also runs when visibleCount is 0 and
                // measures the first four children.
                for (i in 0..3) {
                    getChildAt(i).measure(View.MeasureSpec.makeMeasureSpec(wWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(wHeight, View.MeasureSpec.EXACTLY))
                }
            }
        }
    }

    /**
     * Receives the tapped child's index, which for shown images is the URL's position in urlList.
     */
    interface Listener {
        fun onImageClick(index: Int)
    }
}
