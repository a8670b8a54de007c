/*
 * Error path of the qmnlAr sign-in chain; it only logs, and no scene switch follows.
 */
package com.drarivio.pati.ui.unity

import io.reactivex.functions.Consumer
import timber.log.Timber

/** The link's sign-in for the qmnlAr scene failed: logged. */
internal class QmnlArErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "QmnlArErrorHandler")
    }
}
