/*
 * Changes only measuring, so playback and the rest of VideoView behave as usual.
 */
package com.drarivio.pati.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/** A VideoView that takes the whole size its parent offers instead of the video's aspect. */
class FillParentVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {
    /**
     * Ignores the video's size: getDefaultSize(0, spec) returns the offered size for exact or
     * at-most specs, e.g. 1080 × 1920, and 0 for an unspecified one.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)
        )
    }
}
