/*
 * Declares a playback contract in which callers prepare a Uri, control playback and seeking,
 * attach or detach a TextureView, and get state, size and time callbacks through one listener. A
 * companion helper picks a video quality from a bandwidth figure, using overlapping bands so the
 * quality does not flip at the edges.
 */
package com.drarivio.pati.player

import android.net.Uri
import android.view.TextureView

interface Player {

    var volume: Float
    var isMute: Boolean
    val state: PlayerState
    val currentPosition: Long
    val duration: Long
    val uri: Uri?

    companion object {
        const val VIDEO_ID_SCHEME = "videoId"

        // With no old quality, 1..1500 gives LD, 1601..2500 SD, above 2500 HD, and zero, negative
        // or 1501..1600 give SD. With an old quality, 1301..1799 keeps LD or SD and drops HD to
        // SD, and 2700..3100 keeps SD or HD and raises LD to HD. For example, 1500 with old HD
        // gives SD.
        fun selectQuality(bandWidth: Long, old: VideoQuality? = null): VideoQuality {

            // The return inside run leaves selectQuality, so the when below is reached only when
            // old is non-null.
            old ?: run {
                if (bandWidth in 1..1500) return VideoQuality.LD
                if (bandWidth in 1601..2500) return VideoQuality.SD
                if (bandWidth > 2500) return VideoQuality.HD
                return VideoQuality.SD
            }

            return when {
                bandWidth in 1..1300 -> VideoQuality.LD

                bandWidth in 1301..1799 -> when (old) {
                    VideoQuality.LD -> old
                    VideoQuality.SD -> old
                    else -> VideoQuality.SD
                }

                bandWidth in 1800..2699 -> VideoQuality.SD

                bandWidth in 2700..3100 -> when (old) {
                    VideoQuality.SD -> old
                    VideoQuality.HD -> old
                    else -> VideoQuality.HD
                }

                bandWidth > 3100 -> VideoQuality.HD

                else -> VideoQuality.SD
            }

        }
    }


    enum class PlayerState {
        PREPARING, BUFFERING, PLAYING, PAUSED, ENDED, ERROR, IDLE
    }

    enum class VideoQuality {
        LD, SD, HD
    }

    /**
     * 准备播放内容
     * @param uri Uri of playback content
     */
    fun prepare(uri: Uri)

    fun seekTo(positionMs: Long)
    fun pause()
    fun play()

    /**
     * 清理资源用于复用
     */
    fun prepareForReuse()

    fun release()

    fun setTextureView(textureView: TextureView)

    fun removeTextureView()

    fun setListener(listener: PlayerListener?)

    interface PlayerListener {
        fun onStateChanged(player: Player, state: PlayerState)
        fun onVideoSizeChanged(width: Int, height: Int)
        fun onTimeChanged(player: Player, currentPosition: Long)
        fun onPrepareForReuse(player: Player)
        fun onPrepareForRelease(player: Player)
    }
}
