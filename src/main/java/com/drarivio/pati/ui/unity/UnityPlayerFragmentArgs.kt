/*
 * Builds and reads the fragment's navigation arguments through a Bundle under the keys page,
 * sceneArgs and sceneName. toBundle and fromBundle must use the same keys and storage forms, or a
 * round trip loses values.
 */
package com.drarivio.pati.ui.unity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.drarivio.pati.model.UnitySceneArgs
import java.io.Serializable

/**
 * The unityPage arguments of nav_graph. All three are optional and default to null, also when
 * fromBundle finds a key missing.
 */
data class UnityPlayerFragmentArgs(
    val page: String? = null,
    val sceneArgs: UnitySceneArgs? = null,
    val sceneName: String? = null
) : NavArgs {
    /**
     * Every key is written even when its value is null, so fromBundle on this output finds all
     * three.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("page", this.page)
        // The check runs on the UnitySceneArgs class, not the value, so every call takes the same
        // branch: Parcelable wins when both apply, and with neither the key is not written and
        // reads back as null.
        if (Parcelable::class.java.isAssignableFrom(UnitySceneArgs::class.java)) {
            __outBundle.putParcelable("sceneArgs", this.sceneArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UnitySceneArgs::class.java)) {
            __outBundle.putSerializable("sceneArgs", this.sceneArgs as Serializable?)
        }
        __outBundle.putString("sceneName", this.sceneName)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnityPlayerFragmentArgs {
            // The bundle needs the app's class loader to rebuild UnitySceneArgs from a parcel.
            bundle.classLoader = UnityPlayerFragmentArgs::class.java.classLoader
            // A missing key and a stored null both come out as null.
            val __page: String? = if (bundle.containsKey("page")) bundle.getString("page") else null
            val __sceneArgs: UnitySceneArgs?
            if (bundle.containsKey("sceneArgs")) {
                if (Parcelable::class.java.isAssignableFrom(UnitySceneArgs::class.java)
                    || Serializable::class.java.isAssignableFrom(UnitySceneArgs::class.java)
                ) {
                    // get returns whichever form toBundle stored; a value of another type under
                    // this key fails the cast.
                    __sceneArgs = bundle.get("sceneArgs") as UnitySceneArgs?
                } else {
                    // Reached only when the key is present but UnitySceneArgs is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(
                        UnitySceneArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __sceneArgs = null
            }
            val __sceneName: String? = if (bundle.containsKey("sceneName")) bundle.getString("sceneName") else null
            return UnityPlayerFragmentArgs(__page, __sceneArgs, __sceneName)
        }
    }
}
