/*
 * Factory contract that hands out a new Player from newPlayer.
 */
package com.drarivio.pati.player

interface PlayerManagerProxy {

    fun newPlayer(): Player
}
