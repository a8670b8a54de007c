/*
 * Error consumer for saving initStatus; it only logs under the tag below, so the page stays open.
 */
package com.drarivio.pati.ui.unity

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Saving the user's initStatus failed: logged. */
internal class UpdateInitStatusError : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "UpdateInitStatusError")
    }
}
