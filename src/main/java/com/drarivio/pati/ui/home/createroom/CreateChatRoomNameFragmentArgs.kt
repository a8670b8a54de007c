/*
 * Carries navigation arguments for the room-name screen: a page type and an optional game bean and
 * scene bean. toBundle writes each under a fixed string key and picks putParcelable or
 * putSerializable from the bean's declared class. fromBundle reads the same keys back and falls
 * back to 0 or null when a key is missing, so the key strings in both methods must match.
 */
package com.drarivio.pati.ui.home.createroom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.drarivio.pati.model.ChatRoomSceneBean
import com.drarivio.pati.model.GameRoomSceneBean
import java.io.Serializable

data class CreateChatRoomNameFragmentArgs(
    val pageType: Int = 0,
    val curGameBean: GameRoomSceneBean? = null,
    val curSceneBean: ChatRoomSceneBean? = null
) : NavArgs {
    /**
     * If a bean class is neither Parcelable nor Serializable, its key is not written, and
     * fromBundle later returns null for it.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putInt("pageType", this.pageType)
        // The check uses the declared class, not the value, so a null bean is still stored under
        // its key as null.
        if (Parcelable::class.java.isAssignableFrom(GameRoomSceneBean::class.java)) {
            __outBundle.putParcelable("curGameBean", this.curGameBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GameRoomSceneBean::class.java)) {
            __outBundle.putSerializable("curGameBean", this.curGameBean as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(ChatRoomSceneBean::class.java)) {
            __outBundle.putParcelable("curSceneBean", this.curSceneBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChatRoomSceneBean::class.java)) {
            __outBundle.putSerializable("curSceneBean", this.curSceneBean as Serializable?)
        }
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateChatRoomNameFragmentArgs {
            // Parcelable values of app classes need the app's class loader before they can be
            // unmarshalled from the bundle.
            bundle.classLoader = CreateChatRoomNameFragmentArgs::class.java.classLoader
            val __pageType: Int
            if (bundle.containsKey("pageType")) {
                // A missing pageType gives 0, the same as the constructor default.
                __pageType = bundle.getInt("pageType")
            } else {
                __pageType = 0
            }
            val __curGameBean: GameRoomSceneBean?
            if (bundle.containsKey("curGameBean")) {
                if (Parcelable::class.java.isAssignableFrom(GameRoomSceneBean::class.java)
                    || Serializable::class.java.isAssignableFrom(GameRoomSceneBean::class.java)
                ) {
                    // The cast is to a nullable type, so a key stored with null reads back as
                    // null.
                    __curGameBean = bundle.get("curGameBean") as GameRoomSceneBean?
                } else {
                    // This throws only when the key is present and the class supports neither
                    // serialization form.
                    throw UnsupportedOperationException(
                        GameRoomSceneBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __curGameBean = null
            }
            val __curSceneBean: ChatRoomSceneBean?
            if (bundle.containsKey("curSceneBean")) {
                if (Parcelable::class.java.isAssignableFrom(ChatRoomSceneBean::class.java)
                    || Serializable::class.java.isAssignableFrom(ChatRoomSceneBean::class.java)
                ) {
                    __curSceneBean = bundle.get("curSceneBean") as ChatRoomSceneBean?
                } else {
                    throw UnsupportedOperationException(
                        ChatRoomSceneBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __curSceneBean = null
            }
            // For example, a bundle holding only pageType 1 yields args(1, null, null).
            return CreateChatRoomNameFragmentArgs(__pageType, __curGameBean, __curSceneBean)
        }
    }
}
