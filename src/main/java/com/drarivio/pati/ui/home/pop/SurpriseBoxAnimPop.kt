/*
 * Plays a bundled raw video in a full-screen popup, used as the surprise-box opening animation.
 * The HIDDEN deprecation level means Kotlin code cannot reference the class. A placeholder image
 * is hidden once the first video frame renders. When playback completes, showNext runs and a
 * loading dialog appears; dismissing the popup also dismisses that dialog. show() starts the video
 * before the popup is displayed.
 */
package com.drarivio.pati.ui.home.pop

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.drarivio.pati.view.LoadingDialog
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.view.FillParentVideoView

/**
 * 惊喜宝箱开宝箱动画弹窗
 */
@Deprecated("未启用且未完成版本", level = DeprecationLevel.HIDDEN)
class SurpriseBoxAnimPop(
    private val lifecycle: Lifecycle,
    private val parent: View,
    private val showNext: () -> Unit,
) : LifecycleObserver {

    private val videoView: FillParentVideoView
    /**
     * Created only when the video completes; it stays null if the popup is dismissed before then.
     */
    private var loadingDialog: LoadingDialog? = null
    private var popupWindow: PopupWindow? = null

    init {
        val inflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val animContainer = inflater
            .inflate(R.layout.home_surprise_box_anim_container, null, false)
        videoView = animContainer.findViewById(R.id.surprise_box_video_view)
        // An android.resource URI built from the package name and the raw resource id, so the
        // video is read from the APK.
        val path =
            "android.resource://${PatiApplication.application.packageName}/${R.raw.surprise_box_anim}"
        videoView.setVideoURI(Uri.parse(path))
        // The info listener is attached only once the player is prepared, so rendering-start
        // events can reach it.
        videoView.setOnPreparedListener { provider ->
            provider.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    animContainer.findViewById<AppCompatImageView>(R.id.surprise_box_pre_img)
                        ?.setImageDrawable(null)
                    animContainer.findViewById<AppCompatImageView>(R.id.surprise_box_pre_img)
                        .visibility = View.GONE
                }
                // Returning true marks every info event as handled, not only the rendering-start
                // one.
                true
            }
        }
        videoView.setOnCompletionListener {
            showNext()
            loadingDialog = LoadingDialog(videoView.context)
                .setMessage(R.string.surprise_box_loading)
            loadingDialog?.show()
        }
        animContainer.findViewById<AppCompatImageView>(R.id.surprise_box_pre_img)
            ?.setImageDrawable(null)
        animContainer.findViewById<AppCompatImageView>(R.id.surprise_box_pre_img)
            ?.visibility = View.VISIBLE
        animContainer.visibility = View.VISIBLE

        // -1 is MATCH_PARENT for both width and height. The constructor's focusable flag is
        // overridden to false just below.
        popupWindow = PopupWindow(animContainer, -1, -1, true).apply {
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    parent.context,
                    R.color.black_alpha80
                )
            )
            isFocusable = false
            isOutsideTouchable = false
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            setOnDismissListener {
                loadingDialog?.dismiss()
            }
        }
    }

    fun show(gravity: Int = Gravity.CENTER, x: Int = 0, y: Int = 0) {
        // The video starts before showAtLocation, so playback runs from the moment the popup
        // appears.
        videoView.start()
        popupWindow?.showAtLocation(parent, gravity, x, y)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    /**
     * Dismissing the popup also runs its dismiss listener, which closes any loading dialog.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        popupWindow?.dismiss()
    }

}
