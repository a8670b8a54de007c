/*
 * Wraps one MediaPlayer and mirrors its callbacks into a PlayerState, which is reported to the
 * listener only when it changes. prepare resets the player and starts prepareAsync; the prepared
 * callback then starts playback if play() was asked for in the meantime, and otherwise settles in
 * PAUSED. A main-looper Handler runs progressTick, which reports the position every 500 ms while
 * PLAYING. The video surface comes from a TextureView and is attached whenever its SurfaceTexture
 * is available, so setTextureView may come before or after prepare.
 */
package com.drarivio.pati.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView

/**
 * A Player on the platform's MediaPlayer. play() before the content is prepared starts it as soon
 * as it is; the position is reported twice a second while playing.
 */
class SystemPlayer(private val context: Context) : Player {

    private val mediaPlayer = MediaPlayer()
    /**
     * Tied to the main looper, so progress ticks reach the listener on the UI thread whichever
     * thread started playback.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var listener: Player.PlayerListener? = null
    private var textureView: TextureView? = null
    private var surface: Surface? = null
    /**
     * True only between onPrepared and the next reset, error or release; position, duration and
     * seekTo touch the MediaPlayer only while it is set.
     */
    private var prepared = false
    /**
     * Records a play() made before preparation finished, and pause clears it, so onPrepared knows
     * whether to start.
     */
    private var playWhenReady = false

    override var state: Player.PlayerState = Player.PlayerState.IDLE
        /**
         * Notifies only on a real change, so reaching PLAYING from both start and a buffering end
         * reports it once.
         */
        private set(value) {
            if (field != value) {
                field = value
                listener?.onStateChanged(this, value)
            }
        }

    override var uri: Uri? = null
        private set

    override var volume: Float = 1f
        set(value) {
            field = value
            applyVolume()
        }

    override var isMute: Boolean = false
        set(value) {
            field = value
            applyVolume()
        }

    override val currentPosition: Long
        get() = if (prepared) mediaPlayer.currentPosition.toLong() else 0L

    override val duration: Long
        get() = if (prepared) mediaPlayer.duration.toLong() else 0L

    /**
     * Reschedules itself only while PLAYING, so pausing, ending or an error stops the loop after
     * at most one more tick.
     */
    private val progressTick = object : Runnable {
        override fun run() {
            if (state == Player.PlayerState.PLAYING) {
                listener?.onTimeChanged(this@SystemPlayer, currentPosition)
                handler.postDelayed(this, PROGRESS_INTERVAL_MS)
            }
        }
    }

    init {
        mediaPlayer.setOnPreparedListener {
            prepared = true
            if (playWhenReady) start() else state = Player.PlayerState.PAUSED
        }
        mediaPlayer.setOnCompletionListener { state = Player.PlayerState.ENDED }
        // Clearing prepared blocks seekTo and the position getters; returning true marks the error
        // as handled, so MediaPlayer doesn't also call the completion listener.
        mediaPlayer.setOnErrorListener { _, _, _ ->
            prepared = false
            state = Player.PlayerState.ERROR
            true
        }
        mediaPlayer.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> state = Player.PlayerState.BUFFERING
                // Leaves BUFFERING only if the MediaPlayer is actually playing; buffering that
                // ends while paused keeps the state at BUFFERING.
                MediaPlayer.MEDIA_INFO_BUFFERING_END ->
                    if (mediaPlayer.isPlaying) {
                        state = Player.PlayerState.PLAYING
                        handler.removeCallbacks(progressTick)
                        handler.post(progressTick)
                    }
            }
            false
        }
        mediaPlayer.setOnVideoSizeChangedListener { _, width, height ->
            listener?.onVideoSizeChanged(width, height)
        }
    }

    override fun prepare(uri: Uri) {
        this.uri = uri
        prepared = false
        mediaPlayer.reset()
        try {
            mediaPlayer.setDataSource(context, uri)
            surface?.let { mediaPlayer.setSurface(it) }
            applyVolume()
            state = Player.PlayerState.PREPARING
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // A bad uri or unreadable source leaves ERROR with prepared false; a later play()
            // prepares the same uri again.
            state = Player.PlayerState.ERROR
        }
    }

    override fun seekTo(positionMs: Long) {
        if (prepared) mediaPlayer.seekTo(positionMs.toInt())
    }

    override fun pause() {
        playWhenReady = false
        if (prepared && mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            state = Player.PlayerState.PAUSED
        }
    }

    override fun play() {
        playWhenReady = true
        when {
            // After ENDED, prepared is still true, so play() calls start, which MediaPlayer plays
            // from the beginning.
            prepared -> start()
            // Unprepared and not preparing means IDLE or ERROR: the last uri is prepared again and
            // starts when ready; after prepareForReuse the uri is null and nothing happens.
            state != Player.PlayerState.PREPARING -> uri?.let { prepare(it) }
        }
    }

    override fun prepareForReuse() {
        listener?.onPrepareForReuse(this)
        handler.removeCallbacks(progressTick)
        playWhenReady = false
        prepared = false
        // Unlike release, reset keeps the MediaPlayer and the surface field, so the same player
        // can later prepare another uri.
        mediaPlayer.reset()
        uri = null
        state = Player.PlayerState.IDLE
    }

    override fun release() {
        listener?.onPrepareForRelease(this)
        handler.removeCallbacks(progressTick)
        removeTextureView()
        prepared = false
        // Release is final: the MediaPlayer ends and the listener is dropped after hearing the
        // last IDLE, so this player is not prepared again.
        mediaPlayer.release()
        state = Player.PlayerState.IDLE
        listener = null
    }

    override fun setTextureView(textureView: TextureView) {
        removeTextureView()
        this.textureView = textureView
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                attachSurface(texture)
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                detachSurface()
                // Returning true lets the TextureView release its SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }
        // A texture that is already available fires no callback, so it is attached at once.
        textureView.surfaceTexture?.let { attachSurface(it) }
    }

    override fun removeTextureView() {
        textureView?.surfaceTextureListener = null
        textureView = null
        detachSurface()
    }

    override fun setListener(listener: Player.PlayerListener?) {
        this.listener = listener
    }

    private fun start() {
        mediaPlayer.start()
        state = Player.PlayerState.PLAYING
        handler.removeCallbacks(progressTick)
        handler.post(progressTick)
    }

    private fun attachSurface(texture: SurfaceTexture) {
        surface?.release()
        surface = Surface(texture).also { mediaPlayer.setSurface(it) }
    }

    private fun detachSurface() {
        val old = surface ?: return
        surface = null
        try {
            mediaPlayer.setSurface(null)
        } catch (e: IllegalStateException) {
            // Already released.
        }
        old.release()
    }

    private fun applyVolume() {
        val v = if (isMute) 0f else volume
        try {
            mediaPlayer.setVolume(v, v)
        } catch (e: IllegalStateException) {
            // Not usable before setDataSource or after release; applied again in prepare().
        }
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 500L
    }
}
