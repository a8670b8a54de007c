/*
 * Builder whose setters write straight into the shared SelectionSpec; the launch intent carries no
 * extras, so the picker sees only what the spec holds at the moment forResult runs. The picked
 * items come back in the result intent, which the companion's obtain methods read.
 */
package app.shared.core.media.picker

import android.content.Intent
import androidx.fragment.app.Fragment
import app.core.base.ui.album.CaptureStrategy
import app.core.base.ui.album.SelectionSpec
import app.shared.core.media.picker.engine.DefaultImageEngine
import com.drarivio.pati.ui.album.MatisseActivity
import com.drarivio.pati.ui.album.MimeType

/**
 * Opens the album picker (MatisseActivity) from a fragment: each call sets up the shared
 * SelectionSpec, and forResult starts the picker, whose answer comes back to the fragment's
 * onActivityResult. Options that the picker has no setting for (countable, thumbnail scale,
 * original switch, toolbar hiding) are taken and left as the picker shows them.
 */
class PictureSelector private constructor(private val fragment: Fragment) {

    /**
     * Taken once when the selector is built; every setter changes this shared object, not the
     * selector.
     */
    private val spec = SelectionSpec.getInstance()

    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean): PictureSelector = apply {
        spec.mimeTypeSet = mimeTypes
    }

    fun countable(countable: Boolean): PictureSelector = this

    fun capture(enable: Boolean): PictureSelector = apply { spec.isImageCaptureEnabled = enable }

    fun captureStrategy(config: FileProviderConfig): PictureSelector = apply {
        // A new CaptureStrategy built from isPublic and authority replaces any earlier one on the
        // spec.
        spec.captureStrategy = CaptureStrategy(config.isPublic, config.authority)
    }

    /** At most maxImage pictures (maxVideo is for pickers that mix videos in). */
    fun maxSelectable(maxImage: Int, maxVideo: Int): PictureSelector = apply { spec.maxSelectable = maxImage }

    fun restrictOrientation(orientation: Int): PictureSelector = apply { spec.screenOrientation = orientation }

    fun thumbnailScale(scale: Float): PictureSelector = this

    fun imageEngine(engine: DefaultImageEngine): PictureSelector = this

    fun setOnSelectedListener(listener: SelectionSpec.OnSelectedListener?): PictureSelector = apply {
        spec.onSelectedListener = listener
    }

    fun originalEnable(enable: Boolean): PictureSelector = this

    /** Largest original, in MB. */
    fun maxOriginalSize(size: Int): PictureSelector = apply { spec.originalMaxSize = size }

    fun autoHideToolbarOnSingleTap(enable: Boolean): PictureSelector = this

    fun setOnCheckedListener(listener: SelectionSpec.OnCheckedListener?): PictureSelector = apply {
        spec.onCheckedListener = listener
    }

    @Suppress("DEPRECATION")
    fun forResult(requestCode: Int) {
        // Every option must be set before this call; the result returns to this fragment's
        // onActivityResult with requestCode.
        fragment.startActivityForResult(Intent(fragment.requireContext(), MatisseActivity::class.java), requestCode)
    }

    /**
     * Both obtain methods give an empty list, never null, when the intent lacks the extra.
     */
    companion object {

        /**
         * Each call makes a new selector for one fragment, which must be attached when forResult
         * runs, since requireContext throws otherwise.
         */
        fun from(fragment: Fragment): PictureSelector = PictureSelector(fragment)

        /** The uploaded URLs of the picked pictures, in the order picked. */
        fun obtainResult(data: Intent): List<String> =
            data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH) ?: emptyList()

        /** The local paths of the picked pictures. */
        fun obtainPathResult(data: Intent): List<String> =
            data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION) ?: emptyList()
    }
}
