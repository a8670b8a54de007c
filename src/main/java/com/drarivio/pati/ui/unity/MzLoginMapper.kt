/*
 * Turns an access token into a signed-in user by wrapping the callback-style UserManager.login in
 * a Single, so it can follow a Single<String> in flatMap. The user or the failure reaches
 * downstream through the emitter, and runBlocking holds the subscribing thread until login
 * returns.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.account.UserManager
import com.drarivio.pati.model.Self
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/** Signs in with the other app's access token (login type "mz"); hands on the signed-in user. */
internal class MzLoginMapper(private val that: UnityPlayerFragment) : Function<String, SingleSource<Self>> {
    /**
     * Runs once per subscription; the request body is a JSON object that holds only accessToken.
     */
    override fun apply(token: String): SingleSource<Self> = Single.create { emitter ->
        val json = JSONObject().put("accessToken", token).toString()
        // Runs on the io thread that the sign-in Single is subscribed on.
        runBlocking {
            // A null user is turned into an error, so downstream always gets a Self; tryOnError
            // drops an error that comes after the Single was disposed instead of reporting it as
            // undeliverable.
            UserManager.login(LOGIN_TYPE, json, onNext = { self ->
                if (self != null) emitter.onSuccess(self)
                else emitter.tryOnError(IllegalStateException("sign-in returned no user"))
            }, onError = { emitter.tryOnError(it) })
        }
    }

    companion object {
        /**
         * Login type passed to UserManager.login for this sign-in.
         */
        const val LOGIN_TYPE = "mz"
    }
}
