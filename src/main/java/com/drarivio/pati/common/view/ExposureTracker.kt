/*
 * Works out a page name, then posts the exposure event to the view's message queue. The event is
 * sent only if the screen is still showing when the post runs.
 */
package com.drarivio.pati.common.view

import android.app.Activity
import android.view.View
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.common.EventTracker

/**
 * Reports a screen's exposure once its root view is laid out and shown. Called on each resume,
 * so every return to the screen counts again.
 */
object ExposureTracker {

    fun track(activity: Activity, rootView: View) {
        // A non-stats activity, or an empty or null pageName, falls back to the activity's simple
        // class name.
        val pageName = (activity as? BaseStatsActivity<*>)?.pageName?.takeIf { it.isNotEmpty() }
            ?: activity.javaClass.simpleName
        rootView.post {
            // This is checked inside the posted block because the activity may finish, or the view
            // hide, before the block runs.
            if (!activity.isFinishing && rootView.isShown) {
                EventTracker.trackExposure(pageName, "pageExposure")
            }
        }
    }
}
