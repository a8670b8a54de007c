/*
 * Forwards a back press to the Unity side through InvokeUnityUtils each time it runs.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.unitylib.utils.InvokeUnityUtils

/** Tells Unity that back was pressed; the scene decides what to do. */
internal class BackPressedRunnable : Runnable {
    override fun run() {
        InvokeUnityUtils.onBackPressed()
    }
}
