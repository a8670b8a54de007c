package shared.app.base.ext

import android.widget.ImageView
import com.drarivio.pati.R
import com.drarivio.pati.ext.loadImage

/** Loads a user's avatar [url] as a circle, with the default avatar until it loads or on error. */
fun ImageView.loadAvatar(url: String?) = loadImage(url, R.drawable.icon_person_avatar_default, isCircle = true)
