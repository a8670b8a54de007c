/*
 * Sets a card's background either from an image URL or from a colour value, chosen by
 * loadBackground. The colorMode flag records which kind was last requested; each path only applies
 * its result while the flag matches, so a slow image load that finishes after a colour was
 * requested is dropped instead of overwriting it. Image work runs in three steps: Glide decodes
 * the bitmap, post defers to the view's message queue, and an RxJava Single crops and rounds it on
 * the io scheduler before the main thread sets it.
 */
package com.drarivio.pati.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import lib.common.base.util.BitmapTransformer
import framework.common.base.color.ColorUtils
import com.app.main.utils.GradientUtils
import com.drarivio.pati.util.UrlUtils
import timber.log.Timber

class HomeUserBgCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    private var colorMode = false

    private fun loadColorBg(colorVal: String?, radius: Float = 0f) {
        val colorArray = ColorUtils.parse(colorVal)
        val drawable = GradientUtils.createGradient(colorArray, radius)
        if (colorMode) {
            background = drawable
        }
        Timber.tag("jdoe").i("HomeUserBgCardView loadColorBg colorArray = $colorVal")
    }

    private fun loadUrlBg(url: String?, radius: Int = 0) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        post {
                            // Any exception in this block ends in the empty error handler, leaving
                            // the previous background in place.
                            Single.create<Bitmap> {
                                var bitmap = resource
                                // Crops the top-left region matching the view size, limited to the image size.
                                if (width > 0 && height > 0) {
                                    // For a 300x200 view and a 500x150 image this keeps the
                                    // 300x150 region at the top left.
                                    bitmap = Bitmap.createBitmap(resource, 0, 0, minOf(width, resource.width), minOf(height, resource.height))
                                }
                                if (radius > 0) {
                                    bitmap = BitmapTransformer.roundCorners(bitmap, radius)
                                }
                                it.onSuccess(bitmap)
                            }
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ bitmap ->
                                        if (!colorMode) {
                                            background = BitmapDrawable(bitmap)
                                        }
                                        Timber.tag("jdoe").i("HomeUserBgCardView loadUrlBg url = $url")
                                    }, { })
                        }
                    }
                })
    }

    /**
     * colorMode is set before loading starts, so any image result still in flight sees the new
     * mode.
     */
    fun loadBackground(bgVal: String?, radius: Int = 0) {
        if (UrlUtils.isUrl(bgVal)) {
            colorMode = false
            loadUrlBg(bgVal, radius)
        } else {
            colorMode = true
            loadColorBg(bgVal, radius.toFloat())
        }
    }
}
