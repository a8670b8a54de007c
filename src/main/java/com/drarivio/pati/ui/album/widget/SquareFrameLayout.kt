/*
 * Frame layout measured with its width spec for both dimensions, so the height takes the same
 * constraint as the width and is square when that width is exact.
 */
package com.drarivio.pati.ui.album.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class SquareFrameLayout : FrameLayout {
    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
