/*
 * Every call builds a fresh SystemPlayer on the application context; players are neither pooled
 * nor reused here.
 */
package com.drarivio.pati.player

import android.net.Uri
import com.drarivio.pati.PatiApplication

/** Makes the app's video players: each one is a SystemPlayer already preparing its content. */
object PlayerManager : PlayerManagerProxy {

    override fun newPlayer(): Player = SystemPlayer(PatiApplication.application)

    /** A player preparing the video at path (a file path or a URL), or null without a path. */
    fun obtainPlayer(path: String?): Player? {
        if (path.isNullOrBlank()) return null
        val uri = Uri.parse(path).let { if (it.scheme == null) Uri.fromFile(java.io.File(path)) else it }
        return newPlayer().apply { prepare(uri) }
    }
}
