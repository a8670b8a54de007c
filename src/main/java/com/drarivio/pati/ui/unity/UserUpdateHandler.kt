/*
 * Success step of saving initStatus: pushes the updated user to Unity, then leaves the page.
 */
package com.drarivio.pati.ui.unity

import androidx.navigation.fragment.findNavController
import com.drarivio.pati.model.Self
import io.reactivex.functions.Consumer

/** The birthday page's initStatus is saved: Unity gets the user, and the page closes. */
internal class UserUpdateHandler(private val that: UnityPlayerFragment) : Consumer<Self> {
    override fun accept(self: Self) {
        // Pushed before the pop, so Unity has the new user even as this page goes away.
        pushSelfInfo(self)
        // Pops the back stack of the fragment's own NavController; the Boolean result is ignored.
        that.findNavController().popBackStack()
    }
}
