/*
 * Content observer that, on every change notification, re-reads whether the navigation bar is
 * shown for the application held in ref and reports the result to the optional listener.
 */
package com.drarivio.pati.utils

import android.database.ContentObserver
import android.os.Handler
import com.drarivio.pati.PatiApplication
import kotlin.jvm.internal.Ref

class NavigationBarSettingsObserver(
    private val listener: NavigationBarTools.RongyaoNavigationBarChangeListener?,
    private val ref: Ref.ObjectRef<PatiApplication>,
    h: Handler?
) :
    ContentObserver(h) {
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // selfChange is ignored; each notification triggers a fresh read of the setting.
        listener?.navigationBarChanged(
            NavigationBarTools.isNavigationBarVisible(
                ref.element
            )
        )
    }
    }
