package app.common.core.support

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

/**
 * Loads [image] center-cropped with rounded corners (px). [radius] applies to every corner that
 * is not given its own value; [placeholder] shows while loading and on error (0 = none).
 */
fun ImageView.loadRoundedImage(
    image: Any?,
    placeholder: Int = 0,
    radius: Number = 0,
    topLeft: Number = radius,
    topRight: Number = radius,
    bottomLeft: Number = radius,
    bottomRight: Number = radius
) {
    Glide.with(this)
        .load(image)
        .placeholder(placeholder)
        .error(placeholder)
        .transform(
            CenterCrop(),
            GranularRoundedCorners(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
        )
        .into(this)
}
