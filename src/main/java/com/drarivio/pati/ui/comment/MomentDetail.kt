/*
 * Shows one moment as a header (author, text, topic, like and comment counts, and image or video
 * media) above a paged list of comments, with a popup for writing comments. setup fetches a view
 * model shared at activity scope and either hands it the moment passed in the arguments or asks it
 * to load one by id. Observers registered in setup then feed the fragment, and updateMomentData
 * draws the header from the moment field. For videos, updateVideo installs a controller, and
 * play() later creates the player lazily through initPlayer; onStateChanged maps player states
 * onto that controller. Clicks from the header, the video and the adapter all come back through
 * this class, dispatched by view id.
 */
package com.drarivio.pati.ui.comment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.drarivio.pati.R
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.MomentComment
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.model.User
import com.drarivio.pati.ui.album.PreviewPhotoActivity

import com.drarivio.pati.common.EventTracker
import com.app.main.UserDirections
import com.app.main.data.cache.AppState
import app.common.core.helper.ImageLoader
import com.drarivio.pati.ext.NavUtils
import com.drarivio.pati.player.Player
import com.drarivio.pati.player.PlayerFactory
import com.drarivio.pati.share.ShareContent
import com.drarivio.pati.share.ShareDialog
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.base.BaseFragment
import com.app.main.ui.MomentDetailStaticCache
import com.app.main.ui.comment.AppBarOffsetListener
import com.app.main.ui.comment.BackClickListener
import com.app.main.ui.comment.CommentDividerDecoration
import com.app.main.ui.comment.CommentInputPopupWindow
import com.app.main.ui.comment.CommentPanelClickListener
import com.app.main.ui.comment.CommentSubmitListener
import com.app.main.ui.comment.CommentsObserver
import com.app.main.ui.comment.ContentDirections
import com.app.main.ui.comment.ImageContainerListener
import com.app.main.ui.comment.InputClickListener
import com.app.main.ui.comment.LoadMoreScrollListener
import com.app.main.ui.comment.MomentDetailAdapter
import com.app.main.ui.comment.MomentDetailArgs
import com.app.main.ui.comment.MomentDetailViewModel
import com.app.main.ui.comment.MomentObserver
import com.app.main.ui.comment.PlaybackEndedAction
import com.app.main.ui.comment.PopupCallback
import com.app.main.ui.comment.SendResultObserver
import com.app.main.ui.comment.ShareItemListener
import com.app.main.ui.comment.VideoContentController
import com.app.main.utils.AppBarStateChangeListener
import com.app.main.utils.GradientUtils
import framework.common.base.color.ColorUtils
import com.app.main.utils.TextDrawableUtils
import com.drarivio.pati.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_moment_detail.*
import kotlinx.android.synthetic.main.moment_list_image_content.*
import kotlinx.android.synthetic.main.video_view.*
import timber.log.Timber
import org.jetbrains.anko.dip
import java.util.concurrent.TimeUnit

/**
 * Helper listeners are constructed with this fragment, and several members are internal or public
 * so that code outside this class can reach them.
 */
