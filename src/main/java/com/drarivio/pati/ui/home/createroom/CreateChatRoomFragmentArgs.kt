/*
 * Carries the optional sourcePage navigation argument, writing it into a Bundle under the key
 * "sourcePage" and reading it back, with null when the key is absent.
 */
package com.drarivio.pati.ui.home.createroom

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 *  @des：创建聊天室页面参数类
 */
data class CreateChatRoomFragmentArgs(
    val sourcePage: String? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sourcePage", sourcePage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateChatRoomFragmentArgs {
            // The class loader is set before reading so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = CreateChatRoomFragmentArgs::class.java.classLoader
            val arg1 = if (bundle.containsKey("sourcePage"))
                bundle.getString("sourcePage") else null
            return CreateChatRoomFragmentArgs(
                arg1
            )
        }
    }
}
