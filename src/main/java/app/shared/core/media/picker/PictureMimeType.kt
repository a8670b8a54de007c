package app.shared.core.media.picker

import com.drarivio.pati.ui.album.MimeType

/** The sets of media kinds that a picker may offer. */
object PictureMimeType {

    /** Still images only. */
    fun ofImage(): Set<MimeType> = MimeType.image()
}
