/*
 * Ends the error path of the image-picker permission request with a log line under the tag below;
 * nothing reaches Unity or the fragment.
 */
package com.drarivio.pati.ui.unity

import io.reactivex.functions.Consumer
import timber.log.Timber

/** The storage permission request for the image picker failed: logged. */
internal class PermissionResultError : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "PermissionResultError")
    }
}
