/*
 * Serializable record of one track whose duration, treated as milliseconds, getLongtime renders as
 * minutes:seconds.
 */
package com.drarivio.pati.model

import java.io.Serializable

data class MusicBean(val id: Long,
                     val songName: String,
                     val path: String,
                     val duration: Int,
                     val singer: String = "",
                     val albumId: Long) : Serializable {
    /**
     * Minutes are not padded, but seconds below 10 get a leading zero: 65000 gives 1:05 and 725000
     * gives 12:05.
     */
    private fun formatTime(time: Int): String {
        var min: Any = time / 1000 / 60
        val sec1 = time / 1000 % 60
        val sec: Any = if (sec1 < 10) {
            "0$sec1"
        } else {
            sec1
        }
        return "$min:$sec"
    }

    fun getLongtime(): String {
        return formatTime(duration)
    }

    companion object {
        /*
		 * 序列化id
		 */
        const val serialVersionUID = 1L

        /**
         * Placeholder track with -1 ids, "-1" strings and zero duration.
         */
        fun getTempMusic(): MusicBean {
            return MusicBean(-1, "-1", "-1", 0, "-1", -1)
        }
    }
}
