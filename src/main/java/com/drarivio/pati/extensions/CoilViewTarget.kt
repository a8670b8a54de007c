/*
 * Lets an image loader draw into any View by using the view's background as the image slot. Every
 * load callback goes through updateDrawable, which stops the outgoing animated drawable before
 * swapping. The lifecycle callbacks flip isStarted, which decides whether a new Animatable runs.
 * Because isStarted starts false, animations stay stopped until onStart(owner) has been called.
 */
package com.drarivio.pati.extensions

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.target.ViewTarget
import coil.transition.TransitionTarget

/**
 * Image target that shows drawables as the view's background and starts or stops
 * animated drawables with the lifecycle.
 */
class CoilViewTarget(
    override val view: View
) : ViewTarget<View>, TransitionTarget, DefaultLifecycleObserver {

    /**
     * True between lifecycle onStart and onStop; it is read each time the background changes.
     */
    private var isStarted = false

    /**
     * Each of these overrides routes through updateDrawable, and onClear clears the background.
     */
    override fun onSuccess(result: Drawable) = updateDrawable(result)
    override fun onStart(placeholder: Drawable?) = updateDrawable(placeholder)
    override fun onError(error: Drawable?) = updateDrawable(error)
    fun onClear() = updateDrawable(null)
    override val drawable: Drawable? get() = view.background

    /**
     * Equality and hash depend only on the view, so two targets on the same view count as the same
     * target.
     */
    override fun equals(other: Any?) = this === other || other is CoilViewTarget && this.view == other.view
    override fun hashCode() = view.hashCode()
    override fun toString() = "CoilViewTarget(view=${view})"

    fun updateDrawable(drawable: Drawable?) {
        (view.background as? Animatable)?.stop()
        view.background = drawable
        updateAnimationState()
    }

    fun updateAnimationState() {
        // Null or non-animated backgrounds need no start or stop.
        val drawable = view.background as? Animatable ?: return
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
