/*
 * Error consumer of the token check; it logs under the tag below and does nothing else.
 */
package com.drarivio.pati.ui.unity

import io.reactivex.functions.Consumer
import timber.log.Timber

/** The token check failed: logged. */
internal class TokenErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "TokenErrorConsumer")
    }
}
