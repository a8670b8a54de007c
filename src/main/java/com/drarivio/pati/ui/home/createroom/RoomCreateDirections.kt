/*
 * Builds the navigation action from the room-type choice to naming the room. The factory packs its
 * three values into a private NavDirections. That object's getArguments writes them into a Bundle
 * under fixed keys, which the destination reads back.
 */
package com.drarivio.pati.ui.home.createroom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.drarivio.pati.R
import com.drarivio.pati.model.ChatRoomSceneBean
import com.drarivio.pati.model.GameRoomSceneBean
import java.io.Serializable

/** The action from the room-type choice to naming the room, in the form Safe Args generates. */
class RoomCreateDirections private constructor() {
  private data class CreateChatRoomToRoomCreate(
    val pageType: Int = 0,
    val curGameBean: GameRoomSceneBean? = null,
    val curSceneBean: ChatRoomSceneBean? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.create_chat_room_to_room_create

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("pageType", this.pageType)
      // Each bean goes in as a Parcelable if its class is one, and otherwise as a Serializable. A
      // class that is neither leaves its key out of the bundle. A null bean is still written under
      // its key.
      if (Parcelable::class.java.isAssignableFrom(GameRoomSceneBean::class.java)) {
        result.putParcelable("curGameBean", this.curGameBean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GameRoomSceneBean::class.java)) {
        result.putSerializable("curGameBean", this.curGameBean as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(ChatRoomSceneBean::class.java)) {
        result.putParcelable("curSceneBean", this.curSceneBean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ChatRoomSceneBean::class.java)) {
        result.putSerializable("curSceneBean", this.curSceneBean as Serializable?)
      }
      return result
    }
  }

  /**
   * Every argument has a default, so callers pass only what they need; pageType falls back to 0.
   */
  companion object {
    fun createChatRoomToRoomCreate(
      pageType: Int = 0,
      curGameBean: GameRoomSceneBean? = null,
      curSceneBean: ChatRoomSceneBean? = null
    ): NavDirections = CreateChatRoomToRoomCreate(pageType, curGameBean, curSceneBean)
  }
}
