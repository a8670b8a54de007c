package com.drarivio.pati.extensions

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import e.x.a_2
import e.z.c_2

/**
 * Image target that shows drawables as the view's background and starts or stops
 * animated drawables with the lifecycle.
 */
class CoilViewTarget(
    private val view: View
) : a_2<View>, c_2, DefaultLifecycleObserver {

    private var isStarted = false

    /**
     * Each of these overrides routes through updateDrawable, and d clears the background.
     */
    override fun a(result: Drawable) = updateDrawable(result)
    override fun b(placeholder: Drawable?) = updateDrawable(placeholder)
    override fun c(error: Drawable?) = updateDrawable(error)
    override fun d() = updateDrawable(null)
    override fun e() = getView().background
    override fun getView() = view

    /**
     * Equality follows the view, so two targets on the same view compare equal.
     */
    override fun equals(other: Any?) = this === other || other is CoilViewTarget && this.getView() == other.getView()
    override fun hashCode() = getView().hashCode()
    override fun toString() = "CoilViewTarget(view=${getView()})"

    fun updateDrawable(drawable: Drawable?) {
        (getView().background as? Animatable)?.stop()
        getView().background = drawable
        updateAnimationState()
    }

    fun updateAnimationState() {
        val drawable = getView().background as? Animatable ?: return
        // Animations run only between onStart and onStop. A drawable set while stopped waits for
        // onStart.
        if (isStarted) drawable.start() else drawable.stop()
    }

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimationState()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimationState()
    }
}
