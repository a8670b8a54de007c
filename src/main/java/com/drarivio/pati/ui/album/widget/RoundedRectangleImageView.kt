/*
 * Image view that clips its drawing to a rounded rectangle with a 5dp corner radius. The clip path
 * is rebuilt in onMeasure from the measured size, and onDraw applies it before the image is drawn,
 * so the shape follows each new size.
 */
package com.drarivio.pati.ui.album.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundedRectangleImageView : AppCompatImageView {

    private var rect: RectF? = null
    private var path: Path? = null
    private var cornerRadius: Float = 0f;

    constructor(context: Context) : super(context) {
        initShape(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initShape(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initShape(context)
    }

    private fun initShape(context: Context){
        // Converts 5dp to pixels; at density 3.0 the radius is 15px.
        val scale = context.resources.displayMetrics.density
        cornerRadius = scale * 5.0f
        path = Path()
        rect = RectF()
    }

    public override fun onDraw(canvas: Canvas) {
        // Clipping before super.onDraw cuts the image content to the rounded shape.
        canvas.clipPath(path!!)
        super.onDraw(canvas)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        rect!!.set(0.0f, 0.0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        path!!.reset()
        path!!.addRoundRect(rect!!, cornerRadius, cornerRadius, Path.Direction.CW)
    }

}
