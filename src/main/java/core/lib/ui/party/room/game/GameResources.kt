/*
 * Maps a room's numeric gameId and gameType to string and drawable resource ids for display.
 * Room-level names come from roomGameName, and ChatRoomInfo and FriendPlayBean both delegate to
 * it, so the two models show the same name for the same ids. The per-game name comes from the Int
 * extension getGameName.
 */
package core.lib.ui.party.room.game

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.drarivio.pati.R
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.FriendPlayBean

/** Name of the game with this play type (gameMode / gameType); 0 is the random pick. */
@StringRes
fun Int.getGameName(): Int = when (this) {
    // Each branch matches a ChatRoomInfo constant; a type with no branch gets the plain chat room
    // name instead of failing, so a newly added game type shows that name until it has a branch
    // here.
    ChatRoomInfo.GAME_TYPE_UNKNOWN -> R.string.game_name_random
    ChatRoomInfo.GAME_TYPE_ZOMBIES_TO_RUN -> R.string.game_name_zombies_to_run
    ChatRoomInfo.GAME_TYPE_FRUIT_STORM -> R.string.game_name_fruit_storm
    ChatRoomInfo.GAME_TYPE_NOT_TRAMPLE_COLOR -> R.string.game_name_not_trample_color
    ChatRoomInfo.GAME_TYPE_LUCK_CAT -> R.string.game_name_luck_cat
    ChatRoomInfo.GAME_TYPE_STUMP_JUMPER -> R.string.game_name_stump_jumper
    ChatRoomInfo.GAME_TYPE_WHO_IS_UNDERCOVER -> R.string.game_name_who_is_undercover
    ChatRoomInfo.GAME_TYPE_PARK_OUR -> R.string.game_name_park_our
    ChatRoomInfo.GAME_TYPE_BOMB -> R.string.game_name_bomb
    ChatRoomInfo.GAME_TYPE_CROWN -> R.string.game_name_crown
    ChatRoomInfo.GAME_TYPE_AUTHORITIES_CHALLENGE -> R.string.game_name_authorities_challenge
    ChatRoomInfo.GAME_TYPE_ZOMBIE_NEIGHBORHOOD -> R.string.game_name_zombie_neighborhood
    ChatRoomInfo.GAME_TYPE_DJ_DYE -> R.string.game_name_dj_dye
    ChatRoomInfo.GAME_TYPE_MAZE -> R.string.game_name_maze
    ChatRoomInfo.GAME_TYPE_CLOAK -> R.string.game_name_cloak
    ChatRoomInfo.GAME_TYPE_SKIDS_PARK_OUR -> R.string.game_name_skids_park_our
    ChatRoomInfo.GAME_TYPE_KNOWLEDGE -> R.string.game_name_knowledge
    ChatRoomInfo.GAME_TYPE_VIRAL_COLLAPSE -> R.string.game_name_viral_collapse
    else -> R.string.chat_room_normal_name
}

/**
 * Cover of the game with this play type, as a drawable resource. No per-game art ships, so every
 * game shows the default cover.
 */
@DrawableRes
fun Int.getGameUrl(): Int = R.drawable.cover_game_default

/** Name of what a room is playing: a plain chat room, a homeland, or its game. */
@StringRes
private fun roomGameName(gameId: Int?, gameType: Int): Int = when (gameId) {
    // gameId takes priority over gameType: a normal or homeland room keeps its fixed name whatever
    // gameType says, and any other gameId, null included, is named from gameType (null with
    // GAME_TYPE_MAZE gives game_name_maze).
    ChatRoomInfo.GAME_ID_NORMAL_ROOM -> R.string.chat_room_normal_name
    ChatRoomInfo.GAME_ID_HOMELAND_ROOM -> R.string.create_room_of_homeland
    else -> gameType.getGameName()
}

@StringRes
fun ChatRoomInfo.getPartyGameNameResource(): Int = roomGameName(gameId, gameType)

@StringRes
fun FriendPlayBean.getGameNameResource(): Int = roomGameName(gameId, gameType)
