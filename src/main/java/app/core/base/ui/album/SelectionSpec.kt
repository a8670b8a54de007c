package app.core.base.ui.album

import android.content.pm.ActivityInfo
import android.net.Uri
import com.drarivio.pati.R
import com.drarivio.pati.ui.album.MimeType

/**
 * How the album picker (MatisseActivity) behaves: which media it offers, how many may be picked,
 * whether it offers the camera or crops. One shared instance, set up before the picker opens.
 */
class SelectionSpec private constructor() {

    /** Tells the host which media were picked, each time the selection changes. */
    interface OnSelectedListener {
        fun onSelected(uriList: List<Uri>, pathList: List<String>)
    }

    /** Tells the host when the "original" switch changes. */
    interface OnCheckedListener {
        fun onCheck(isChecked: Boolean)
    }

    var mimeTypeSet: Set<MimeType> = MimeType.image()
    var themeResId: Int = R.style.AppTheme
    var screenOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    var maxSelectable = 1
    var spanCount = 4
    var isImageCaptureEnabled = false
    var isCropEnabled = false
    var isCaptureWithoutPermission = false
    var captureStrategy: CaptureStrategy? = null
    /** Largest image, in MB, that may be sent as an original. */
    var originalMaxSize = Int.MAX_VALUE
    var onSelectedListener: OnSelectedListener? = null
    var onCheckedListener: OnCheckedListener? = null

    /** Something can be picked only when at least one kind of media is offered. */
    val isSelectionSupported: Boolean get() = mimeTypeSet.isNotEmpty()

    val hasOrientation: Boolean get() = screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    val isSingleSelection: Boolean get() = maxSelectable == 1

    val isImageOnly: Boolean get() = mimeTypeSet.isNotEmpty() && MimeType.image().containsAll(mimeTypeSet)

    val isVideoOnly: Boolean get() = mimeTypeSet.isNotEmpty() && MimeType.video().containsAll(mimeTypeSet)

    companion object {
        private val instance = SelectionSpec()

        @JvmStatic
        fun getInstance(): SelectionSpec = instance
    }
}
