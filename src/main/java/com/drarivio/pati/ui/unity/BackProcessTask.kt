/*
 * Finishes the fragment's hosting activity when it runs, instead of navigating back within it.
 */
package com.drarivio.pati.ui.unity

/** Back from a page that another app opened by a pati:// link: the activity closes, back to that app. */
internal class BackProcessTask(private val that: UnityPlayerFragment) : Runnable {
    override fun run() {
        that.baseActivity.finish()
    }
}
