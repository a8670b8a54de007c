/*
 * Shows one album item as a page: a still image in a zoomable view, or a video played through a
 * player taken from PlayerManager. The item travels in the arguments Bundle, and each lifecycle
 * step reads it back to choose the image path or the video path. For videos no player exists until
 * the first resume; startPlayer then obtains one and attaches this fragment as its listener, so
 * state callbacks can switch the cover, progress and play button. Playback pauses in onPause and
 * onPageHidden, and the player is released in onStop, onDestroyView, onDetach and release, so a
 * later resume obtains a fresh one.
 */
package com.drarivio.pati.ui.album

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.player.PlayerManager
import app.core.base.ui.album.SizeUtils
import com.drarivio.pati.ui.comment.VideoViewHolder
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.model.album.Item
import com.drarivio.pati.player.Player
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import kotlinx.coroutines.Job
import timber.log.Timber

/**
 * Holds at most one player at a time in player. Player callbacks reach this fragment only between
 * startPlayer and releasePlayer.
 */
class PreviewItemFragment : BaseFragment(), Player.PlayerListener {

    /**
     * Set only for video items. While it is null, startPlayer and loadVideoSize do nothing.
     */
    private var videoPath: String? = null
    private var player: Player? = null

    /**
     * Initialised only for video items in onViewCreated. The player callbacks that use it can only
     * arrive after startPlayer, which needs videoPath, and that is also set only on the video
     * path.
     */
    private lateinit var videoViewHolder: VideoViewHolder

    /**
     * Set in onAttach and cleared in onDetach. Used only by the image branch's single-tap handler.
     */
    private var listener: OnFragmentInteractionListener? = null

