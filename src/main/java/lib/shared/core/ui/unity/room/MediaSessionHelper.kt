/*
 * Keeps process-level state in an object: init stores the application context, rejoinRoom marks
 * the session joined, and outMicro and release clear the flags.
 */
package lib.shared.core.ui.unity.room

import android.content.Context

/**
 * The voice-room media session of the Unity room scene: which room it is in and whether the user
 * holds a mic. The session lives in the process, so a reopened room screen can rejoin it.
 */
object MediaSessionHelper {

    private var appContext: Context? = null
    private var roomId: String? = null
    private var joined = false
    private var onMic = false

    fun init(context: Context) {
        // Only the application context is kept, so the object never holds an Activity.
        appContext = context.applicationContext
    }

    /** True while a room session is kept, joined or not. */
    fun isInRoom(): Boolean = roomId != null

    /** Joins the kept room again after the screen was recreated. */
    fun rejoinRoom() {
        // release clears appContext, so init must run again before rejoinRoom, or the rejoin does
        // nothing; it also does nothing when no roomId is kept.
        if (roomId == null || appContext == null) return
        joined = true
    }

    /** Leaves the mic; the user stays in the room as a listener. */
    fun outMicro() {
        onMic = false
    }

    /** Ends the screen's hold on the session; the kept room stays for a rejoin. */
    fun release() {
        joined = false
        onMic = false
        appContext = null
    }
}
