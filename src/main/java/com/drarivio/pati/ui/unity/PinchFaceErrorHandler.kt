/*
 * Error path of the pinch-face sign-in chain; it only logs, and no scene switch follows.
 */
package com.drarivio.pati.ui.unity

import io.reactivex.functions.Consumer
import timber.log.Timber

/** The link's sign-in for the pinch-face scene failed: logged. */
internal class PinchFaceErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "PinchFaceErrorHandler")
    }
}
