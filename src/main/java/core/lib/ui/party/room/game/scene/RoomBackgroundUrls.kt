/*
 * Returns one constant background URL, so every card gets the same image.
 */
package core.lib.ui.party.room.game.scene

/** Background image of a recommended room card, on the app's media host. */
object RoomBackgroundUrls {

    private const val ROOM_BACKGROUND_URL = "https://media.example/image/scene/20210225/background.png"

    fun getRoomBackgroundUrls(): String = ROOM_BACKGROUND_URL
}
