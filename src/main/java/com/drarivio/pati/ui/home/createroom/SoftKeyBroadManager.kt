/*
 * Infers whether the soft keyboard is open from global layout changes of a root view and notifies
 * registered listeners on each change of state. On every layout pass it subtracts the visible
 * window frame's height from the root view's height. A gap above 500 px while closed counts as
 * opening, and a gap below 500 px while open counts as closing. setSoftKeyboardOpened overrides
 * the tracked state without notifying anyone.
 */
package com.drarivio.pati.ui.home.createroom

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.util.LinkedList

class SoftKeyBroadManager(private val activityRootView: View, private var isSoftKeyboardOpened: Boolean = false) :
    ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }
    private var keyboardHeight: Int = 0
    private val listeners: MutableList<SoftKeyboardStateListener> = LinkedList()
    init {
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }
    override fun onGlobalLayout() {
        val r = Rect()
        // r will be populated with the coordinates of your view that area still visible.
        activityRootView.getWindowVisibleDisplayFrame(r)
        // For example, a root height of 2,340 with a visible frame from 0 to 1,500 gives 840,
        // which counts as open. A gap of exactly 500 changes neither state.
        val heightDiff = activityRootView.rootView.height - (r.bottom - r.top)
        if (!isSoftKeyboardOpened && heightDiff > 500) {
            // if more than 500 pixels, its probably a keyboard...
            isSoftKeyboardOpened = true
            notifySoftKeyboardOpened(heightDiff)
        } else if (isSoftKeyboardOpened && heightDiff < 500) {
            // less than 500 pixels, keyboard is closed...
            isSoftKeyboardOpened = false
            notifySoftKeyboardClosed()
        }
    }
    private fun notifySoftKeyboardOpened(keyboardHeightInPx: Int) {
        // keyboardHeight keeps the last opening gap and is not reset on close.
        keyboardHeight = keyboardHeightInPx
        listeners.forEach { it.onSoftKeyboardOpened(keyboardHeightInPx) }
    }
    private fun notifySoftKeyboardClosed() {
        listeners.forEach { it.onSoftKeyboardClosed() }
    }
    fun addListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }

    fun getKeyboardHeight(): Int {
        return keyboardHeight
    }

    fun isSoftKeyboardOpened(): Boolean {
        return isSoftKeyboardOpened
    }

    fun removeListener(listener: SoftKeyboardStateListener) {
        listeners.remove(listener)
    }

    fun setSoftKeyboardOpened(softKeyboardOpened: Boolean) {
        isSoftKeyboardOpened = softKeyboardOpened
    }
}
