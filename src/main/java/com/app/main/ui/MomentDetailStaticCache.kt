/*
 * One lazily made instance holds the corner radius that panelBackground and outlineProvider both
 * use.
 */
package com.app.main.ui

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import com.drarivio.pati.PatiApplication

/** What every moment detail page shares: the moment panel's rounded outline and background. */
class MomentDetailStaticCache private constructor() {

    /**
     * 12 dp in pixels, fixed when the instance is made; a density of 3 gives 36 px.
     */
    private val radius = 12 * PatiApplication.application.resources.displayMetrics.density

    /** A white panel with rounded corners. */
    val panelBackground: Drawable
        get() = GradientDrawable().apply {
            // The getter builds a new drawable on every read, so views never share one drawable's
            // state.
            setColor(Color.WHITE)
            cornerRadius = radius
        }

    companion object {
        private val cache by lazy { MomentDetailStaticCache() }

        fun getInstance() = cache

        /** Clips a view to the panel's rounded corners. */
        val outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reading cache.radius creates the instance on first use; the view must have
                // clipToOutline set for this outline to clip it.
                outline.setRoundRect(0, 0, view.width, view.height, cache.radius)
            }
        }
    }
}
