/*
 * start packs the picker choices into intent extras, and applyTo later reads them back from that
 * intent into a SelectionSpec. Both sides use the same EXTRA_ keys, so a key or default changed in
 * one must also change in the other.
 */
package lib.shared.core.ui.selector

import android.app.Activity
import android.content.Intent
import app.core.base.ui.album.CaptureStrategy
import app.core.base.ui.album.SelectionSpec
import com.drarivio.pati.ui.album.MatisseActivity
import com.drarivio.pati.ui.album.MimeType

/**
 * Opens the album picker (MatisseActivity) for a result. The picked paths come back in the
 * result under MatisseActivity.EXTRA_RESULT_SELECTION (see ImagePicker.getImages).
 */
object MediaPickerLauncher {

    const val EXTRA_WITH_VIDEO = "picker_with_video"
    const val EXTRA_CAPTURE = "picker_capture"
    const val EXTRA_CROP = "picker_crop"
    const val EXTRA_NO_GIF = "picker_no_gif"
    /**
     * start always puts EXTRA_MAX_COUNT, so applyTo uses its presence to tell an intent built by
     * start from one built elsewhere.
     */
    const val EXTRA_MAX_COUNT = "picker_max_count"

    /**
     * withVideo offers videos beside images, capture offers the system camera, crop crops the
     * picked image, noGif hides GIFs; at most maxCount items can be picked.
     */
    fun start(
        activity: Activity,
        requestCode: Int,
        withVideo: Boolean,
        capture: Boolean,
        crop: Boolean,
        noGif: Boolean,
        maxCount: Int
    ) {
        val intent = Intent(activity, MatisseActivity::class.java)
            .putExtra(EXTRA_WITH_VIDEO, withVideo)
            .putExtra(EXTRA_CAPTURE, capture)
            .putExtra(EXTRA_CROP, crop)
            .putExtra(EXTRA_NO_GIF, noGif)
            .putExtra(EXTRA_MAX_COUNT, maxCount)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Sets the shared spec that MatisseActivity reads from the choices that an intent of [start]
     * carries; an intent without them (PictureSelector set the spec itself) leaves it as it is.
     */
    fun applyTo(spec: SelectionSpec, intent: Intent) {
        if (!intent.hasExtra(EXTRA_MAX_COUNT)) return
        // These are set difference and union on MIME sets: noGif with withVideo gives every image
        // type except GIF plus every video type, and neither flag gives every image type.
        val images = if (intent.getBooleanExtra(EXTRA_NO_GIF, false)) MimeType.image() - MimeType.GIF else MimeType.image()
        spec.mimeTypeSet = if (intent.getBooleanExtra(EXTRA_WITH_VIDEO, false)) images + MimeType.video() else images
        spec.isImageCaptureEnabled = intent.getBooleanExtra(EXTRA_CAPTURE, false)
        // Capture without a permission check is turned on exactly when capture is.
        spec.isCaptureWithoutPermission = spec.isImageCaptureEnabled
        // The file provider authority is the package of the intent's component followed by
        // ".fileProvider"; for an intent built by start, that is this app's package.
        spec.captureStrategy = CaptureStrategy(false, "${intent.component?.packageName}.fileProvider")
        spec.isCropEnabled = intent.getBooleanExtra(EXTRA_CROP, false)
        spec.maxSelectable = intent.getIntExtra(EXTRA_MAX_COUNT, 1)
    }
}
