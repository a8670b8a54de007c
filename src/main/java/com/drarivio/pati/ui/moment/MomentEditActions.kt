/*
 * Handlers that MomentEditFragment hands to LiveData and Rx streams. The observers redraw the
 * media grid and the Post state from MomentSendViewModel. The consumers react to permission
 * results, location fixes and the post's outcome. Most of them write into the fragment's fields
 * and views, so they must run on the main thread while its views exist. refreshSend ties the text
 * and the media state together and runs after each change.
 */
package com.drarivio.pati.ui.moment

import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.shared.core.media.picker.PictureSelector
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.drarivio.pati.R
import com.drarivio.pati.ui.album.MimeType
import com.drarivio.pati.util.ToastUtils
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_moment.*
import timber.log.Timber

// The moment editor's handlers (MomentEditFragment): media, text, location and the post's answer.

/** The editor's title for its kind of post. */
internal fun MomentEditFragment.setupTitle(momentType: Int) {
    selected_title.text = getString(R.string.moment_post_title)
}

/** Post is on while no upload runs and there is text or media: an empty moment can't be posted. */
internal fun MomentEditFragment.refreshSend() {
    val state = momentSendViewModel.stateLiveData.value!!
    // Blank text with one picture turns Post on, while any upload in progress keeps it off.
    toolbarSend.isEnabled = !state.uploading && (momentEdit.text.isNotBlank() || state.media.isNotEmpty())
}

/** The media changed: the grid shows it, with the add cell while more pictures fit. */
internal class MomentSendStateObserver(private val that: MomentEditFragment) : Observer<MomentSendViewModel.State> {
    override fun onChanged(value: MomentSendViewModel.State) {
        // The covers are set on the adapter before submitList, so a video cell can load its cover
        // when it binds.
        that.videoCover = value.covers
        that.adapter.covers = value.covers
        // Only pictures get the add cell; a video (covers set) or nine pictures hide it. Seven
        // pictures give eight cells, and the last one is empty.
        val canAdd = value.covers == null && value.media.size < MomentSendViewModel.MAX_PICTURES
        // The empty string is the add cell that MomentSendAdapter draws. It is appended after the
        // media, so it always sits last.
        that.adapter.submitList(if (canAdd) value.media + "" else value.media)
        that.refreshSend()
    }
}

internal class MomentSendErrorObserver(private val that: MomentEditFragment) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        // Each upload error is shown by its message; MomentSendViewModel has already emptied the
        // media by then.
        ToastUtils.show(value.message)
    }
}

/** Keeps the text to MAX_TEXT_LENGTH characters and Post in step with it. */
internal class MomentTextWatcher(private val that: MomentEditFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Text past MAX_TEXT_LENGTH is cut from the end. The delete calls afterTextChanged again,
        // which finds the length within the limit and only refreshes Post.
        if (s.length > MomentEditFragment.MAX_TEXT_LENGTH) {
            s.delete(MomentEditFragment.MAX_TEXT_LENGTH, s.length)
            ToastUtils.show(that.getString(R.string.moment_post_too_long, MomentEditFragment.MAX_TEXT_LENGTH))
        }
        that.refreshSend()
    }
}

/** The place where the user is: shown as the moment's address until another is picked. */
internal class LocationSuccessAction(private val that: MomentEditFragment) : Consumer<AMapLocation> {
    override fun accept(location: AMapLocation) {
        that.aMapLocation = location
        // Falls back to the city name when the fix has no point-of-interest name.
        that.momentAddress.text = if (location.poiName.isNullOrEmpty()) location.city else location.poiName
        that.cityCode = location.cityCode ?: location.adminCode ?: ""
    }
}

internal object LocationFailureAction : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.w(t, "no location")
    }
}

/**
 * An empty result array counts as not granted, so a cancelled request opens nothing.
 */
private fun IntArray.allGranted() = isNotEmpty() && all { it == PackageManager.PERMISSION_GRANTED }

/** Storage granted: the album opens for pictures or a video, as many pictures as still fit. */
internal class MediaPermissionAction(private val that: MomentEditFragment) : Consumer<IntArray> {
    override fun accept(results: IntArray) {
        if (!results.allGranted()) return
        // Counts the real media in the grid and skips the empty add cell. With four pictures the
        // album allows five more, and images only.
        val pictures = that.adapter.getItems().count { it.isNotEmpty() }
        // Video is offered only while the grid holds no media, so a moment holds either pictures
        // or one video.
        PictureSelector.from(that)
            .choose(if (pictures > 0) MimeType.image() else MimeType.image() + MimeType.video(), true)
            .capture(false)
            .maxSelectable(MomentSendViewModel.MAX_PICTURES - pictures, 1)
            .forResult(MomentEditFragment.REQUEST_PICK_MEDIA)
    }
}

internal object MediaPermissionFailure : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.w(t, "no storage permission")
    }
}

/** The backend stored the moment: the editor closes. */
internal class SendSuccessAction(private val that: MomentEditFragment) : Consumer<Any> {
    override fun accept(moment: Any) {
        ToastUtils.show(R.string.moment_post_done)
        that.findNavController().popBackStack()
    }
}

/** The backend refused the moment: its reason shows, and Post can be tapped again. */
internal class SendFailureAction(private val that: MomentEditFragment) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtils.show(t.message)
        that.toolbarSend.isClickable = true
    }
}

/** Location granted: the place is looked up, then the address screen opens. */
internal class PermissionSuccessAction(private val that: MomentEditFragment) : Consumer<IntArray> {
    override fun accept(results: IntArray) {
        // Anything short of every permission granted does nothing and shows no message.
        if (results.allGranted()) that.startSelectLocation()
    }
}

internal object PermissionFailureAction : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.w(t, "no location permission")
    }
}

/** The address screen opens on the places around the located one. */
internal class LocationSelectedAction(private val that: MomentEditFragment) : Consumer<AMapLocation> {
    override fun accept(location: AMapLocation) {
        that.aMapLocation = location
        // Builds a place with an empty id from the fix's coordinates, titled by its place name or
        // city, with the city as the snippet. The place and the fix go to MomentAddressActivity
        // under REQUEST_PICK_LOCATION.
        val place = PoiItem("", LatLonPoint(location.latitude, location.longitude),
            if (location.poiName.isNullOrEmpty()) location.city else location.poiName, location.city)
        MomentAddressActivity.start(that, place, location, MomentEditFragment.REQUEST_PICK_LOCATION)
    }
}

internal object LocationSelectedFailure : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Unlike the other failure handlers here, which only log, this one shows the error's
        // message.
        ToastUtils.show(t.message)
    }
}
