/*
 * Wraps UserManager's callback calls in RxJava Singles. Each call starts when the Single is
 * subscribed, and UserManager.getSelf() is emitted once the callback reports success.
 */
package com.drarivio.pati.repository

import com.drarivio.pati.account.UserManager
import com.drarivio.pati.model.Self
import io.reactivex.Single

/** The signed-in user's calls in Rx form, done through [UserManager]. */
object UserRepository {

    /**
     * Checks the stored token against the backend by reloading the signed-in user's profile; the
     * stored user is then handed on, or the failure (such as a refused token).
     */
    fun refreshToken(): Single<Self> = Single.create { emitter ->
        if (UserManager.getToken().isEmpty()) {
            // With no stored token, the Single fails at once without contacting the server; unlike
            // onError, tryOnError doesn't pass an error meant for a disposed subscriber to
            // RxJavaPlugins.
            emitter.tryOnError(IllegalStateException("not signed in"))
            return@create
        }
        UserManager.refresh { error ->
            if (error == null) emitter.onSuccess(UserManager.getSelf()) else emitter.tryOnError(error)
        }
    }

    /** Sends the user's new initStatus; the stored user is then handed on. */
    fun updateUser(initStatus: Int): Single<Self> = Single.create { emitter ->
        UserManager.updateUserInfo(
            null, null, null, null, null, null, initStatus,
            onSuccess = { emitter.onSuccess(UserManager.getSelf()) },
            onError = { emitter.tryOnError(it) },
        )
    }
}
