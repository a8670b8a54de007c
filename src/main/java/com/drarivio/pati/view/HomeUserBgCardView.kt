package com.drarivio.pati.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import f.e.a.c_2
import f.e.a.v.l.n_2
import f.e.a.v.m.f_2
import i.a.k0
import i.a.s0.d.a_2
import lib.common.base.util.BitmapTransformer
import lib.common.base.util.ColorParser
import lib.common.base.util.GradientUtils
import lib.common.base.util.UrlChecker
import q.a.b_2

class HomeUserBgCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    /**
     * Records which kind of background the latest loadBackground asked for; a late image result is
     * dropped once a colour has been chosen.
     */
    private var colorMode = false

    private fun loadColorBg(colorVal: String?, radius: Float = 0f) {
        val colorArray = ColorParser.parse(colorVal)
        val drawable = GradientUtils.createGradient(colorArray, radius)
        if (colorMode) {
            background = drawable
        }
        b_2.q("jdoe").a("HomeUserBgCardView loadColorBg colorArray = $colorVal")
    }

    private fun loadUrlBg(url: String?, radius: Int = 0) {
        c_2.E(this)
                .u()
                .q(url)
                .i1(object : n_2<Bitmap>() {
                    override fun j(resource: Bitmap, transition: f_2<in Bitmap>?) {
                        // Posted so width and height are read after layout; before layout they are
                        // 0 and the full image is kept.
                        post {
                            k0.B<Bitmap> {
                                var bitmap = resource
                                // Crops the top-left region matching the view size.
                                if (width > 0 && height > 0) {
                                    bitmap = Bitmap.createBitmap(resource, 0, 0, width, height)
                                }
                                if (radius > 0) {
                                    bitmap = BitmapTransformer.roundCorners(bitmap, radius)
                                }
                                it.onSuccess(bitmap)
                            }
                                    .d1(i.a.f1.b_2.d())
                                    .I0(a_2.c())
                                    .b1({ bitmap ->
                                        if (!colorMode) {
                                            background = BitmapDrawable(bitmap)
                                        }
                                        b_2.q("jdoe").a("HomeUserBgCardView loadUrlBg url = $url")
                                    }, { })
                        }
                    }
                })
    }

    /**
     * URLs load asynchronously as images; any other value is parsed as colours and applied at
     * once. radius rounds the corners in both cases.
     */
    fun loadBackground(bgVal: String?, radius: Int = 0) {
        if (UrlChecker.isUrl(bgVal)) {
            colorMode = false
            loadUrlBg(bgVal, radius)
        } else {
            colorMode = true
            loadColorBg(bgVal, radius.toFloat())
        }
    }
}
