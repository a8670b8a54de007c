/*
 * Keeps the room ids and source type in a singleton, so that show can build a PayDialogFragment
 * from them. setRoomInfo or prepare should run first, or zeros are used; dismiss and release let
 * go of the held dialog.
 */
package base.app.core.feature.room.recharge

import androidx.fragment.app.FragmentManager
import com.drarivio.pati.ui.unity.pay.PayCallBack
import com.drarivio.pati.ui.unity.pay.PayDialogFragment

/**
 * Process-wide holder of the recharge popup (PayDialogFragment): at most one is shown at a time,
 * for the room and source type set last.
 */
class PopupController private constructor() {

    private var roomId = 0L
    private var realRoomId = 0L
    private var type = 0
    /**
     * Set only in show and cleared only in dismiss, which release also calls; while it is
     * non-null, show opens nothing new.
     */
    private var popup: PayDialogFragment? = null

    /** The recharge popup still open for an order, or null when none is shown. */
    val pendingOrder: PayDialogFragment?
        get() = popup

    /** The popup on screen, or null when none is shown. */
    fun currentPopup(): PayDialogFragment? = popup

    /** Sets the source type of the next popup, outside any room. */
    fun prepare(type: Int) {
        setRoomInfo(0L, 0L, type)
    }

    fun setRoomInfo(roomId: Long, realRoomId: Long, type: Int) {
        this.roomId = roomId
        this.realRoomId = realRoomId
        this.type = type
    }

    /** Shows the recharge popup on the given manager, unless one is already shown. */
    fun show(supportFragmentManager: FragmentManager, callBack: PayCallBack?, type: Int) {
        if (popup != null) return
        // The type argument replaces the stored one; e.g. prepare(3) then show(fm, cb, 5) builds
        // newInstance(0, 0, 5).
        this.type = type
        val dialog = PayDialogFragment.newInstance(roomId, realRoomId, type)
        dialog.setPayCallback(callBack)
        popup = dialog
        dialog.show(supportFragmentManager, TAG)
    }

    /** Closes the popup, if one is shown. */
    fun dismiss() {
        val dialog = popup ?: return
        // The field is cleared before the dialog closes, so code run during the dismissal sees no
        // popup.
        popup = null
        // dismissAllowingStateLoss works even after the host has saved its state; a dialog that
        // was never added is only forgotten.
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }

    /** Closes the popup and forgets the room. */
    fun release() {
        dismiss()
        roomId = 0L
        realRoomId = 0L
        type = 0
    }

    companion object {
        private const val TAG = "PayDialogFragment"

        private val INSTANCE: PopupController by lazy { PopupController() }

        @JvmStatic
        fun getInstance(): PopupController = INSTANCE
    }
}
