/*
 * Shows a vertical list of moments from an activity-scoped MomentListViewModel, with
 * swipe-to-refresh, paging near the end of the list, click handling that tracks events and
 * navigates, and sharing. It auto-plays at most one video at a time. A MSG_PLAY_VIDEO message on
 * the main handler runs findAndPlayVideoItem, which picks the first visible item whose player view
 * lies fully inside the list. startPlayVideo then builds a Player for that item's holder, and
 * Player callbacks update that holder's controller. currPosition, currVideoContentViewHolder and
 * player are shared across these steps. The player is released on stop, on view destruction, when
 * its holder detaches, and when navigating away from the playing item.
 */
package com.drarivio.pati.ui.comment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.data.api.MomentApi
import com.drarivio.pati.ext.ViewUtils
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.Self
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.player.Player
import com.drarivio.pati.player.PlayerFactory
import com.drarivio.pati.share.ShareData
import com.drarivio.pati.share.ShareDialog
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.ui.album.PreviewPhotoActivity
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ExposureLogger
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.util.ViewLocator
import io.reactivex.android.schedulers.AndroidSchedulers
import lib.common.view.ext.dpToPx
import kotlinx.android.synthetic.main.activity_moment_list.*
import timber.log.Timber

/**
 * The fragment is its own refresh listener, player listener and adapter listener, so list, gesture
 * and playback events all arrive here and share the playback fields below.
 */
class MainMomentList : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, Player.PlayerListener, MomentAdapter.Listener {
    /**
     * Supplies pageName, uid and an optional moment, all read in onViewCreated.
     */
    val args:MainMomentListArgs by navArgs()
    var self: Self? = null

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    var mExitTime:Long = 0
    lateinit var adapter:MomentAdapter
    lateinit var linearLayoutManager:LinearLayoutManager
    lateinit var momentListViewModel: MomentListViewModel
    /**
     * Holder whose controller currently shows playback. Detach and release callbacks compare
     * against it, so it must be the holder the player was started for.
     */
    var currVideoContentViewHolder: MomentAdapter.VideoContentViewHolder? = null
    var player:Player? = null
    var shareDialog: ShareDialog? = null
    /**
     * Adapter position chosen for playback, or -1 when none. onPause and onRefresh reset it so the
     * same position can be chosen again afterwards.
     */
    var currPosition = INVALID_POSITION
    /**
     * When true, the next attached item view schedules a delayed play. It is set on view creation
     * and refresh and consumed in onViewAttachedToWindow.
     */
    var refreshedPlay = true
    private var checkCanPlay = false
    private var navigating = false
    private var glidePaused = false
    /**
     * Moment ids already reported as shown. It is cleared only in onRefresh, and the lookup is a
     * linear scan.
     */
    var bindList = arrayListOf<Long>()
    private var addMenuDialog: AddMenuDialog? = null


