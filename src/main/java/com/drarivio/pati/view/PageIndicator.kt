/*
 * Draws a row of page dots for a ViewPager2 and moves an animated highlight onto the dot of the
 * selected page. setViewPager rebuilds the children: one dot per adapter item, chained left to
 * right, and then the animated image as the last child. It also registers a page callback. On each
 * page selection, that callback swaps the dot backgrounds and posts a step that resizes the
 * animated image and moves it over the chosen dot. The adapter must be set on the pager before
 * setViewPager is called.
 */
package com.drarivio.pati.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2

import com.drarivio.pati.R

@SuppressLint("ResourceType")
class PageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Created once and reused across setViewPager calls; it is re-added after removeAllViews, so
     * it always sits after the dots and is drawn on top of them.
     */
    private var animImage = AppCompatImageView(context)
    private var selectedView: View? = null

    init {
        animImage.scaleType = ImageView.ScaleType.CENTER_CROP
        // playIndicatorAnimation casts this background to AnimationDrawable, so this resource must
        // inflate to that type or the cast throws.
        animImage.background = resources.getDrawable(R.drawable.surprise_box_award_indicator_anim, null)
    }

    fun setViewPager(viewPager2: ViewPager2) {
        // Clears dots and the animated image from any earlier call, so the child order again
        // matches page positions.
        removeAllViews()
        val itemCount = viewPager2.adapter!!.itemCount
        // INVISIBLE rather than GONE keeps the indicator's space in the layout when there are zero
        // or one pages.
        visibility = if (itemCount <= 1) INVISIBLE else VISIBLE

        for (i in 0 until itemCount) {
            val itemView = AppCompatImageView(context)
            // Ids start at 1 so that dot i can anchor to id i, which is the previous dot; for
            // example, dot 2 gets id 3 and sits RIGHT_OF id 2, which is dot 1. A rule value of 0
            // in RelativeLayout means no anchor.
            itemView.id = i + 1
            itemView.setBackgroundResource(R.drawable.surprise_box_award_indicator_normal)

            // Measuring with UNSPECIFIED gives the dot's natural background size, which the
            // margins below are scaled from.
            itemView.measure(makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

            val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (i > 0) {
                layoutParams.addRule(RIGHT_OF, i)
            }

            // With a 10px dot, the first dot gets a 15px left margin, every dot gets a 15px right
            // gap, and each gets 10px above and below.
            layoutParams.setMargins((if (i == 0) (itemView.measuredWidth * 1.5).toInt() else 0), itemView.measuredWidth, (itemView.measuredWidth * 1.5).toInt(), itemView.measuredWidth)

            itemView.layoutParams = layoutParams

            addView(itemView)
        }

        addView(animImage)

        playIndicatorAnimation()

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (selectedView != null) {
                    selectedView!!.setBackgroundResource(R.drawable.surprise_box_award_indicator_normal)
                }
                // Dots occupy child indexes 0 to itemCount-1 in page order, so the page position
                // is also the child index.
                selectedView = getChildAt(position)

                selectedView?.let {
                    it.setBackgroundResource(R.drawable.surprise_box_award_indicator_selector)
                    // Posted so that it runs after the layout pass, when the dot's left and top
                    // hold real values.
                    post { resizeSelectedIndicator(this@PageIndicator, it) }
                }
            }

            // Centers the animated image over the selected item
            private fun resizeSelectedIndicator(rootView: PageIndicator, view: View) {
                val size = rootView.resources.getDimension(R.dimen.dp_15).toInt()
                val layoutParams: LayoutParams = rootView.animImage.layoutParams as LayoutParams
                layoutParams.width = size
                layoutParams.height = size
                val left = view.left + view.measuredWidth / 2 - size / 2
                val top = view.top + view.measuredHeight / 2 - size / 2
                layoutParams.setMargins(left, top, 0, 0)
                rootView.animImage.layoutParams = layoutParams
            }
        })
    }

    fun playIndicatorAnimation() {
        (animImage.background as AnimationDrawable).start()
    }
}
