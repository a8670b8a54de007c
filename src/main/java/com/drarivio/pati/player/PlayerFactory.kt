/*
 * Forwards to PlayerManager.obtainPlayer, so a blank path gives null and every call gives a new
 * player.
 */
package com.drarivio.pati.player

/** Makes the player of a moment's or a show's video: a player preparing [path], or null without one. */
object PlayerFactory {
    fun create(path: String?): Player? = PlayerManager.obtainPlayer(path)
}
