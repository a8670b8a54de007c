/*
 * Handles a channel pick in the card share dialog by opening a second share dialog. It passes
 * along the first dialog, the user's name and uid, and the chosen channel.
 */
package com.drarivio.pati.ui.home

import android.view.View
import com.drarivio.pati.model.Self
import com.drarivio.pati.ui.share.CardShareDialog
import com.drarivio.pati.ui.share.CardShareSecondDialog

internal class ShareChannelListener(
    val fragment: HomeFragment,
    private val dialog: CardShareDialog,
    private val self: Self
) :
    CardShareDialog.Listener {
    override fun onItemClick(view: View, channel: Int) {
        CardShareSecondDialog(
            fragment.baseActivity, dialog, self.name, self.uid, channel
        ).show()
    }
}
