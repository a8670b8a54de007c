/*
 * Reads the access token of the opening link, stores it on the fragment and emits it as a Single,
 * which suits MzLoginMapper as the next flatMap step.
 */
package com.drarivio.pati.ui.unity

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The access token that the other app put in the pati:// link (query parameter "accessToken");
 * it is kept on the fragment. A link without one fails the sign-in.
 */
internal class MzLoginSource(private val that: UnityPlayerFragment) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        // intent.data is null when the activity was not opened by a link, and the token is then
        // null too.
        val token = that.baseActivity.intent.data?.getQueryParameter("accessToken")
        // An empty parameter counts as missing, the same as an absent one.
        if (token.isNullOrEmpty()) {
            emitter.tryOnError(IllegalArgumentException("no accessToken in the link"))
            return
        }
        // Stored before onSuccess, so the fragment holds the token by the time the downstream
        // steps run.
        that.accessToken = token
        emitter.onSuccess(token)
    }
}