    /**
     * Play requests go through the main-thread queue, so the search runs after the current call
     * returns, against a later layout, and can be delayed.
     */
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PLAY_VIDEO -> findAndPlayVideoItem()
            }
        }
    }

    override fun onBackPressed() {
        // Two presses within 2000 ms finish the activity. For example, a press at 10000 shows the
        // toast; a press at 11500 (1500 ms later) finishes; a press at 12500 would show the toast
        // again.
        if(System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.show(getString(R.string.toast_logout))
            mExitTime = System.currentTimeMillis()
        } else {
            baseActivity.finish()
        }
    }

    internal fun checkLoadMore() {
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        // Counts items after the last visible one. With 20 items and last visible position 13,
        // 20-1-13 = 6, so more are requested. This can fire on every call while the condition
        // holds.
        if (linearLayoutManager.itemCount - 1 - lastVisibleItemPosition <= 6) {
            momentListViewModel.loadMore()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_moment_list, container,false).also {
            it.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns the first visible position whose player view lies fully inside the list, or -1.
     */
    private fun findCanPlayItemPosition(): Int {
        if (!isVisibleToUser) {
            return -1
        }
        // Scans visible positions from first to last inclusive. Non-video holders fail the cast
        // and are skipped.
        var position1 = linearLayoutManager.findFirstVisibleItemPosition()
        if (position1 < 0) {
            return -1
        }
        val lastPosition = linearLayoutManager.findLastVisibleItemPosition()
        if (lastPosition < 0) {
            return -1
        }
        val recylerPosition = recyclerView.scrollY
        val recylerHeight = recyclerView.height
        if (position1 <= lastPosition) {
            do {
                val holder = recyclerView?.findViewHolderForAdapterPosition(position1)
                        as? MomentAdapter.VideoContentViewHolder
                val playView = holder?.controller?.playerView
                if (playView != null) {
                    // Works on the play view's offset from ViewLocator.locate relative to
                    // recyclerView, shifted by the list's scrollY.
                    val position = ViewLocator.locate(playView, recyclerView)
                    var minY = position.y + recylerPosition
                    var maxY = position.y + playView.height + recylerPosition
                    val height = maxY - minY
                    // Clamps the view's span to [0, list height]. The span counts as fully visible
                    // only if clamping removed nothing. For example, with a list height of 1000
                    // and a view height of 400, top 100 gives 100..500 and is accepted; top -10
                    // clamps to 0..390, which is shorter than 400, so it is rejected.
                    if (maxY > recylerHeight) {
                        maxY = recylerHeight
                    }
                    if (minY < 0) {
                        minY = 0
                    }
                    if (maxY - minY >= height) {
                        return position1
                    }
                }
                if (position1 == lastPosition) {
                    break
                }
                position1++
            } while (true)
        }
        return -1
    }

    override fun onDestroyView() {
        // The player renders into a holder's surface view, so it is released before the view
        // hierarchy goes away.
        releasePlayer()
        super.onDestroyView()
        navigating = false
    }

    override fun onPause() {
        super.onPause()
        pause()
        // After pausing, the player is kept. onResume then just calls play() on it, while the
        // cleared position lets a later search reselect the same item.
        currPosition = -1
    }


    /**
     * Called when a swipe gesture triggers a refresh.
     */
    override fun onRefresh() {
        Log.d("devtag", "MainMomentList onRefresh()-------")
        // Resetting these makes the next attached item schedule a fresh play search and lets every
        // moment be reported as shown again.
        currPosition = -1
        refreshedPlay = true
        momentListViewModel.refresh()
        bindList.clear()
    }

    override fun onResume() {
        super.onResume()
        // The refresh, the fetch and playback below run only when the user token is non-null and
        // non-empty.
        checkVisible()
        val secretKey = UserManager.getToken()
        if (secretKey != null && secretKey.length != 0) {
            val momentList = momentListViewModel.momentList.value
            // The ViewModel is activity-scoped and may still hold a list from an earlier view, so
            // a refresh is only needed when it is null or empty.
            if (momentList == null || momentList.isEmpty()) {
                momentListViewModel.refresh()
            }
            addDisposable(MomentApi.instance.fetch()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MomentListLoadSuccess(this),
                            MomentListLoadError(this)))
            doRealPlay()
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears player, so the next doRealPlay posts MSG_PLAY_VIDEO and builds a new player
        // instead of resuming. The holder's cover and play button are not reset here.
        releasePlayer()
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBar = view.findViewById<ConstraintLayout>(R.id.toolBar)
        (toolBar.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.getStatusBarHeight()
        pageName = args.pageName
        UserManager.loginState.observe(viewLifecycleOwner, LoginStateObserver(this,view))
        view.findViewById<View>(R.id.addBtn).setOnClickListener(
                AddClickListener(this))
        view.findViewById<View>(R.id.avatar).setOnClickListener(AvatarClickListener(this))
        view.findViewById<View>(R.id.message).setOnClickListener(MessageClickListener(this))
        view.findViewById<View>(R.id.hot).setOnClickListener(HotClickListener(this))
        // Scoped to the activity rather than the fragment, so its list and load state outlive this
        // fragment's view.
        momentListViewModel = ViewModelProviders.of(baseActivity).get(MomentListViewModel::class.java)
        momentListViewModel.uid = args.uid
        val moment = args.moment
        // A moment passed in the navigation args is handed to the ViewModel.
        moment?.let {
            momentListViewModel.loadMoment(moment)
        }
        adapter = MomentAdapter(1,this)
        linearLayoutManager = LinearLayoutManager(getContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        view.findViewById<RecyclerView>(R.id.recyclerView).setPadding(0,
                view.getContext().dpToPx(14.78f), 0, 0)
        // Stops multi-touch events from being split across different child rows.
        view.findViewById<RecyclerView>(R.id.recyclerView).isMotionEventSplittingEnabled =
                false
        view.findViewById<RecyclerView>(R.id.recyclerView).setClipToPadding(false)
        ViewUtils.setItemSpacing(view.findViewById<RecyclerView>(R.id.recyclerView),
                view.getContext().dpToPx(20f))
        val itemAnimator = view.findViewById<RecyclerView>(R.id.recyclerView).getItemAnimator()
        (itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        view.findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(linearLayoutManager)
        view.findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
        view.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(
                ListScrollListener(this))
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)
        // The adapter may return no exposure listener, in which case none is added.
        val exposureListener = adapter.exposureListener(60)
        exposureListener?.let { view.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(exposureListener) }
        momentListViewModel.momentList.observe(viewLifecycleOwner, MomentListObserver(this))
        momentListViewModel.loadState.observe(viewLifecycleOwner, LoadStateObserver(this))
        refreshedPlay = true
        // Shows the refresh spinner while the first load is pending.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        adapter.setListener(this)
        linearLayoutManager.onRestoreInstanceState(savedInstanceState)
    }

    fun findAndPlayVideoItem() {
        if (!isVisibleToUser) {
            return
        }
        val position = findCanPlayItemPosition()
        Log.d("devtag", "MainMomentList findAndPlayVideoItem 0 isVisibleToUser = $isVisibleToUser, position = $position, currPosition = $currPosition")
        // Does nothing if no item qualifies, or if the qualifying position is already the current
        // one.
        if (position < 0 || currPosition == position) {
            return
        }
        // The position is recorded before the holder check, so a position without a video holder
        // is still treated as current.
        currPosition = position
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        val newViewHolder: MomentAdapter.VideoContentViewHolder? = if (holder is MomentAdapter.VideoContentViewHolder) {
            holder
        } else {
            null
        }
        Log.d("devtag", "MainMomentList findAndPlayVideoItem 1 newViewHolder = " + newViewHolder)
        if (currVideoContentViewHolder != newViewHolder || player == null) {
            // The old holder is reset only when switching to a different holder. If the same
            // holder is found again, its existing player is released before a new one starts.
            if (currVideoContentViewHolder != null && currVideoContentViewHolder != newViewHolder) {
                releasePlayer()
                resetCurrVideoHolder()
                currVideoContentViewHolder = null
            }
        }
        // Any existing player is released even when the holder is unchanged, so each start begins
        // with a fresh Player.
        if (newViewHolder != null) {
            currVideoContentViewHolder = newViewHolder
            releasePlayer()
            startPlayVideo(newViewHolder)
        }

    }

    private fun releasePlayer() {
        player?.let {
            // The listener is detached first, so the pause and release below send no state
            // callbacks into this fragment.
            it.setListener(null)
            it.pause()
            it.release()
            player = null
        }
    }

    private fun resetCurrVideoHolder() {
        // Restores the cover and play button but leaves the field set. Callers that switch holders
        // clear it themselves.
        currVideoContentViewHolder?.let {
            it.controller.playerView.release()
            it.controller.setCoverVisible(true)
            it.controller.showPlayButton()
        }
    }

    private fun pause() {
        player?.pause()
    }

    private fun doRealPlay() {
        if (!isVisibleToUser) {
            return
        }
        // With no player, the handler search both selects and creates one. Otherwise the existing
        // player resumes.
        if (player == null) {
            mainHandler.sendEmptyMessage(MSG_PLAY_VIDEO)
        } else {
            player?.play()
        }
    }

    override fun onItemClick(position: Int) {

    }

    override fun onViewClick(position: Int, view: View) {
        // Negative positions, such as an unbound holder's, are ignored.
        if (position < 0) {
            return
        }
        when (view.id) {
            R.id.playBtn, R.id.videoView -> {
                val video = (adapter.getItem(position) as Moment).video
                if (video != null) {
                    EventTracker.trackMediaClick(findNavController().currentDestination?.label.toString(), pageName,
                            (adapter.getItem(position) as Moment).id, (adapter.getItem(position) as Moment).algorithm)
                    findNavController().navigate(CommentNavigation.video(findNavController().currentDestination?.label.toString(),
                            video))
                    // Leaving for the video screen from the playing item releases its player.
                    if (position == currPosition) {
                        releasePlayer()
                    }
                }
            }
            R.id.commentText -> {
                EventTracker.trackCommentClick(findNavController().currentDestination?.label.toString(), pageName,
                        (adapter.getItem(position) as Moment).id)
                findNavController().navigate(CommentNavigation.comment(findNavController().currentDestination?.label.toString(),
                        null, true, (adapter.getItem(position) as Moment).id))
                if (position == currPosition) {
                    releasePlayer()
                }
            }
            R.id.shareBtn -> share(adapter.getItem(position) as Moment)
            R.id.likeText -> {
                val moment = adapter.getItem(position) as Moment
                // The tracked value depends on moment.liked at the time of tracking, after
                // updateLike has been called.
                momentListViewModel.updateLike(moment, !moment.liked)
                EventTracker.trackLikeClick(findNavController().currentDestination?.label.toString(), pageName, moment.id,
                        if (moment.liked) 2 else 1)
            }
            R.id.topicPanel -> {
                // A null topic also fails the check, so the toast is shown then too.
                if (((adapter.getItem(position) as Moment).topic)?.status != 1) {
                    val rm = resources
                    val topicStr = rm.getString(R.string.topic_been_removed)
                    ToastUtils.show(topicStr)
                } else {
                    val topic = (adapter.getItem(position) as Moment).topic
                    if (topic != null) {
                        findNavController().navigate(CommentNavigation.topic(findNavController().currentDestination?.label.toString(),
                                topic.id))
                    }
                }
            }
            R.id.personalImage -> {
                val user = (adapter.getItem(position) as Moment).user
                if (user != null) {
                    EventTracker.trackAvatarClick(findNavController().currentDestination?.label.toString(), pageName, user.uid)
                    findNavController().navigate(CommentNavigation.scene(findNavController().currentDestination?.label.toString(),
                            UnitySceneArgs(4, user.uid, 1005, sourcePage = findNavController().currentDestination?.label.toString())))
                }
            }
            R.id.momentPanel -> this.onItemClick(position)
        }
    }

    private fun share(moment: Moment) {
        val shareData = ShareData(moment)
        // Any open dialog is dismissed before its reference is replaced.
        if (shareDialog?.isShowing == true) {
            shareDialog?.dismiss()
        }
        // The second argument is true only when the share text is non-null and non-empty.
        shareDialog = ShareDialog(baseActivity, shareData.text!=null && shareData.text!!.isNotEmpty())
        shareDialog?.viewHolder?.setListener(ShareCallback(this,shareData, moment))
        shareDialog?.show()
    }

    override fun onViewAttachedToWindow(viewHolder: BaseAdapter.ViewHolder<*>) {
        // Only the first attach after creation or refresh schedules play, 500 ms later. Attaches
        // while scrolling do not.
        if (refreshedPlay) {
            refreshedPlay = false
            mainHandler.sendEmptyMessageDelayed(MSG_PLAY_VIDEO, 500L)
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: BaseAdapter.ViewHolder<*>) {
        // When the playing row leaves the window, its player is released and its controller reset.
        // The field and currPosition are kept.
        if (currVideoContentViewHolder == viewHolder) {
            releasePlayer()
            resetCurrVideoHolder()
        }
    }

    override fun onImageClick(itemPosition: Int, imagePosition: Int) {
        Timber.d("onImageClick, item: $itemPosition, image: $imagePosition")
        (adapter.getItem(itemPosition) as Moment).images?.let {
            EventTracker.trackMediaClick(findNavController().currentDestination?.label.toString(), pageName,
                    (adapter.getItem(itemPosition) as Moment).id, (adapter.getItem(itemPosition) as Moment).algorithm)
            PreviewPhotoActivity.start(baseActivity, it, imagePosition)
        }
    }

    /**
     * Reports the exposure of each moment only once until the next refresh.
     */
    override fun onBind(data: Moment) {
        if (bindList.contains(data.id)) {
            return
        }
        bindList.add(data.id)
        EventTracker.trackMomentShow(findNavController().currentDestination?.label.toString(), pageName, data.id, data.algorithm)
        ExposureLogger.log(findNavController().currentDestination?.label.toString(), pageName, data.id, data.algorithm)
    }

    override fun onPrepareForReuse(player: Player) {}
    override fun onTimeChanged(player: Player, time: Long) {}
    /**
     * Maps player states onto the current holder's controller. A state arriving after the holder
     * was cleared is ignored through the safe calls.
     */
    override fun onStateChanged(player: Player, newState: Player.PlayerState) {
        when (newState) {
            Player.PlayerState.BUFFERING -> currVideoContentViewHolder?.controller?.setProgressVisible()
            Player.PlayerState.PLAYING -> {
                currVideoContentViewHolder?.controller?.setCoverVisible()
                currVideoContentViewHolder?.controller?.setProgressVisible()
            }
            Player.PlayerState.PAUSED -> currVideoContentViewHolder?.controller?.showPlayButton()
            // With the player still set, doRealPlay calls play() on the same player again.
            Player.PlayerState.ENDED -> doRealPlay()
            Player.PlayerState.IDLE, Player.PlayerState.ERROR -> {
                currVideoContentViewHolder?.controller?.setCoverVisible()
                currVideoContentViewHolder?.controller?.setProgressVisible()
            }
            Player.PlayerState.PREPARING -> {}

        }
    }

    override fun onPrepareForRelease(player: Player) {
        // Ignores callbacks from a player other than the current one.
        if (this.player == player) {
            releasePlayer()
            resetCurrVideoHolder()
        }
    }

    override fun onVideoSizeChanged(framePixelsWidth: Int, framePixelsHeight: Int) {
        currVideoContentViewHolder?.controller?.playerView?.setVideoSize(framePixelsWidth, framePixelsHeight)
    }

    private fun startPlayVideo(newViewHolder: MomentAdapter.VideoContentViewHolder) {
        newViewHolder.moment?.video?.let {

            val start = System.currentTimeMillis()
            // Does nothing if the moment has no video or PlayerFactory returns null.
            PlayerFactory.create(it)?.let { player ->
                player.setTextureView(newViewHolder.controller.playerView.surfaceView)
                player.setListener(this)
                // The cover and progress are switched on only when the player reports a positive
                // duration.
                if (player.duration > 0) {
                    newViewHolder.controller.setCoverVisible(true)
                    newViewHolder.controller.setProgressVisible(true)
                }
                // The player is stored before doRealPlay, so doRealPlay calls play() instead of
                // posting another MSG_PLAY_VIDEO.
                this.player = player
                doRealPlay()
                val second = System.currentTimeMillis() - start
                Log.d("MainMomentList", "startPlayVideo cost time = $second")
            }

        }
    }


    companion object {
        const val MSG_PLAY_VIDEO = 1
        const val MSG_LOAD_DELAY = 1
        const val INVALID_POSITION = -1
    }
    internal fun showAddMenu() {
        // Returns if the fragment has no context.
        val context = context ?: return
        val addMenuDialog = AddMenuDialog(context)
        addMenuDialog.menu.setOnItemClickListener(AddMenuItemClickListener(addMenuDialog,this))
        addMenuDialog.setOnDismissListener(AddMenuDismissListener(this))
        // The previous menu is dismissed before the new one is shown and stored, so only the
        // latest stays referenced.
        this.addMenuDialog?.dismiss()
        addMenuDialog.show(addBtn)
        this.addMenuDialog = addMenuDialog
    }

}
