/*
 * Shows the moments of one topic in a vertical list with pull-to-refresh, new and hot sort tabs,
 * paging, sharing and autoplay of the first fully visible video. The fragment observes a view
 * model scoped to the host activity, whose live data feed observer objects built with this
 * fragment, while the adapter calls back into it for clicks, binds and attach or detach events.
 * Autoplay runs through mainHandler: a PLAY_MESSAGE triggers findAndPlayVideoItem, which picks a
 * position, obtains a Player from PlayerManager, attaches it to that holder's surface and
 * registers this fragment as its listener. The fields player, currPosition and
 * currVideoContentViewHolder describe the single active playback, and releasePlayer runs whenever
 * that holder detaches or the page is stopped, destroyed or left for another screen.
 */
package com.drarivio.pati.ui.topic

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.ext.NavUtils
import com.drarivio.pati.ext.ViewUtils
import com.drarivio.pati.player.Player
import com.drarivio.pati.player.PlayerManager
import com.drarivio.pati.share.ShareContent
import com.drarivio.pati.share.ShareDialog
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.ui.LoadState
import com.drarivio.pati.ui.comment.MomentAdapter
import com.drarivio.pati.ui.comment.ShareDialogPresenter
import com.drarivio.pati.ui.comment.onPageResume
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ExposureLogger
import com.drarivio.pati.util.ViewLocator
import com.drarivio.pati.R
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.Topic
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.ui.album.PreviewPhotoActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_topic_moment_list.*
import org.jetbrains.anko.dip
import java.util.concurrent.TimeUnit
import timber.log.Timber

