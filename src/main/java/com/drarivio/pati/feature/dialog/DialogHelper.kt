/*
 * Holds a shared button listener; as an object, one stateless instance serves every dialog that
 * uses it.
 */
package com.drarivio.pati.feature.dialog

import android.content.DialogInterface

object DialogHelper {

    /** A button listener that only closes its dialog. */
    object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
