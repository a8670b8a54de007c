/*
 * Registers the keyboard as an observer of the activity lifecycle and shows it, centered for type
 * 3 and with its default placement otherwise.
 */
package com.drarivio.pati.ui.unity

import android.view.Gravity
import com.drarivio.unitylib.NativeInputKeyboard

suspend fun UnityPlayerActivity.keyboardAttach(inputKeyboard: NativeInputKeyboard, keyboardType: Int) {
    lifecycle.addObserver(inputKeyboard)
    when (keyboardType) {
        3 -> {
            inputKeyboard.show(gravity = Gravity.CENTER)
        }
        else -> {
            inputKeyboard.show()
        }
    }
}
