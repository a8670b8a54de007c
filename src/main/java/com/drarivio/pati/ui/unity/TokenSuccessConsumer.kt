/*
 * Success consumer of the token check: forwards the user through pushSelfInfo, which stores and
 * announces it.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.model.Self
import io.reactivex.functions.Consumer

/** The token holds: the reloaded user goes to Unity. */
internal class TokenSuccessConsumer : Consumer<Self> {
    override fun accept(self: Self) {
        pushSelfInfo(self)
    }
}
