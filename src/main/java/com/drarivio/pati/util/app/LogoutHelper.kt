/*
 * Keeps two volatile flags shared between the event subscription and screen callbacks:
 * loginExpired, which the bus sets, and exiting. clearLoginState acts only when an expiry is
 * pending and the user is not exiting, and clear resets both flags.
 */
package com.drarivio.pati.util.app

import android.content.Intent
import app.common.core.event.LoginExpiredEvent
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.ui.SplashActivity

/**
 * Leaving the signed-in session: the page events of web and Unity pages are reported here, an
 * expired login (a [LoginExpiredEvent]) signs the user out through UserManager.logout when the
 * screen next goes to the background, and the app opens again at sign-in; exit marks that the
 * user leaves the app from home.
 */
object LogoutHelper {

    /**
     * Written from the event subscription and read from other threads, hence volatile.
     */
    @Volatile
    private var loginExpired = false

    @Volatile
    private var exiting = false

    init {
        // Subscribes when the object is first used; the empty error handler keeps a stream error
        // from reaching RxJava's global handler, and the subscription is never disposed.
        EventBus.toObservable(LoginExpiredEvent::class.java).subscribe({ loginExpired = true }, {})
    }

    /** Reports a page event built by PageTracker (its pageName and eventName, with its params). */
    fun report(params: Map<String, Any?>) {
        // Without a String eventName nothing is reported; pageName may be null.
        val eventName = params["eventName"] as? String ?: return
        EventTracker.trackEvent(params["pageName"] as? String, eventName, params)
    }

    /** The user leaves the app from home. */
    fun exit() {
        exiting = true
    }

    /** The main screen is gone: the session's exit mark and pending expiry end with it. */
    fun clear() {
        exiting = false
        loginExpired = false
    }

    /** When the login has expired, signs the user out and returns to sign-in. */
    fun clearLoginState() {
        // Nothing happens unless an expiry is pending, and nothing happens while the user is
        // exiting.
        if (!loginExpired || exiting) return
        // Reset before logout, so a second call in the meantime does not sign out again.
        loginExpired = false
        UserManager.logout {
            val app = PatiApplication.application
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // removes the old screens so that back can't return to them.
            app.startActivity(
                Intent(app, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
