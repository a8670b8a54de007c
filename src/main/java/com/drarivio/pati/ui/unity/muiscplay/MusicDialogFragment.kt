/*
 * Shows the background music dialog through its view binding and ties closing it to the shared
 * MusicPlayerController. A click on the main area closes the player, and so does any dismissal of
 * the dialog. When the view is destroyed, the fragment drops its broadcast manager reference,
 * removes itself from its fragment manager and sets the activity back to immersive mode.
 */
package com.drarivio.pati.ui.unity.muiscplay

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.drarivio.pati.base.BaseDialogFragment
import com.drarivio.pati.databinding.ChoicePatiBackgroundMusicBinding
import com.drarivio.pati.utils.NavigationBarTools
import com.drarivio.pati.common.music.player.MusicPlayerController

class MusicDialogFragment : BaseDialogFragment<ChoicePatiBackgroundMusicBinding>() {

    companion object {
        fun newInstance() = MusicDialogFragment().apply {
            arguments = Bundle()
        }
    }

    private var localBroadcastManager: LocalBroadcastManager? = null

    override fun ChoicePatiBackgroundMusicBinding.bindViews() {
        musicPopMainCl.setOnClickListener {
            onMainClick(it)
        }
    }

    // 处理弹窗主区域点击
    private fun onMainClick(view: View) {
        MusicPlayerController.instance.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        localBroadcastManager = null
        val manager =
            fragmentManager
        if (manager != null) {
            val fragments = manager.fragments
            // Only this dialog is removed from this manager, in its own transaction. Allowing
            // state loss avoids an exception when this runs after state has been saved.
            for (fragment in fragments) {
                if (fragment !== this) continue
                manager
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
        // This runs after the removal and only while the fragment is still attached to an
        // activity.
        activity?.let { NavigationBarTools.setImmersiveMode(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing here covers every way the dialog is dismissed, such as back press or touching
        // outside it, not only the click path.
        MusicPlayerController.instance.close()
    }
}
