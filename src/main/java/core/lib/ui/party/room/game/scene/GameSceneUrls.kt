/*
 * Returns one fixed image URL, the same for every recommended room card.
 */
package core.lib.ui.party.room.game.scene

/** Game scene image of a recommended room card, on the app's media host. */
object GameSceneUrls {

    private const val GAME_SCENE_URL = "https://media.example/image/scene/20210225/game.png"

    fun getGameSceneUrls(): String = GAME_SCENE_URL
}
