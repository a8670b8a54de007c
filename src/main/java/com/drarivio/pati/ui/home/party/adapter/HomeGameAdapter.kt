/*
 * Fills a game grid cell from a GameRoomSceneBean with a rounded icon, the game mode's display
 * name and an optional HOT or NEW badge. The bean and the position are also stored on the binding.
 * The item click listener given at construction is passed to every bound row.
 */
package com.drarivio.pati.ui.home.party.adapter

import android.view.View
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.PartyGameRvItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.GameRoomSceneBean
import core.lib.ui.party.room.game.getGameName
import core.lib.ui.party.room.game.getGameUrl
import core.lib.ui.view.loadRoundedObject

class HomeGameAdapter(val listener:ItemClickListener<GameRoomSceneBean>? = null):BindBaseAdapter<GameRoomSceneBean,PartyGameRvItemBinding>() {

    override fun PartyGameRvItemBinding.bindItem(item: GameRoomSceneBean, position: Int) {
        gameIconBean = item
        this.position = position
        root.apply {
            val resourceRoot = this.resources
            // The radius is read from a dimension resource as whole pixels, so the corner size
            // follows screen density.
            val radius = gameCl.resources.getDimensionPixelSize(R.dimen.home_game_icon_radius)
            // Passes both the entry icon and the URL derived from the game mode to the rounded
            // loader.
            gameIv.loadRoundedObject(item.entryIcon, item.gameMode.getGameUrl(), radius = radius)
            gameTextTv.text = resourceRoot.getString(item.gameMode.getGameName())
            // Tag matching is exact and case-sensitive, so a value such as "hot" or null falls to
            // the last branch. Every branch sets visibility because a recycled row may still show
            // a badge from its previous item, and INVISIBLE keeps the badge's space in the layout.
            when(item.gameTag){
                "HOT" -> {
                    gameSign.visibility = View.VISIBLE
                    gameSign.setImageResource(R.drawable.icon_party_game_hot)
                }
                "NEW" -> {
                    gameSign.visibility = View.VISIBLE
                    gameSign.setImageResource(R.drawable.icon_party_game_new)
                }
                else -> gameSign.visibility = View.INVISIBLE
            }
        }
    }

    override fun PartyGameRvItemBinding.bindClickListener() {
        itemClickListener = this@HomeGameAdapter.listener
    }
}
