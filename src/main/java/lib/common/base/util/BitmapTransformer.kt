/*
 * Makes a new ARGB_8888 bitmap the size of the source and paints into it a rounded rectangle
 * filled by a shader of the source, so the corners stay transparent.
 */
package lib.common.base.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

object BitmapTransformer {
    /** A copy of [source] with its four corners rounded by [radius] px; outside the corners is transparent. */
    fun roundCorners(source: Bitmap, radius: Int): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val rect = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        // The rectangle covers the whole bitmap, so a 100x100 source with radius 10 keeps every
        // pixel except the four 10 px corner arcs.
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }
}
