/*
 * Creates the single UnityPlayer held in PatiApplication.unityPlayer on the first call; later
 * calls keep the existing player and ignore their context.
 */
package common.lib.base.ui.unity

import android.content.Context
import com.drarivio.pati.PatiApplication
import com.unity3d.player.UnityPlayer

/**
 * Creates the app's one shared UnityPlayer (PatiApplication.unityPlayer) when there is none yet.
 */
object UnityPreloadHelper {

    fun initUnityPlayer(context: Context) {
        if (PatiApplication.unityPlayer == null) {
            PatiApplication.unityPlayer = UnityPlayer(context)
        }
    }
}