class TopicMomentListFragment : BaseFragment(),
    MomentAdapter.Listener,
    SwipeRefreshLayout.OnRefreshListener,
    Player.PlayerListener,
    View.OnClickListener {

    companion object {
        /**
         * The only message value mainHandler acts on.
         */
        const val PLAY_MESSAGE = 1
        const val LOAD_MESSAGE = 1
    }

    lateinit var topicMomentListViewModel: TopicMomentListViewModel
    lateinit var adapter: MomentAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set on view creation and on refresh; the next onViewAttachedToWindow consumes it to schedule
     * one delayed autoplay search.
     */
    var refreshedPlay = true
    /**
     * Adapter position chosen for playback, or -1 after onPause so the next search does not skip
     * that position as already playing.
     */
    var currPosition = 0
    /**
     * Holder whose player view hosts the current surface; resetCurrVideoHolder restores its idle
     * look after the player is released.
     */
    var currVideoContentViewHolder: MomentAdapter.VideoContentViewHolder? = null
    /**
     * Null means nothing is attached, so play() schedules a search instead of resuming.
     */
    var player: Player? = null
    var foldProgress = 0f
    var topic: Topic? = null
    private var lastAppBarOffset = 0
    var shareDialog: ShareDialog? = null
    var scrollMomentId: Long? = null
    private var checkCanPlay = false
    /**
     * Runs on the main looper, so findAndPlayVideoItem can read views; any message other than
     * PLAY_MESSAGE is ignored.
     */
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PLAY_MESSAGE -> findAndPlayVideoItem()
                else -> {
                }
            }
        }
    }
    val args by navArgs<TopicMomentListFragmentArgs>()

    /**
     * Moment ids already reported by onBind, so each moment logs its show event once until the
     * next pull-to-refresh clears the list.
     */
    var bindList = ArrayList<Long>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topic = args.topic
        scrollMomentId = args.momentId
        // Scoped to baseActivity, so sortType and loaded moments outlive this view; that is why
        // onBackPressed and onDestroyView clear them.
        topicMomentListViewModel = ViewModelProviders.of(baseActivity).get(TopicMomentListViewModel::class.java)

        appBarLayout.layoutParams.run {
            this as CoordinatorLayout.LayoutParams
            // Places the app bar below the status bar with an extra 13.91dp gap.
            topMargin = ScreenUtils.getStatusBarHeight() + requireContext().dip(13.91f)
        }

        topicMomentListViewModel.setLoadState(LoadState.NOT_SET)
        // A sortType of 1 checks the New tab; any other value checks Hot.
        if (topicMomentListViewModel.sortType == 1) {
            topicTitleNew.isChecked = true
        } else {
            topicTitleHot.isChecked = true
        }
        topicMomentListViewModel.sortLiveData.observe(viewLifecycleOwner, SortObserver(this))

        adapter = MomentAdapter(2, this)

        linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }

        with(recyclerView!!) {
            setPadding(0, view.context.dip(14.78f), 0, 0)
            // With clipToPadding off, items scroll through the 14.78dp top padding instead of
            // being cut at it.
            clipToPadding = false

            ViewUtils.setItemSpacing(recyclerView, view.context.dip(18.7f))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            layoutManager = linearLayoutManager
            adapter = this@TopicMomentListFragment.adapter
            addOnScrollListener(MomentScrollListener(this@TopicMomentListFragment))
        }

        swipeRefreshLayout.setOnRefreshListener(this)

        // exposureListener may return null, in which case no exposure scroll listener is added.
        adapter.exposureListener(60)?.let {
            recyclerView.addOnScrollListener(it)
        }

        // Observers are registered first, then the first page for args.topicId is requested.
        topicMomentListViewModel.run {
            momentsLiveData.observe(viewLifecycleOwner, MomentsObserver(this@TopicMomentListFragment, view))
            loadStateLiveData.observe(viewLifecycleOwner, LoadStateObserver(this@TopicMomentListFragment))
            errorLiveData.observe(viewLifecycleOwner, ErrorObserver(this@TopicMomentListFragment))
            loadFirstPage(args.topicId)
        }

        // 触发列表滚动及视频自动播放
        refreshedPlay = true
        // Shows the spinner while the first page loads; refreshedPlay above lets the first
        // attached item schedule autoplay.
        swipeRefreshLayout.isRefreshing = true

        adapter.listener = this
        linearLayoutManager.onRestoreInstanceState(savedInstanceState)

        addMomentLayout.setOnClickListener(this)
        topicTitleNew.setOnClickListener(this)
        topicTitleHot.setOnClickListener(this)
        toolbarBack.setOnClickListener(this)
        shareIcon.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v ?: return

        when (v) {
            addMomentLayout -> {
                // A presenter local to this click, separate from the shareDialog field used by
                // share().
                val shareDialog = ShareDialogPresenter(baseActivity)
                shareDialog.actions.setListener(AddMomentListener(this, shareDialog))
                shareDialog.show()
            }
            topicTitleNew -> {
                swipeRefreshLayout.isRefreshing = true
                // Both tabs are disabled so a second switch cannot start while this one is
                // pending.
                topicTitleHot.isEnabled = false
                topicTitleNew.isEnabled = false

                topicTitleNew.isChecked = true
                // Emptying the adapter removes the previous order's items at once.
                adapter.items = ArrayList()

                // The switch runs 150 ms later on the main thread; addDisposable ties the
                // scheduled task to this fragment's disposables.
                addDisposable(AndroidSchedulers.mainThread().scheduleDirect(NewTabRunnable(this), 150, TimeUnit.MILLISECONDS))
            }
            topicTitleHot -> {
                swipeRefreshLayout.isRefreshing = true
                topicTitleHot.isEnabled = false
                topicTitleNew.isEnabled = false
                topicTitleHot.isChecked = true

                adapter.items = ArrayList()
                addDisposable(AndroidSchedulers.mainThread().scheduleDirect(HotTabRunnable(this), 150, TimeUnit.MILLISECONDS))
            }
            toolbarBack -> {
                onBackPressed()
            }
            shareIcon -> {
                topic?.let {
                    share(it)
                }

            }

        }
    }

    /**
     * Besides the default handling, empties the activity-scoped moments and the adapter, so
     * onResume sees an empty list and reloads.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        topicMomentListViewModel.clearMoments()
        adapter.items = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_topic_moment_list, container, false)
    }

    override fun onViewClick(position: Int, view: View) {
        if (position < 0) {
            // 此时adapterPosition可能为-1，需要处理
            return
        }

        // Every valid tap first records the position in the view model, whatever view was hit.
        topicMomentListViewModel.selectItem(position)
        when (view.id) {
            R.id.momentPanel -> onItemClick(position)
            R.id.personalImage -> {
                (adapter.getItem(position) as Moment).user?.let { user ->
                    EventTracker.trackAvatarClick(findNavController().currentDestination?.label.toString(), pageName, user.uid)

                    this.view?.let { rootView ->
                        NavUtils.findNavController(rootView)?.navigate(
                            MomentNavigation.toProfile(
                                findNavController().currentDestination?.label.toString(), UnitySceneArgs(
                                4,
                                user.uid,
                                1013,
                                sourcePage = findNavController().currentDestination?.label.toString()
                            )
                            )
                        )

                    }
                }
            }
            R.id.playBtn, R.id.videoView -> {
                val moment = adapter.getItem(position) as Moment
                moment.video?.let {
                    EventTracker.trackMediaClick(findNavController().currentDestination?.label.toString(), pageName, moment.id, moment.algorithm)
                    val navController = NavUtils.findNavController(view)
                    navController.navigate(MomentNavigation.toVideo(findNavController().currentDestination?.label.toString(), it))

                    // Only the playing item releases the player, since the video screen takes over
                    // its media.
                    if (position == currPosition) {
                        releasePlayer()
                    }
                }
            }
            R.id.likeText -> {
                val moment = adapter.getItem(position) as Moment
                // Toggles to the opposite of the current liked flag.
                topicMomentListViewModel.like(moment, !moment.liked)
                // The event code reads moment.liked after like() has been called: 2 when true, 1
                // otherwise.
                EventTracker.trackLikeClick(
                    findNavController().currentDestination?.label.toString(),
                    pageName,
                    moment.id,
                    if (moment.liked) 2 else 1
                )
            }
            R.id.commentText -> {
                EventTracker.trackCommentClick(
                    findNavController().currentDestination?.label.toString(),
                    pageName,
                    (adapter.getItem(position) as Moment).id
                )
                val moment = adapter.getItem(position) as Moment
                NavUtils.findNavController(view).navigate(
                    MomentNavigation.toMomentDetail(
                        findNavController().currentDestination?.label.toString(),
                        null,
                        true,
                        moment.id
                    )
                )
                // Leaving for the detail screen releases the player only if this item was the one
                // playing.
                if (position == currPosition) {
                    releasePlayer()
                }
            }
            R.id.shareBtn -> {
                share(adapter.getItem(position) as Moment)

            }

        }
    }

    /**
     * Ignores negative positions and an empty adapter before casting the item to Moment.
     */
    override fun onItemClick(position: Int) {
        if (position < 0) {
            return
        }

        val items = adapter.items
        if (items.isNullOrEmpty()) {
            return
        }

        val moment = items[position] as Moment

        EventTracker.trackMediaClick(findNavController().currentDestination?.label.toString(), pageName, moment.id, moment.algorithm)

        view?.let { view ->
            NavUtils.findNavController(view)?.let { navController ->
                topicMomentListViewModel.selectItem(position)
                navController.navigate(
                    MomentNavigation.toMomentDetail(
                        findNavController().currentDestination?.label.toString(), null, false, moment.id
                    )
                )
                if (position == currPosition) {
                    releasePlayer()
                }
            }
        }
    }


    /**
     * An empty adapter, as left by onBackPressed or a tab switch, triggers both a first-page load
     * and a refresh; play() then resumes the existing player or schedules a search.
     */
    override fun onResume() {
        super.onResume()
        onPageResume()
        val items = adapter.items
        if (items.isNullOrEmpty()) {
            topicMomentListViewModel.loadFirstPage(args.topicId)
            topicMomentListViewModel.refresh(args.topicId)
        }
        play()
    }

    override fun onPause() {
        super.onPause()
        pause()
        // reset position
        currPosition = -1
    }

    /**
     * onPause only pauses; stopping fully releases the player so a new one is obtained on return.
     */
    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()

        swipeRefreshLayout.isRefreshing = false
        // Marks loading as cancelled and empties the shared moments, so a recreated view starts
        // from an empty list.
        topicMomentListViewModel.setLoadState(LoadState.CANCEL)
        topicMomentListViewModel.clearMoments()
    }

    /**
     * Re-arms autoplay for the next attached item and clears bindList so show events are logged
     * again for the reloaded list.
     */
    override fun onRefresh() {
        refreshedPlay = true
        scrollMomentId = 0;
        topicMomentListViewModel.refresh(args.topicId)
        bindList.clear()
    }

    private fun releasePlayer() {
        // The listener is removed first so callbacks fired during pause and release no longer
        // reach this fragment.
        player?.run {
            setListener(null)
            pause()
            release()
            player = null
        }
    }

    /**
     * Does nothing while the page is hidden; otherwise resumes the attached player or, with none,
     * posts an immediate search.
     */
    private fun play() {
        if (!isVisibleToUser) {
            return
        }
        if (player == null) {
            mainHandler.sendEmptyMessage(PLAY_MESSAGE)
        } else {
            player?.play()
        }
    }

    private fun pause() {
        player?.pause()
    }

    // 滚动到接近最后一个item时加载下一页的内容
    internal fun checkLoadMore() {
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        val itemTotalCount = linearLayoutManager.itemCount
        if (itemTotalCount - 1 - lastVisibleItemPosition <= 4) {
            adapter.run {
                if (itemCount > 0) {
                    topicMomentListViewModel.loadMore((getItem(itemCount - 1) as Moment).timeline)
                }
            }
        }
    }

    // 查找第一个视频区域完全可见的item的position
    private fun findCanPlayItemPosition(): Int {
        // Returns the first position from first to last visible whose holder is a
        // VideoContentViewHolder with a player view, or -1. Non-video holders fail the cast and
        // are skipped.
        if (!isVisibleToUser) {
            return -1
        }
        val first = linearLayoutManager.findFirstVisibleItemPosition()
        if (first < 0) {
            return -1
        }
        val last = linearLayoutManager.findLastVisibleItemPosition()
        if (last < 0) {
            return -1
        }

        val scrollY = requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollY

        val windowHeight = requireView().findViewById<RecyclerView>(R.id.recyclerView).height
        for (i in first..last) {
            val vh = recyclerView?.findViewHolderForAdapterPosition(i) as? MomentAdapter.VideoContentViewHolder
            vh?.controller?.playerView?.let { playerView ->
                var top = ViewLocator.locate(playerView, recyclerView).y + scrollY
                val height = playerView.height
                var bottom = top + height
                // Measured before clamping, so it is the player view's full height.
                val visibleHeight = bottom - top
                if (bottom > windowHeight) {
                    bottom = windowHeight
                }
                if (top < 0) {
                    top = 0
                }
                // 视频区域完全可见时才播放
                if ((bottom - top) >= visibleHeight) {
                    return i
                }
            }
        }
        return -1
    }

    fun findAndPlayVideoItem() {
        // Called through PLAY_MESSAGE after attach, resume or scrolling; chooses and attaches the
        // player for the best position.
        val bestPosition = findCanPlayItemPosition()
        if (bestPosition < 0 || currPosition == bestPosition) {
            // 没有可以自动播放的视频或者当前正在播放的视频在视口内则跳过，不需要判断更换视频
            return
        }
        // currPosition is updated before the holder and media checks, so a failed attempt for this
        // position is not retried until another position is chosen.
        currPosition = bestPosition
        val vh = recyclerView?.findViewHolderForAdapterPosition(currPosition) as? MomentAdapter.VideoContentViewHolder
        if (currVideoContentViewHolder == vh && player != null) {
            // 新视频跟当前视频一致且播放器已存在的话，不需要替换
            return
        }

        // 移除之前的Holder上的播放器
        if (currVideoContentViewHolder != null && currVideoContentViewHolder != vh) {
            releasePlayer()
            resetCurrVideoHolder()
        }

        currVideoContentViewHolder = vh
        // A position without a laid-out video holder leaves currVideoContentViewHolder null and
        // stops here.
        val videoHolder = vh ?: return

        val video = videoHolder.moment?.video ?: return
        // PlayerManager can return null, leaving no player attached.
        val newPlayer = PlayerManager.obtainPlayer(video) ?: return

        newPlayer.run {
            setTextureView(videoHolder.controller.playerView.surfaceView)
            setListener(this@TopicMomentListFragment)
            // 如果已预加载（时长大于0），则预先隐藏Loading和Cover
            if (duration > 0) {
                videoHolder.controller.setProgressVisible()
                videoHolder.controller.setCoverVisible()
            }
        }
        player = newPlayer

        // player is set now, so play() resumes it directly rather than posting another search.
        play()
    }

    /**
     * Puts the holder back to its idle look, with the cover and play button shown.
     */
    private fun resetCurrVideoHolder() {
        currVideoContentViewHolder?.run {
            controller.setCoverVisible(true)
            controller.showPlayButton()
            controller.setProgressVisible()
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        currVideoContentViewHolder?.controller?.playerView?.setVideoSize(width, height)
    }

    override fun onStateChanged(player: Player, state: Player.PlayerState) {
        when (state) {
            Player.PlayerState.PLAYING -> {
                // 播放中隐藏Loading和Cover
                currVideoContentViewHolder?.controller?.setProgressVisible()
                currVideoContentViewHolder?.controller?.setCoverVisible()
            }
            Player.PlayerState.PAUSED -> {
                currVideoContentViewHolder?.controller?.showPlayButton()
            }
            Player.PlayerState.BUFFERING -> {
                currVideoContentViewHolder?.controller?.setCoverVisible()
            }
            Player.PlayerState.ENDED -> {
                // The player is still attached, so calling play() on end starts it again, looping
                // the video.
                play()
            }
            Player.PlayerState.ERROR, Player.PlayerState.IDLE -> {
                currVideoContentViewHolder?.controller?.setProgressVisible()
                currVideoContentViewHolder?.controller?.setCoverVisible()
            }
            else -> {
            }

        }
    }

    /**
     * When the active player signals it is about to be released, it is detached from this fragment
     * and its holder reset; other players are ignored.
     */
    override fun onPrepareForRelease(player: Player) {
        if (player == this.player) {
            releasePlayer()
            resetCurrVideoHolder()
        }
    }

    override fun onPrepareForReuse(player: Player) {
    }

    override fun onTimeChanged(player: Player, currentPosition: Long) {
    }

    override fun onViewDetachedFromWindow(viewHolder: BaseAdapter.ViewHolder<*>) {
        // The playing holder scrolled off screen, so its player is released and the holder
        // restored.
        if (currVideoContentViewHolder == viewHolder) {
            releasePlayer()
            resetCurrVideoHolder()
        }
    }

    override fun onViewAttachedToWindow(viewHolder: BaseAdapter.ViewHolder<*>) {
        // Only the first attach after view creation or refresh schedules the search, delayed 500
        // ms so it runs after the attach pass.
        if (refreshedPlay) {
            refreshedPlay = false
            mainHandler.sendEmptyMessageDelayed(PLAY_MESSAGE, 500)
        }
    }

    /**
     * The preview opens only when the moment has images; the media click event is tracked either
     * way.
     */
    override fun onImageClick(itemPosition: Int, imagePosition: Int) {
        Timber.d("onImageClick, item: $itemPosition, image: $imagePosition")
        val album = (adapter.getItem(itemPosition) as Moment).images
        if (album != null) {
            topicMomentListViewModel.selectItem(itemPosition)

            PreviewPhotoActivity.start(baseActivity, album, imagePosition)
        }

        EventTracker.trackMediaClick(
            findNavController().currentDestination?.label.toString(),
            pageName,
            (adapter.getItem(itemPosition) as Moment).id,
            (adapter.getItem(itemPosition) as Moment).algorithm
        )
    }

    /**
     * Any dialog still showing is dismissed before a new one replaces the field; the second
     * argument is true when the share text is non-empty.
     */
    private fun share(moment: Moment?) {
        val shareContent = ShareContent(moment)

        shareDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }

        shareDialog = ShareDialog(baseActivity, shareContent.text.isNullOrEmpty().not())
        shareDialog?.run {
            viewHolder.setListener(ShareMomentListener(this@TopicMomentListFragment, shareContent, moment))
            show()
        }
    }

    /**
     * Same flow as the moment overload, with ShareTopicListener handling the chosen action for the
     * topic.
     */
    private fun share(topic: Topic) {
        val shareContent = ShareContent(topic)

        shareDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }

        shareDialog = ShareDialog(baseActivity, shareContent.text.isNullOrEmpty().not())
        shareDialog?.run {
            viewHolder.setListener(ShareTopicListener(this@TopicMomentListFragment, shareContent, topic))
            show()
        }
    }

    /**
     * The id check keeps rebinding during scrolling from sending the show and exposure events
     * twice.
     */
    override fun onBind(data: Moment) {
        if (bindList.contains(data.id)) {
            return
        }
        bindList.add(data.id)
        EventTracker.trackMomentShow(
            findNavController().currentDestination?.label.toString(), pageName, data.id, data.algorithm
        )
        ExposureLogger.log(findNavController().currentDestination?.label.toString(), pageName, data.id, data.algorithm)
    }

}