class MomentDetail : BaseFragment(), MomentDetailAdapter.Listener, Player.PlayerListener,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Controller the player renders into. updateVideo sets it, and it is cleared in onDestroyView
     * and when the video screen opens. initPlayer does nothing while it is null.
     */
    private var momentDetailViewHolder: VideoContentController? = null
    /**
     * Created lazily by initPlayer and reset to null by releasePlayer, so the next play() builds a
     * fresh player.
     */
    private var player: Player? = null
    /**
     * Holds only a popup that is showing, or null: its dismiss listener and dismissCommentInput
     * both clear it, and showCommentInput relies on this.
     */
    private var commentInput: CommentInputPopupWindow? = null

    /**
     * Set to true in setup and again on every pull-to-refresh.
     */
    var refreshedPlay: Boolean = true
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set to true by showCommentInput when it pauses playback because the app bar is expanded.
     */
    var videoPauseByInputDialog: Boolean = false
    internal lateinit var adapter: MomentDetailAdapter
    /**
     * Starts as COLLAPSED. Only EXPANDED makes showCommentInput pause the video.
     */
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.COLLAPSED
    /**
     * Stays 0 until onLayoutReady measures the list.
     */
    var recyHeight: Int = 0
    val args: MomentDetailArgs by navArgs()
    var shareDialog: ShareDialog? = null
    var videoViewHolder: VideoContentController? = null
    /**
     * Null until a moment is assigned. The readers here do nothing while it is null.
     */
    var moment: Moment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.activity_moment_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that the synthetic view lookups used in setup resolve against the
        // inflated view.
        setup(view)
    }

    /**
     * Obtained at activity scope in setup, so it outlives this view. onDestroyView clears it.
     */
    internal var momentDetailViewModel: MomentDetailViewModel? = null


    override fun onDestroyView() {
        // The player is released before the controllers are dropped, so it stops drawing into a
        // texture view that is about to go away.
        releasePlayer()
        momentDetailViewModel?.clear()
        momentDetailViewHolder = null
        // updateVideo can point both holder fields at the same controller, so this releases the
        // one momentDetailViewHolder referred to.
        videoViewHolder?.release()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        AppState.instance.setCurrent("")
        super.onBackPressed()
    }

    private fun setup(view: View) {
        setEntrance(args.entrance)
        // A local copy lets the null check smart-cast the synthetic property before childCount is
        // read.
        val mediaContainer = this.mediaContainer
        // Leftover children are dropped so that updateImage and updateVideo start from an empty
        // container.
        if (mediaContainer != null && mediaContainer.childCount > 0) {
            mediaContainer.removeAllViews()
        }
        // Because this is activity-scoped, the same instance is returned to other fragments of
        // this activity and survives recreation of this view.
        momentDetailViewModel = ViewModelProviders.of(baseActivity).get(MomentDetailViewModel::class.java)
        // Observed with the view lifecycle owner, so observers end with this view.
        momentDetailViewModel?.momentLiveData?.observe(viewLifecycleOwner, MomentObserver(this))
        // A passed moment wins over the id. The id is used only when it is above 0, so with no
        // moment and an id of 0 nothing is loaded.
        val momentData = args.moment
        if (momentData != null) {
            momentDetailViewModel?.initMoment(momentData)
        } else if (args.momentId > 0) {
            momentDetailViewModel?.loadMoment(args.momentId)
        }
        momentPanel?.outlineProvider = MomentDetailStaticCache.outlineProvider
        toolbarBack?.setOnClickListener(BackClickListener(this))
        appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
        // The dp values are converted to pixels. With clipToPadding turned off below, rows scroll
        // through the padded areas instead of being clipped at them.
        recyclerView.setPadding(
            0,
            view.context.dip(25),
            0,
            view.context.dip(70)
        )

        recyclerView.clipToPadding = false
        // Every size argument is in dp converted to pixels, and the colour is an ARGB hex string.
        recyclerView.addItemDecoration(
            CommentDividerDecoration(
                this,
                view.context.dip(9),
                view.context.dip(9),
                Color.parseColor("#FFEDF2F5"),
                view.context.dip(23)
            )
        )
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        refreshedPlay = true
        // The spinner shows before any data has arrived.
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.setOnRefreshListener(this)
        // The lateinit adapter must be assigned here, before onRefresh, showCommentInput or the
        // adapter callbacks touch it.
        adapter = MomentDetailAdapter()
        adapter.listener = this
        linearLayoutManager = LinearLayoutManager(view.context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        momentDetailViewModel?.commentsLiveData?.observe(viewLifecycleOwner, CommentsObserver(this))
        recyclerView.addOnScrollListener(LoadMoreScrollListener(this))
        // Comments are requested here only when the moment came in the arguments. A moment loaded
        // by id does not trigger this call.
        if (momentData != null) {
            momentDetailViewModel?.loadComments(null)
        }
        // Making the field non-focusable means a tap raises a click, which InputClickListener
        // handles, instead of focusing inline.
        input.isFocusable = false
        input.setOnClickListener(InputClickListener(this))
        publishBtn.isClickable = false
        commentInputPanel.setOnClickListener(CommentPanelClickListener(this))
        momentDetailViewModel?.sendResultLiveData?.observe(viewLifecycleOwner, SendResultObserver(this))

        // All of these are handled by onClick, dispatched on the view id.
        likeText.setOnClickListener(this)
        commentText.setOnClickListener(this)
        topicPanel.setOnClickListener(this)
        personalImage?.setOnClickListener(this)
        momentPanel.setOnClickListener(this)
        shareBtn?.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // play() returns early when the fragment is not visible to the user, so resuming a hidden
        // page starts nothing.
        onPageResume()
        play()
    }

    override fun onPause() {
        super.onPause()
        // Only pauses. The player is kept so the next onResume can continue it.
        pause()
    }

    /**
     * The first call only creates the player. initPlayer then calls play() again, and that second
     * call takes the player.play() branch.
     */
    internal fun play() {
        if (!isVisibleToUser) {
            return
        }
        // The local copy allows a smart cast of the mutable field.
        val player = player
        if (player == null) {
            initPlayer()
        } else {
            player.play()
        }
    }

    private fun releasePlayer() {
        // The listener is detached before pause and release, so this fragment stops receiving
        // state callbacks from a player it is discarding.
        player?.let {
            it.setListener(null)
            it.pause()
            it.release()
        }
        player = null
    }

    private fun pause() {
        player?.pause()
    }

    /**
     * It needs both a controller and a video URL. If either is missing, player stays null and
     * every later play() retries.
     */
    private fun initPlayer() {
        momentDetailViewHolder?.let {
            this.moment?.video?.let { videoUrl ->
                val player = PlayerFactory.create(videoUrl)
                if (player != null) {
                    player.setListener(this)
                    player.setTextureView(it.playerView.surfaceView)
                    // The cover and loading indicator are updated with true only when the new
                    // player already reports a positive duration.
                    if (player.duration > 0) {
                        it.updateCover(true)
                        it.updateLoading(true)
                    }
                }
                this.player = player
                // Re-entering play() repeats the visibility check before player.play() runs.
                if (player != null) this.play()
            }
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        momentDetailViewHolder?.playerView?.setVideoSize(width, height)
    }

    /**
     * IDLE, PLAYING and ERROR refresh both the cover and the loading indicator. PAUSED shows the
     * paused look, BUFFERING touches only the loading indicator, and PREPARING changes nothing.
     */
    override fun onStateChanged(player: Player, state: Player.PlayerState) {
        when (state) {
            Player.PlayerState.IDLE -> {
                momentDetailViewHolder?.updateCover()
                momentDetailViewHolder?.updateLoading()
            }

            Player.PlayerState.PLAYING -> {
                momentDetailViewHolder?.updateCover()
                momentDetailViewHolder?.updateLoading()
            }

            Player.PlayerState.PAUSED -> {
                momentDetailViewHolder?.showPaused()
            }

            Player.PlayerState.BUFFERING -> {
                momentDetailViewHolder?.updateLoading()
            }

            // scheduleDirect runs PlaybackEndedAction later on the Android main thread, not inside
            // this callback.
            Player.PlayerState.ENDED -> AndroidSchedulers.mainThread().scheduleDirect(PlaybackEndedAction(this))

            Player.PlayerState.ERROR -> {
                momentDetailViewHolder?.updateCover()
                momentDetailViewHolder?.updateLoading()
            }

            Player.PlayerState.PREPARING -> {}
        }
    }

    /**
     * Position updates are ignored. This and the empty player and adapter callbacks further down
     * exist only to satisfy the listener interfaces.
     */
    override fun onTimeChanged(player: Player, currentPosition: Long) {

    }


    /**
     * A comment id is passed only when loadState is 2 and the adapter holds more than one item,
     * and index 1 must then be a MomentComment. For example, loadState 2 with comment 57 at index
     * 1 calls refresh(57). One item or any other loadState calls refresh(null).
     */
    override fun onRefresh() {
        refreshedPlay = true
        momentDetailViewModel?.let {
            val lastCommentId =
                if (it.loadState == 2) (if (adapter.data.size > 1) (adapter.data[1] as MomentComment).id else null) else null
            it.refresh(lastCommentId)
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Read here because the height is 0 before the first layout pass.
        recyHeight = recyclerView.height
        Timber.i("recyHeight$recyHeight")
    }

    internal fun updateMomentData() {
        moment?.let { moment ->
            if (toolbarTitle.text != resources.getString(R.string.moment_detail_content)) {
                toolbarTitle.text =
                    resources.getString(R.string.moment_detail_title, moment.commentCount)
            }
            val user = moment.user
            this.name.text = user?.name
            momentText.text = moment.text
            // Type 1 gets a gradient built from the author's colours. A null user or null colours
            // make the let yield null, which clears the background.
            if (moment.type == 1) {
                mediaContainer.background = user?.getBgColors()?.let { colors ->
                    GradientUtils.createGradient(ColorUtils.parse(colors), 0f)
                }
            } else {
                mediaContainer.background = null
            }
            if (momentPanel != null) {
                momentPanel.background = MomentDetailStaticCache.getInstance().panelBackground
            }
            // Blanking the view and clearing earlier loads keeps a previous avatar from showing
            // while moment.figure loads.
            personalImage.setImageDrawable(null)
            ImageLoader.clear(personalImage)
            ImageLoader.loadImage(
                personalImage,
                moment.figure
            )
            TextDrawableUtils.drawableLeft(commentText, moment.commentCount, R.drawable.ic_moment_comment, 0, 0, 0)
            // The like icon variant follows moment.liked, and the count is drawn as the text.
            TextDrawableUtils.drawableLeft(
                likeText,
                moment.likeCount,
                if (moment.liked) R.drawable.icon_like_shadow else R.drawable.icon_like_noshadow,
                0,
                0,
                0
            )

            // A topic whose status is not 1 still shows its panel, but with the removed-topic text
            // in grey. A moment without a topic hides the panel.
            if (moment.topic != null) {
                topicPanel.visibility = View.VISIBLE
                // Copying the topic into a local allows it to be null-checked and then used
                // without re-reading moment.topic.
                val topic = moment.topic
                val topicValid = topic != null && topic.status == 1

                topicTitle.text =
                    if (topicValid) moment.topic?.title else getString(R.string.topic_been_removed)
                topicTitle.setTextColor(
                    ContextCompat.getColor(
                        baseActivity,
                        if (topicValid) R.color.black else R.color.colorFF656565
                    )
                )
            } else {
                topicPanel.visibility = View.GONE
            }
            // Type 1 tears down both the video and the image media, types 3 and 4 show video, and
            // every other type shows images.
            when (moment.type) {
                1 -> {
                    videoViewHolder?.setCover("")
                    videoViewHolder?.release()
                    if (mediaContainer != null && mediaContainer.childCount > 0) {
                        mediaContainer.removeAllViews()
                    }
                    imageContainer?.urlList = ArrayList()
                }
                3,
                4 -> {
                    updateVideo()
                }
                else -> {
                    updateImage()
                }
            }

        }
    }

    /**
     * The image layout is inflated against a throwaway FrameLayout with attachToRoot false, so it
     * receives that parent's layout params before being added. Inflating empties the container
     * first, which removes any video view.
     */
    private fun updateImage() {//重复使用imageContainer
        moment?.let { moment ->
            if (this.imageContainer == null) {
                val view = LayoutInflater.from(this.context).inflate(
                    R.layout.moment_list_image_content, FrameLayout(this.baseActivity), false
                )
                if (mediaContainer.childCount > 0) {
                    mediaContainer.removeAllViews()
                }
                mediaContainer.addView(view)
            }
            // Blank URLs are filtered out. A moment with null images sets the list to null.
            this.imageContainer.urlList =
                moment.images?.filter { image -> image.isNotBlank() }?.toCollection(ArrayList())

            // The listener is rebuilt on each update so it captures the current moment.
            imageContainer.listener = ImageContainerListener(moment, this)

        }
    }

    /**
     * A new controller wraps videoView on every call. Storing it in momentDetailViewHolder is what
     * lets initPlayer proceed, but this method never starts playback itself.
     */
    private fun updateVideo() {
        this.moment?.let { moment ->
            if (null == videoView) {
                val view = LayoutInflater.from(this.context).inflate(
                    R.layout.video_view, FrameLayout(this.baseActivity), false
                )
                if (mediaContainer.childCount > 0) {
                    mediaContainer.removeAllViews()
                }
                mediaContainer.addView(view)
            }
            videoViewHolder = VideoContentController(videoView)
            videoViewHolder?.playerView?.scaleType = 2

            // Both clicks go to onClick, where the playBtn and videoView ids open the video
            // screen.
            videoViewHolder?.playButton?.setOnClickListener(this)
            videoViewHolder?.rootView?.setOnClickListener(this)
            videoViewHolder?.setCover(moment.videoCover)
            momentDetailViewHolder = videoViewHolder
        }
    }

    override fun onPrepareForRelease(player: Player) {

    }

    override fun onPrepareForReuse(player: Player) {
    }

    override fun onViewAttachedToWindow(viewHolder: BaseAdapter.ViewHolder<*>) {
    }

    override fun onViewDetachedFromWindow(viewHolder: BaseAdapter.ViewHolder<*>) {
    }

    override fun onBind(data: Moment) {
    }

    /**
     * A null view matches no branch, so the click is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.commentText -> {
                showCommentInput()
                moment?.let { moment ->
                    EventTracker.trackCommentClick(
                        findNavController().currentDestination?.label.toString(),
                        pageName,
                        moment.id
                    )
                }
            }
            R.id.likeText -> {
                // like() is requested first. The tracked value is 2 if moment.liked is true when
                // read afterwards, otherwise 1.
                momentDetailViewModel?.like()
                moment?.let { moment ->
                    EventTracker.trackLikeClick(
                        findNavController().currentDestination?.label.toString(),
                        pageName,
                        moment.id,
                        if (moment.liked) {
                            2
                        } else {
                            1
                        }
                    )
                }
            }
            R.id.followBtn -> {
                momentDetailViewModel?.follow()
            }
            R.id.playBtn,
            R.id.videoView -> {
                // Nothing happens without a video URL. After navigating, the player is released
                // and the controller dropped, so updateVideo has to run again before initPlayer
                // can create another player.
                moment?.video?.let { video ->
                    EventTracker.trackMediaClick(
                        findNavController().currentDestination?.label.toString(),
                        pageName,
                        moment?.id!!,
                        moment?.algorithm
                    )
                    NavUtils.findNavController(v)
                        .navigate(
                            ContentDirections.actionVideo(
                                findNavController().currentDestination?.label.toString(),
                                video
                            )
                        )
                    releasePlayer()
                    momentDetailViewHolder = null
                }
            }
            // A missing topic does nothing, status 1 opens the topic screen, and any other status
            // only shows a toast.
            R.id.topicPanel -> {
                val topic = moment?.topic
                if (topic != null) {
                    if (topic.status == 1) {
                        view?.let { NavUtils.findNavController(it) }
                            ?.navigate(
                                ContentDirections.actionTopic(
                                    findNavController().currentDestination?.label.toString(),
                                    topic.id
                                )
                            )
                    } else {
                        ToastUtils.show(resources.getString(R.string.topic_been_removed))
                    }
                }
            }
            R.id.personalImage,
            R.id.avatar,
            R.id.avatarMy -> {
                // Without a user, neither tracking nor navigation happens.
                val user = moment?.user
                if (user != null) {
                    EventTracker.trackAvatarClick(
                        findNavController().currentDestination?.label.toString(),
                        pageName,
                        user.uid
                    )
                    view?.let { NavUtils.findNavController(it) }
                        ?.navigate(
                            UserDirections.actionProfile(
                                findNavController().currentDestination?.label.toString(),
                                UnitySceneArgs(4, user.uid, 1009, sourcePage = findNavController().currentDestination?.label.toString())
                            )
                        )
                }
            }
            R.id.shareBtn -> {
                this.moment?.let { moment ->
                    share(moment)
                }
            }

        }
    }

    /**
     * This is a no-op while a popup is showing. A non-null comment is passed to the popup and to
     * PopupCallback, as it is when onItemClick opens the input for a tapped comment.
     */
    internal fun showCommentInput(comment: MomentComment? = null) {
        if (commentInput?.isShowing != true) {
            momentDetailViewModel?.resetSendState()
            if (adapter.itemCount > 0) {
                // The scroll to the top waits 500 ms and is registered through addDisposable.
                addDisposable(AndroidSchedulers.mainThread().scheduleDirect({
                    recyclerView.smoothScrollToPosition(0)
                }, 500, TimeUnit.MILLISECONDS))
            }
            // A new popup is built on every show. Its dismiss listener clears the field so that
            // the next call can open another one.
            commentInput = CommentInputPopupWindow(baseActivity, comment, CommentSubmitListener(this)).apply {
                setOnDismissListener {
                    commentInput = null
                }
                width = screenWidth()
                inputView.setListener(PopupCallback(this@MomentDetail, this, comment))
            }.also {
                it.showAt(detailContainer)
                // Only an EXPANDED app bar pauses playback here. Otherwise a playing video keeps
                // running under the popup.
                if (appBarState == AppBarStateChangeListener.State.EXPANDED) {//视频播放的情况下打开输入弹框
                    pause()
                    videoPauseByInputDialog = true
                }
            }
        }
    }

    internal fun dismissCommentInput() {
        if (commentInput?.isShowing == true) {
            commentInput?.dismiss()
            commentInput = null
        }
    }

    /**
     * A null, empty or whitespace-only video URL gives false.
     */
    private fun isVideoMoment(): Boolean {
        return !moment?.video.isNullOrBlank()
    }

    /**
     * Only MomentComment items open the input, and the tapped comment is handed to it. Other item
     * types are ignored.
     */
    override fun onItemClick(position: Int) {
        val item = adapter.getItem(position)
        if (item is MomentComment) {
            showCommentInput(item)
        }
    }

    override fun onViewClick(position: Int, view: View) {
        // Negative positions, such as the -1 RecyclerView gives for a detached holder, are dropped
        // before getItem is reached.
        if (position < 0) {
            return
        }
        when (view.id) {
            R.id.avatar,
            R.id.avatarMy -> {
                val item = adapter.getItem(position)
                var user: User? = null
                // The user comes from either a Moment or a MomentComment item. Any other item
                // leaves it null and nothing happens.
                when (item) {
                    is Moment -> user = item.user
                    is MomentComment -> user = item.user
                }
                if (user != null) {
                    EventTracker.trackAvatarClick(
                        findNavController().currentDestination?.label.toString(),
                        pageName,
                        user.uid
                    )
                    getView()?.let { NavUtils.findNavController(it) }
                        ?.navigate(
                            UserDirections.actionProfile(
                                findNavController().currentDestination?.label.toString(),
                                UnitySceneArgs(4, user.uid, 1009, sourcePage = findNavController().currentDestination?.label.toString())
                            )
                        )
                }

            }

        }
    }

    /**
     * The preview opens at imagePosition over the moment's unfiltered images list.
     */
    override fun onImageClick(adapterPosition: Int, imagePosition: Int) {
        moment?.images?.let { images ->
            EventTracker.trackMediaClick(
                findNavController().currentDestination?.label.toString(),
                pageName,
                moment?.id!!,
                moment?.algorithm
            )
            PreviewPhotoActivity.start(baseActivity, images, imagePosition)
        }
    }

    private fun share(moment: Moment) {
        val shareContent = ShareContent(moment)
        // Any open dialog is dismissed before being replaced, so this fragment keeps at most one
        // share dialog showing.
        shareDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // The second argument is true only when the share content has non-empty text.
        shareDialog = ShareDialog(
            baseActivity,
            !shareContent.content.isNullOrEmpty()
        ).also {
            it.viewHolder.setListener(ShareItemListener(this, shareContent, moment))
        }
        shareDialog?.show()

    }

}
