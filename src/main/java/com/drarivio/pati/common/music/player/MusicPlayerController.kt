/*
 * Holds one process-wide instance, created lazily, that remembers the hosting activity weakly and
 * the room ids last set. It allows only one music dialog at a time: show does nothing while a
 * dialog reference is held, and close or release clears the reference before dismissing. Next
 * track requests go out as a local broadcast rather than a direct call to the dialog.
 */
package com.drarivio.pati.common.music.player

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.drarivio.pati.ui.unity.muiscplay.MusicDialogFragment
import java.lang.ref.WeakReference

/**
 * Process-wide holder of the room's background-music dialog: at most one MusicDialogFragment is
 * shown at a time, for the room set last. "Next track" is asked of the open player page by the
 * "next_music" local broadcast that MusicPlayFragment listens to.
 */
class MusicPlayerController private constructor() {

    /**
     * Held weakly, so this long-lived object does not keep a finished activity alive.
     */
    private var host: WeakReference<FragmentActivity>? = null
    private var dialog: MusicDialogFragment? = null

    /** The room the music plays in; 0 when none is known. */
    var roomId = 0L
        private set
    var realRoomId = 0L
        private set

    /** Remembers the activity that hosts the dialog. */
    fun attach(activity: FragmentActivity) {
        host = WeakReference(activity)
    }

    /** The music dialog on screen, or null when none is shown. */
    fun current(): MusicDialogFragment? = dialog

    fun setRooms(activity: FragmentActivity, roomId: Long, realRoomId: Long) {
        attach(activity)
        this.roomId = roomId
        this.realRoomId = realRoomId
    }

    /** Shows the music dialog on the given manager, unless one is already shown. */
    fun show(manager: FragmentManager) {
        // The reference is set before showing, so a second call made before the dialog appears is
        // ignored too.
        if (dialog != null) return
        val fragment = MusicDialogFragment.newInstance()
        dialog = fragment
        fragment.show(manager, TAG)
    }

    /** Shows the music list over the given activity. */
    fun showMusicList(activity: FragmentActivity) {
        attach(activity)
        show(activity.supportFragmentManager)
    }

    /** Asks the player page to go on to the next track. */
    fun playNext(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("next_music"))
    }

    /** Closes the music dialog, if one is shown. */
    fun close() {
        val fragment = dialog ?: return
        dialog = null
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host
        // saved its state; a fragment that is not added is only forgotten.
        if (fragment.isAdded) fragment.dismissAllowingStateLoss()
    }

    /** Closes the dialog and forgets the host and the room. */
    fun release() {
        close()
        host = null
        roomId = 0L
        realRoomId = 0L
    }

    companion object {
        private const val TAG = "MusicDialogFragment"

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls share a single
         * controller.
         */
        val instance: MusicPlayerController by lazy { MusicPlayerController() }
    }
}
