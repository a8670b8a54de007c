/*
 * View helpers for backgrounds, navigation, list spacing, snapshots and view switchers. Colour
 * strings go through ColorUtils.parse into GradientUtils. Image and GIF backgrounds load through
 * Glide into one view target that writes whatever arrives to the background; the other helpers
 * stand alone.
 */
package com.drarivio.pati.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ViewSwitcher
import androidx.annotation.LayoutRes
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.app.main.utils.GradientUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import framework.common.base.color.ColorUtils

object ViewUtils {

    /** Paints the "-"-joined colours of [value] as a gradient with corner [radius] px. */
    fun setGradientBackground(view: View, value: String?, radius: Int) {
        view.background = GradientUtils.createGradient(ColorUtils.parse(value), radius.toFloat())
    }

    /** Paints the first colour of [value] with corner [radius] px. */
    fun setSolidBackground(view: View, value: String?, radius: Int) {
        // take(1) keeps only the first parsed colour, so a two-colour value paints a fill of its
        // first colour alone.
        view.background = GradientUtils.createGradient(ColorUtils.parse(value).take(1).toIntArray(), radius.toFloat())
    }

    /** Loads the image at [url] as the view's background, with corner [radius] px. */
    fun setImageBackground(view: View, url: String?, radius: Int) {
        // A radius of 0 or less skips the transform and keeps the image's own shape.
        val request = Glide.with(view).load(url)
        (if (radius > 0) request.transform(CenterCrop(), RoundedCorners(radius)) else request)
            .into(BackgroundTarget<Drawable>(view))
    }

    /** Loads the GIF at [url] as the view's background and plays it, with corner [radius] px. */
    fun setAnimatedBackground(view: View, url: String?, radius: Int) {
        val request = Glide.with(view).asGif().load(url)
        (if (radius > 0) request.transform(CenterCrop(), RoundedCorners(radius)) else request)
            .into(BackgroundTarget<GifDrawable>(view))
    }

    /**
     * A view target is used because the result goes to the background, not an image drawable.
     * Glide keeps the request on the view, so a new load on it replaces the old one.
     */
    private class BackgroundTarget<T : Drawable>(view: View) : CustomViewTarget<View, T>(view) {
        override fun onResourceReady(resource: T, transition: Transition<in T>?) {
            // The drawable is set first, then GIFs are started, since a GifDrawable does not play
            // on its own.
            view.background = resource
            (resource as? GifDrawable)?.start()
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A null errorDrawable, when no error image is set, clears the background.
            view.background = errorDrawable
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            // Swaps out the released drawable so the view stops drawing it.
            view.background = placeholder
        }
    }

    /** The NavController of the view's navigation host, or null when it has none. */
    fun findNavController(view: View): NavController? =
        runCatching { Navigation.findNavController(view) }.getOrNull()

    /** Leaves [spacing] px between neighbouring items of [recyclerView]. */
    fun setItemSpacing(recyclerView: RecyclerView, spacing: Int) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only items after the first get a top gap: spacing 8 with three items gives 8 px
                // above the second and third and none above the first. A view at NO_POSITION (-1)
                // also gets none.
                if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing
            }
        })
    }

    /** What [view] shows now, drawn into a bitmap of its size. */
    fun viewToBitmap(view: View): Bitmap {
        // createBitmap rejects a zero size, which a view not yet laid out has, so such a view
        // gives a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Makes each view of [switcher] by inflating [layout] into it. */
    class ViewSwitcherFactory(private val switcher: ViewSwitcher, @LayoutRes private val layout: Int) :
        ViewSwitcher.ViewFactory {
        /**
         * attachToRoot false: the switcher adds the view itself, while the parent still supplies
         * layout params.
         */
        override fun makeView(): View = LayoutInflater.from(switcher.context).inflate(layout, switcher, false)
    }
}