    companion object {

        private val ARGS_ITEM: String = "args_item"

        /**
         * The item is stored as a Parcelable argument, so a fragment recreated by the system can
         * still read it.
         */
        fun newInstance(item: Item): PreviewItemFragment {
            return PreviewItemFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_ITEM, item)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Job()
        // A fragment created without newInstance has no item, and the !! throws here.
        val item: Item = arguments?.getParcelable(ARGS_ITEM)!!
        if (item.isVideo) {
            return inflater.inflate(R.layout.activity_video_detail, container, false)
        } else {
            return inflater.inflate(R.layout.fragment_preview_item, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val item: Item = arguments?.getParcelable(ARGS_ITEM) ?: return

        if (item.isVideo) {
            isReady = true
            videoPath = item.contentUri?.path

            val playBtn: ImageView = view.findViewById(R.id.playBtn)
            val backBtn: ImageView = view.findViewById(R.id.backBtn)

            val videoView: ConstraintLayout = view.findViewById(R.id.videoView)
            videoViewHolder = VideoViewHolder(videoView)

            videoViewHolder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER

            // This cast needs the holder's image view to sit inside a ConstraintLayout.
            val layout = videoViewHolder.imageView.layoutParams as ConstraintLayout.LayoutParams
            layout.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.height = ViewGroup.LayoutParams.WRAP_CONTENT

            videoViewHolder.imageView.layoutParams = layout
            videoViewHolder.playerView.scaleType = 3
            videoViewHolder.bindImage(item.imgUrl)
            backBtn.visibility = View.GONE
            // Tapping the video toggles playback. isPlaybackActive decides whether the tap pauses
            // or resumes.
            videoViewHolder.rootView().setOnClickListener { v ->
                if (isPlaybackActive()) {
                    pausePlayer()
                } else {
                    resumePlayback()
                }
            }

            playBtn.setOnClickListener {
                resumePlayback()
            }

            // Reads the video's dimensions off the main thread, so the player view can be sized
            // without a running player.
            loadVideoSize()
        } else {
            val imageView: ImageViewTouch = view.findViewById(R.id.image_view)

            imageView.setDisplayType(it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
            imageView.setSingleTapListener {
                listener?.onClick()
            }

            // Strip OSS image-processing parameters; without a usable full URL, request a 1080px-wide full-quality image
            val bigUrl = kotlin.run {
                // Removes the processing query together with the separator before it. For example,
                // "a.jpg?x-oss-process=image/resize,w_200" becomes "a.jpg?", and dropLast(1) turns
                // that into "a.jpg". A null contentUri turns into the text "null", which the check
                // below catches.
                var url = item.contentUri.toString()
                if (url.contains("x-oss-process=image")) {
                    url = url.substringBefore("x-oss-process=image").dropLast(1)
                }
                url
            }
            val smallUrl = kotlin.run {
                var url = item.imgUrl.toString()
                if (url.contains("x-oss-process=image")) {
                    url = url.substringBefore("x-oss-process=image").dropLast(1)
                }
                url
            }
            // Uses the full-size URL unless it is empty or "null". In that case it asks for the
            // thumbnail URL resized to 1080 px wide at quality 100.
            imageView.loadImage(
                if(bigUrl.isEmpty() || bigUrl == "null" || item.isVideo){
                    "$smallUrl?x-oss-process=image/resize,m_lfit,w_1080/quality,q_100"
                }else{
                    bigUrl
                })

        }

    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        videoViewHolder.playerView.setVideoSize(width, height)
    }

    /**
     * Emits the decoded size on the io scheduler and applies it on the main thread. The size is
     * applied only when it holds exactly two positive values. Errors are only logged. The
     * subscription is handed to addDisposable.
     */
    private fun loadVideoSize() {
        videoPath?.let { path ->
            addDisposable(Single.create<IntArray> { emitter ->
                val size = SizeUtils.decodeSize(path)
                emitter.onSuccess(size)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ size ->
                    if(size.size == 2 && size[0] > 0 && size[1] > 0) {
                        Timber.tag("zivonVideoPlayer").d("firstResetVideoSize: size=[${size[0]}, ${size[1]}]")
                        videoViewHolder.playerView?.setVideoSize(size[0], size[1])
                    }
                }, { error ->
                    Timber.tag("zivonVideoPlayer").d("firstResetVideoSize: error = ${error.message}")
                }))
        }
    }

    override fun onPrepareForRelease(player: Player) {

    }

    override fun onPrepareForReuse(player: Player) {

    }

    /**
     * The listener and the texture view are attached before play(), so the first state callbacks
     * already reach this fragment and draw into its surface. If obtainPlayer returns null, player
     * stays null.
     */
    private fun startPlayer() {
        videoPath?.let { path ->
            val player = PlayerManager.obtainPlayer(path)
            player?.let {
                it.setListener(this)
                it.setTextureView(videoViewHolder.playerView.surfaceView)
            }
            this.player = player
            player?.play()
        }
    }

    override fun release() {
        releasePlayer()
        super.release()
    }

    /**
     * Image pages lose their zoom and pan when hidden. Video pages only pause and keep their
     * player.
     */
    fun onPageHidden() {
        if (!arguments?.getParcelable<Item>(ARGS_ITEM)!!.isVideo) {
            this.view?.let {
                (it.findViewById<View>(R.id.image_view) as ImageViewTouch).resetMatrix()
            }
        } else {
            pausePlayer()
        }
    }

    /**
     * PREPARING and BUFFERING count as active, so a tap during loading pauses rather than starting
     * again. When there is no player this reports true.
     */
    private fun isPlaybackActive(): Boolean {
        val state = player?.state ?: return true
        return state == Player.PlayerState.PLAYING ||
                state == Player.PlayerState.PREPARING ||
                state == Player.PlayerState.BUFFERING
    }


    private fun pausePlayer() {
        player?.pause()
    }


    /**
     * Does nothing while the page is not visible to the user. The first call creates the player;
     * later calls resume the existing one.
     */
    private fun resumePlayback() {
        if (!this.isVisibleToUser) {
            return
        }

        if (player == null) {
            startPlayer()
        } else {
            player?.play()
        }
    }

    /**
     * The listener is cleared first, so no further callbacks touch videoViewHolder. Dropping the
     * reference makes the next resumePlayback go through startPlayer.
     */
    private fun releasePlayer() {
        player?.let {
            it.setListener(null)
            it.pause()
            it.removeTextureView()
        }

        player = null
    }

    override fun onStateChanged(player: Player, state: Player.PlayerState) {
        when (state) {
            Player.PlayerState.PREPARING -> {
            }
            Player.PlayerState.PLAYING -> {
                videoViewHolder.setCoverVisible()
                videoViewHolder.setProgressVisible()
            }
            Player.PlayerState.PAUSED -> {
                videoViewHolder.showPlayButton()
            }
            Player.PlayerState.BUFFERING -> {
                videoViewHolder.setProgressVisible()
            }
            Player.PlayerState.ENDED -> {
                // The restart is posted to the main thread, so it runs after this callback
                // returns. This loops the video for as long as the page stays visible.
                AndroidSchedulers.mainThread().scheduleDirect{
                    resumePlayback()
                }
            }
            Player.PlayerState.ERROR -> {
                videoViewHolder.setCoverVisible()
                videoViewHolder.setProgressVisible()
            }
            Player.PlayerState.IDLE -> {
                videoViewHolder.setCoverVisible()
                videoViewHolder.setProgressVisible()
            }
        }
    }

    override fun onTimeChanged(player: Player, currentPosition: Long) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity, or the preview fragment that holds this page, must implement the
        // listener, or attaching fails.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else if (parentFragment is OnFragmentInteractionListener) {
            listener = parentFragment as OnFragmentInteractionListener
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        releasePlayer()
        player = null
        videoPath = null

    }

    /**
     * Only pauses here; the player is released in onStop.
     */
    override fun onPause() {
        super.onPause()

        pausePlayer()
    }

    /**
     * Releasing here means a page that becomes visible again must obtain a new player on the next
     * resume.
     */
    override fun onStop() {
        super.onStop()

        releasePlayer()
    }


}
