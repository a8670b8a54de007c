/*
 * Runs the preview screen for a recorded video before it is published. It loops the local video,
 * offers up to two recommended topics as checkboxes, adds either the current location or a picked
 * place, and lets the user toggle share targets. On send, the video is uploaded through OssManager
 * when ossPath is empty, and onSuccess then calls sendFantasticShow. The returned moment goes to
 * onShare, which works through the selected targets one at a time; onSendClick then deletes
 * temporary files and navigates away. onViewCreated must build videoViewHolder and adapter before
 * any player callback or share step, and the upload callback is registered in onResume.
 */
package com.drarivio.pati.ui.topic

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.data.repository.MomentRepository
import com.drarivio.pati.download.DownloadHelper
import com.drarivio.pati.model.FantasticBean
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.RecListBean
import com.drarivio.pati.model.ShareIconBean
import com.drarivio.pati.model.Topic
import com.drarivio.pati.model.User
import com.drarivio.pati.player.Player
import com.drarivio.pati.player.PlayerFactory
import com.drarivio.pati.share.ShareHelper
import com.drarivio.pati.share.ShareMomentRecorder
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.ui.comment.MomentDirections
import com.drarivio.pati.ui.comment.VideoViewHolder
import com.drarivio.pati.ui.record.util.FileUtils
import com.drarivio.pati.utils.OssManager
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.utils.location.LocationManager
import com.drarivio.pati.common.util.ScreenUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Acts as the listener for player state, share-icon clicks from PreviewShareAdapter, the two topic
 * checkboxes, view clicks and upload completion, so every callback below is routed back into this
 * one instance.
 */
class FantasticShowPreviewFragment : BaseFragment(), Player.PlayerListener, BaseAdapter.Listener,
    CompoundButton.OnCheckedChangeListener, View.OnClickListener, OssManager.OnCompletedCallback {

    private lateinit var fantasticShowPreviewViewModel: FantasticShowPreviewViewModel
    private lateinit var topicMomentListViewModel: TopicMomentListViewModel
    /**
     * Last fix from requestLocation; sendFantasticShow reads its city, poiName and coordinates
     * when no place was picked.
     */
    private var aMapLocation: AMapLocation? = null
    /**
     * Place returned by onActivityResult; when set, it takes precedence over aMapLocation for the
     * address and coordinates that are sent.
     */
    private var selectItem: PoiItem? = null
    private lateinit var videoViewHolder: VideoViewHolder
    private var player: Player? = null
    private lateinit var adapter: PreviewShareAdapter

    /**
     * Local file paths taken from args.bean; the value "0" marks a missing file, so getVideoItem
     * skips playback and onBackPressed skips deletion.
     */
    private var videoCover: String = ""
    private var video: String = ""
    /**
     * Written only from adminCode in requestLocation, when poiName or city is empty.
     */
    private var cityCode: String = ""
    /**
     * Remote path of the uploaded video; while it is null or empty, a send click uploads first,
     * and once onSuccess sets it, later sends post directly.
     */
    private var ossPath: String? = null
    private var fantasticBean: FantasticBean? = null
    /**
     * Queue of share targets for the current send; share() always handles index 0 and removes it
     * before moving on.
     */
    private var selectList = arrayListOf<ShareIconBean>()
    /**
     * Share targets shown by the adapter; the ids 1001 to 1007 choose the branch in share(), and
     * QQ, WX and download start out selected.
     */
    private var shareList = arrayListOf(
        ShareIconBean(R.drawable.share_qq_select, "", 1001).isSelect(true),
        ShareIconBean(R.drawable.share_qzone_select, "", 1002),
        ShareIconBean(R.drawable.share_wx_select, "", 1003).isSelect(true),
        ShareIconBean(R.drawable.share_wxchat_select, "", 1004),
        ShareIconBean(R.drawable.share_sina_select, "", 1005),
        ShareIconBean(
            R.drawable.share_load_select,
            "",
            1007
        ).isSelect(true)
    )
    /**
     * Recommended topics, with index 0 backing the first checkbox and index 1 the second.
     */
    private var topicList = arrayListOf<Topic>()

    //MsgHandler
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_LOCATION_REQUEST) {
                getVideoItem()
            }
        }
    }

    private var shareMoment: Moment? = null

    /**
     * Observed in onViewCreated to keep topicTitle in step with the selected topic.
     */
    private val recListBeanLiveData = MutableLiveData<Topic>()
    /**
     * Selected topic. The setter posts to recListBeanLiveData only when the value really changes,
     * and postValue lets it be set from any thread.
     */
    private var recListBean: Topic? = null
        private set(value) {
            if (field != value) {
                field = value
                recListBeanLiveData.postValue(value)
            }
        }

    //intent navArgs
    val args by navArgs<FantasticShowPreviewFragmentArgs>()

    /**
     * Views already found, keyed by id; onDestroyView clears it so views from a destroyed
     * hierarchy are not returned for the next one.
     */
    private var viewCache: HashMap<Int, View>? = null

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(@IdRes id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        var cached = cache[id]
        if (cached == null) {
            cached = this.view?.findViewById<View>(id) ?: return null
            cache[id] = cached
        }
        return cached as T
    }

    fun getList(): ArrayList<ShareIconBean> {
        return shareList
    }

    fun setList(list: ArrayList<ShareIconBean>) {
        shareList = list
    }

    fun getVideo(): String {
        return video
    }

    fun setVideo(video: String) {
        this.video = video
    }

    fun getVideoCover(): String {
        return videoCover
    }

    fun setVideoCover(videoCover: String) {
        this.videoCover = videoCover
    }

    /**
     * videoViewHolder is lateinit, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    fun getVideoViewHolder(): VideoViewHolder {
        return videoViewHolder
    }

    fun setVideoViewHolder(videoViewHolder: VideoViewHolder) {
        this.videoViewHolder = videoViewHolder
    }

    /**
     * adapter is lateinit as well and is only assigned in onViewCreated.
     */
    fun getAdapter(): PreviewShareAdapter {
        return adapter
    }

    fun setAdapter(adapter: PreviewShareAdapter) {
        this.adapter = adapter
    }

    fun getOssPath(): String? {
        return ossPath
    }

    fun setOssPath(ossPath: String?) {
        this.ossPath = ossPath
    }

    fun getFantasticBean(): FantasticBean? {
        return fantasticBean
    }

    fun setFantasticBean(fantasticBean: FantasticBean?) {
        this.fantasticBean = fantasticBean
    }

    fun getSelectList(): ArrayList<ShareIconBean> {
        return selectList
    }

    fun setSelectList(selectList: ArrayList<ShareIconBean>) {
        this.selectList = selectList
    }

    fun getPlayer(): Player? {
        return player
    }

    fun setPlayer(player: Player?) {
        this.player = player
    }

    fun getShareMoment(): Moment? {
        return shareMoment
    }

    fun setShareMoment(shareMoment: Moment?) {
        this.shareMoment = shareMoment
    }

    /**
     * Preparing and buffering count as playing, so tapping the video during either state pauses
     * instead of starting again.
     */
    private fun isPlaying(): Boolean {
        return player?.run {
            when (state) {
                Player.PlayerState.PLAYING -> true
                Player.PlayerState.PREPARING -> true
                Player.PlayerState.BUFFERING -> true
                else -> false
            }
        } ?: false
    }

    private fun pause() {
        player?.pause()
    }

    private fun play() {
        // With no player, the handler message makes getVideoItem build and start one.
        player?.play() ?: mainHandler.sendEmptyMessage(MSG_LOCATION_REQUEST)
    }

    /**
     * The listener is detached first, so state changes during pause and release are not delivered
     * to this fragment. The cover is cleared and the field is nulled so that a later play()
     * rebuilds the player.
     */
    private fun releasePlayer() {
        player?.run {
            setListener(null)
            pause()
            release()
            videoViewHolder.bindImage(null)
            player = null
        }
    }

    /**
     * Each fix replaces aMapLocation and the address text; errors go to the empty handler, which
     * leaves the text unchanged.
     */
    private fun requestLocation() {
        addDisposable(LocationManager.instance()
            .observable()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ location: AMapLocation ->
                aMapLocation = location
                location.run {
                    findViewById<TextView>(R.id.momentAddress)?.text = poiName
                    // An empty poiName falls back to the city name.
                    if (poiName.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.momentAddress)?.text = city
                    }
                    // The non-short-circuit or evaluates both checks, and adminCode is used when
                    // either name is empty.
                    if (poiName.isNullOrEmpty() or city.isNullOrEmpty()) {
                        if (!(adminCode.isNullOrEmpty())) {
                            cityCode = adminCode
                        }
                    }
                }
            }, {})
        )
    }

    /**
     * Runs after the moment has been sent. It rebuilds selectList from the adapter items in order;
     * for example, the default selection gives [1001, 1003, 1007]. The first entry starts the
     * chain in share(), and with nothing selected the screen navigates away at once.
     */
    fun onShare(moment: Moment) {
        ShareMomentRecorder(moment)
        val sumCount = shareList.size
        selectList.clear()
        // Reads adapter items by shareList's size, which holds because onViewCreated and
        // onViewClick both set adapter.data to shareList.
        for (index in 0 until sumCount) {
            if (adapter.getItem(index).isSelect == true) {
                selectList.add(adapter.getItem(index))
            }
        }
        if (selectList.isEmpty()) {
            onSendClick()
        } else {
            share(moment, selectList[0])
        }
    }

    /**
     * Handles one target, then advances the queue itself: platform shares advance from their
     * result callbacks, and the download branch advances inline.
     */
    private fun share(moment: Moment, shareBean: ShareIconBean) {
        val momentRecorder = ShareMomentRecorder(moment)
        var observable: Single<ShareHelper.ShareResult>? = null
        var type = ""
        val user: User? = UserManager.getSelf()
        momentRecorder.title = user?.name + "表演了一段奇妙秀"
        // Maps each target id to a platform; the type value is assigned but not read afterwards.
        when (shareBean.id) {
            1001 -> {
                type = "qq"
                observable = ShareHelper.share(
                    baseActivity,
                    ShareHelper.Platform.QQ,
                    momentRecorder
                )
            }
            1002 -> {
                type = "qzone"
                observable = ShareHelper.share(
                    baseActivity,
                    ShareHelper.Platform.QZONE,
                    momentRecorder
                )
            }
            1003 -> {
                type = "wx"
                observable = ShareHelper.share(
                    baseActivity,
                    ShareHelper.Platform.WX,
                    momentRecorder
                )
            }
            1004 -> {
                type = "wx_circle"
                observable = ShareHelper.share(
                    baseActivity,
                    ShareHelper.Platform.WX_CIRCLE,
                    momentRecorder
                )
            }
            1005 -> {
                type = "wb"
                observable = ShareHelper.share(
                    baseActivity,
                    ShareHelper.Platform.WB,
                    momentRecorder
                )
            }
            1007 -> {
                type = "download"
                // Saves the file synchronously with no loading dialog, then continues with the
                // next target or finishes.
                momentRecorder.file()?.let {
                    DownloadHelper.save(it)
                    dismissLoading()
                    selectList.removeAt(0)
                    if (selectList.isEmpty()) {
                        onSendClick()
                    } else {
                        share(moment, selectList[0])
                    }
                }
            }
            1008 -> {
                type = "copy"
                val cmb =
                    baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = momentRecorder.actionUrl
                ToastUtils.show(getString(R.string.share_copy, momentRecorder.actionUrl))
            }
            else -> {
            }
        }
        // Only the five platform branches set observable, so the download and copy branches never
        // show the loading dialog here.
        if (observable != null) {
            showLoading()
            addDisposable(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // On success the finished target is dropped and the next one starts; for
                        // example, [1001, 1003, 1007] becomes [1003, 1007].
                        dismissLoading()
                        selectList.removeAt(0)
                        if (selectList.isEmpty()) {
                            onSendClick()
                        } else {
                            share(moment, selectList[0])
                        }
                    },
                    {
                        // A failed share stops the chain: the remaining targets are skipped and
                        // onSendClick navigates away.
                        dismissLoading()
                        onSendClick()
                    }
                )
            )
        }
    }

    companion object {
        const val MSG_LOCATION_REQUEST = 1
        const val MSG_SHARE_REQUEST = 2
        /**
         * Shared by all instances and overwritten in each onViewCreated. The value
         * "topicDetailPage" locks the topic and picks the topic screen as the navigation target.
         */
        var sourcePage: String? = ""
    }

    override fun onBackPressed() {
        // Discards the recording when leaving without sending; for example, video "/a/b/c.mp4"
        // also removes "/a/b/qmnlRECTempDir".
        if (video != "0" && videoCover != "0") {
            FileUtils.delete(video)
            FileUtils.delete(videoCover)
            // temporary recording directory next to the video file
            FileUtils.delete(File("${video.substring(0, video.lastIndexOf("/"))}/qmnlRECTempDir"))
        }
        super.onBackPressed()
    }

    /**
     * Non-OK results are ignored. Request code 2 returns a PoiItem under the "data" key, and its
     * title replaces the shown address.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 2 && data != null) {
            selectItem = data.getParcelableExtra("data")
            findViewById<TextView>(R.id.momentAddress)!!.text = selectItem?.title
        }
    }

    /**
     * Makes the two checkboxes behave like radio buttons, except that both may be off. Checking
     * one unchecks the other, which calls this method again with isChecked false and lands in the
     * last branch. There the topic is cleared only when neither box is checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == findViewById<CheckBox>(R.id.fistTopic) && isChecked) {
            recListBean = topicList[0]
            findViewById<CheckBox>(R.id.twoTopic)!!.isChecked = false
        } else if (buttonView == findViewById<CheckBox>(R.id.twoTopic) && isChecked) {
            // getOrNull yields null when only one topic was recommended.
            recListBean = topicList.getOrNull(1)
            findViewById<CheckBox>(R.id.fistTopic)!!.isChecked = false
        } else {
            if (!findViewById<CheckBox>(R.id.fistTopic)!!.isChecked &&
                !findViewById<CheckBox>(R.id.twoTopic)!!.isChecked
            ) {
                recListBean = null
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Compares the clicked view with cached views by identity; each branch matches one
            // view registered in onViewCreated.
            findViewById<ConstraintLayout>(R.id.videoView) -> if (isPlaying()) pause() else play()
            findViewById<TextView>(R.id.previewUpdate) -> fantasticShowPreviewViewModel.loadRecList()
            // Asks for location permission first; when it is granted, updates start and a
            // placeholder text shows until a fix arrives, and a denial is ignored.
            findViewById<LinearLayout>(R.id.momentAddressLl) -> addDisposable(
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                ).subscribe({
                    requestLocation()
                    findViewById<TextView>(R.id.momentAddress)?.text = "获取位置中"
                }, {})
            )
            // Ignored when there is no video path. The send button stays unfocusable until
            // onSendClick restores it, and an upload finishes through onSuccess or onFailure.
            findViewById<TextView>(R.id.toolbarSend) -> {
                if (video.isEmpty()) {
                    return
                }
                topicMomentListViewModel.prepareSend()
                showLoading()
                findViewById<TextView>(R.id.toolbarSend)!!.isFocusable = false
                if (ossPath.isNullOrEmpty()) {
                    OssManager.instance.uploadSendMoment(arrayListOf(video))
                } else {
                    sendFantasticShow()
                }
            }
            findViewById<ImageView>(R.id.toolbarBack) -> onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_fantastic_show_preview, container, false)

    /**
     * Pairs with the registration in onResume, so upload results stop arriving once the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        OssManager.instance.unregisterCallback(this)
        dismissLoading()
    }

    override fun onDestroyView() {
        // The player is released while the view holder's views still exist.
        releasePlayer()
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    /**
     * Restarts playback after one second; if no player exists by then, nothing happens.
     */
    override fun onResume() {
        super.onResume()
        OssManager.instance.registerCallback(this)
        AndroidSchedulers.mainThread().scheduleDirect({
            player?.play()
        }, 1, TimeUnit.SECONDS)
    }

    override fun onStop() {
        super.onStop()
        pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = args.title

        // Without a bean, video stays empty, and the send click returns at its first check.
        args.bean?.let {
            fantasticBean = it
            video = it.video
            videoCover = it.videoCover
        }
        sourcePage = args.sourcePage

        // Scoped to the activity, so its state is shared with other screens of that activity. The
        // preview view model is created directly with its constructor and belongs to this fragment
        // instance only.
        topicMomentListViewModel =
            ViewModelProviders.of(baseActivity)[TopicMomentListViewModel::class.java]
        // Moves the toolbar below the status bar.
        findViewById<ConstraintLayout>(R.id.toolbar)!!.layoutParams.run {
            this as ConstraintLayout.LayoutParams
            topMargin = ScreenUtils.getStatusBarHeight()
        }
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager =
            LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
        adapter = PreviewShareAdapter()
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        adapter.data = shareList
        adapter.setListener(this)
        fantasticShowPreviewViewModel =
            FantasticShowPreviewViewModel()
        // Index 0 resets topicList and checks the first box; index 1 appends its topic and leaves
        // the second box unchecked. After each item the first topic becomes the selection; for
        // example, items A and B give topicList [A, B] with A selected. If no item had a topic, a
        // placeholder is shown and the second box is hidden.
        fantasticShowPreviewViewModel.recList
            .observe(this, Observer<List<RecListBean>> { list ->
                list?.forEachIndexed { index, item ->
                    if (index == 0) {
                        item.topicResp?.let {
                            topicList.clear()
                            topicList.add(it)
                        }
                        findViewById<CheckBox>(R.id.fistTopic)?.text =
                            item.topicResp?.title
                        findViewById<CheckBox>(R.id.fistTopic)?.visibility = View.VISIBLE
                        findViewById<CheckBox>(R.id.fistTopic)?.isChecked = true
                    } else if (index == 1) {
                        item.topicResp?.let { topicList.add(it) }
                        findViewById<CheckBox>(R.id.twoTopic)?.text =
                            item.topicResp?.title
                        findViewById<CheckBox>(R.id.twoTopic)?.visibility = View.VISIBLE
                        findViewById<CheckBox>(R.id.twoTopic)?.isChecked = false
                    }
                    if (findViewById<CheckBox>(R.id.fistTopic)?.visibility == View.VISIBLE && topicList.isNotEmpty()) {
                        findViewById<TextView>(R.id.topicTitle)!!.text = topicList[0].title
                        findViewById<TextView>(R.id.topicTitle)!!.setTextColor(
                            ContextCompat.getColor(
                                baseActivity,
                                R.color.black
                            )
                        )
                        recListBean = topicList[0]
                    }
                }
                if (topicList.isEmpty()) {
                    findViewById<CheckBox>(R.id.fistTopic)?.text = "未选择"
                    findViewById<CheckBox>(R.id.twoTopic)?.visibility = View.GONE
                    findViewById<TextView>(R.id.topicTitle)?.visibility = View.VISIBLE
                }
            })
        addDisposable(topicMomentListViewModel.observeMomentEvents())

        recListBeanLiveData.observe(viewLifecycleOwner, Observer { topic ->
            findViewById<TextView>(R.id.topicTitle)?.text = topic?.title ?: "未选择话题"
        })
        // Coming from the topic detail page with a topic already chosen, the picker is hidden and
        // topicList is reduced to that topic. Otherwise the picker is shown and recommendations
        // are loaded.
        if (recListBean != null && sourcePage == "topicDetailPage") {
            findViewById<ConstraintLayout>(R.id.updateTopic)!!.visibility = View.GONE
            findViewById<TextView>(R.id.topicTitle)!!.text = recListBean!!.title
            findViewById<TextView>(R.id.topicTitle)!!.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.black
                )
            )
            topicList.clear()
            topicList.add(recListBean!!)
        } else {
            findViewById<ConstraintLayout>(R.id.updateTopic)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.topicTitle)!!.text = "未选择话题"
            findViewById<TextView>(R.id.topicTitle)!!.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.color9E9E9E
                )
            )
            fantasticShowPreviewViewModel.loadRecList()
        }
        findViewById<ImageView>(R.id.topicArrow)?.visibility = View.GONE
        // On the first location emission, when the address is still blank, permission is requested
        // and requestLocation starts filling it in.
        addDisposable(LocationManager.instance()
            .observable()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                findViewById<TextView>(R.id.momentAddress)?.let { address ->
                    if (address.text.isBlank()) {
                        addDisposable(
                            requestPermissions(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            ).subscribe({
                                requestLocation()
                                findViewById<TextView>(R.id.momentAddress)?.text = "获取位置中"
                            }, {})
                        )
                    }
                }
            }, {}))

        // Listeners are attached after the initial topic setup.
        findViewById<CheckBox>(R.id.fistTopic)!!.setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.twoTopic)!!.setOnCheckedChangeListener(this)
        findViewById<TextView>(R.id.previewUpdate)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.momentAddressLl)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.toolbarSend)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.toolbarBack)!!.setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.videoView)!!.setOnClickListener(this)
        // Built before getVideoItem, which binds the player's texture view to it.
        videoViewHolder =
            VideoViewHolder(findViewById<ConstraintLayout>(R.id.videoView)!!)

        // A cover of "0" is passed as an empty string.
        videoViewHolder.bindImage(if (videoCover != "0") videoCover else "")
        getVideoItem()
    }

    override fun onItemClick(position: Int) {
    }

    // toggles the selection of the clicked share target
    override fun onViewClick(position: Int, view: View) {
        // Replaces the entry with a toggled copy, and a null isSelect counts as unselected.
        // isSelect is copied by hand because a data class copy() carries only primary-constructor
        // properties.
        val shareBean = shareList[position].copy()
        shareBean.isSelect = shareList[position].isSelect
        shareBean.isSelect = shareBean.isSelect?.let { !it } ?: true
        shareList[position] = shareBean
        adapter.data = shareList
    }

    /**
     * Returns without a player when the path is "0" or when PlayerFactory yields null. Otherwise
     * the player is bound to the view holder, receives this fragment as its listener and starts
     * playing.
     */
    fun getVideoItem() {
        if (video == "0") {
            return
        }
        player = PlayerFactory.create("file:///$video") ?: return

        player!!.run {
            setTextureView(videoViewHolder.playerView.surfaceView)
            setListener(this@FantasticShowPreviewFragment)
            // A positive duration shows the cover and progress until the PLAYING state changes
            // them.
            if (duration > 0) {
                videoViewHolder.setCoverVisible(true)
                videoViewHolder.setProgressVisible(true)
            }
            play()
        }
    }

    override fun onPrepareForRelease(player: Player) {
    }

    override fun onPrepareForReuse(player: Player) {
    }

    /**
     * Updates the view holder for each state; ENDED calls play() again, so the preview loops.
     */
    override fun onStateChanged(player: Player, state: Player.PlayerState) {
        when (state) {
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
            Player.PlayerState.ERROR, Player.PlayerState.IDLE -> {
                videoViewHolder.setCoverVisible()
                videoViewHolder.setProgressVisible()
            }
            Player.PlayerState.ENDED -> {
                play()
            }
            else -> {
            }
        }
    }

    override fun onTimeChanged(player: Player, currentPosition: Long) {
    }

    /**
     * Sizes the player view to its container, not to the reported width and height.
     */
    override fun onVideoSizeChanged(width: Int, height: Int) {
        videoViewHolder.playerView.let {
            it.setVideoSize(findViewById<ConstraintLayout>(R.id.videoView)!!.width, findViewById<ConstraintLayout>(R.id.videoView)!!.height)
        }
    }

    /**
     * Returns the holder to its idle look: cover shown, play button shown, and setProgressVisible
     * called with its default.
     */
    private fun resetCurrVideoHolder() {
        videoViewHolder.run {
            setCoverVisible(true)
            showPlayButton()
            setProgressVisible()
        }
    }

    override fun onViewAttachedToWindow(viewHolder: BaseAdapter.ViewHolder<*>) {
    }

    override fun onViewDetachedFromWindow(viewHolder: BaseAdapter.ViewHolder<*>) {
    }

    /**
     * Posts the moment with type 4. The topic id is sent only when it is positive, and the address
     * takes the form city-title, so city "X" and place "Y" give "X-Y". Without a picked place or a
     * fix, the address is null and the coordinates are 0.0. The moment returned on success starts
     * the share chain, while a failure only dismisses the loading dialog.
     */
    private fun sendFantasticShow() {
        // The cover URL asks OSS for a snapshot of the uploaded video (t_0, jpg), so no cover
        // upload is needed. When a place was picked, aMapLocation must be non-null. Otherwise
        // a missing fix sends no address and coordinates of 0.0.
        addDisposable(MomentRepository.instance()
            .send(
                recListBean?.run {
                    if (id > 0) {
                        recListBean?.id.toString()
                    } else {
                        null
                    }
                },
                null,
                null,
                ossPath,
                "$ossPath?x-oss-process=video/snapshot,t_0,f_jpg,m_fast,ar_auto",
                if (selectItem != null) "${aMapLocation!!.city}-${selectItem!!.title}" else aMapLocation?.let { "${it.city}-${it.poiName}" },
                if (selectItem != null) selectItem!!.latLonPoint.longitude else (aMapLocation?.longitude
                    ?: 0.0),
                if (selectItem != null) selectItem!!.latLonPoint.latitude else (aMapLocation?.latitude
                    ?: 0.0),
                4,
                fantasticBean?.musicId,
                fantasticBean?.bgId,
                fantasticBean?.poseId,
                fantasticBean?.showExt ?: "test"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissLoading()
                onShare(it)
            }, {
                dismissLoading()
            })
        )
    }

    /**
     * The upload id is not checked. The path is stored before sending, so a later send click skips
     * the upload.
     */
    override fun onSuccess(id: Int, path: String?) {
        dismissLoading()
        ossPath = path
        sendFantasticShow()
    }

    /**
     * Leaves the screen after a send. It restores the send button and deletes the cover and
     * temporary directory, but keeps the video file. It then opens the topic screen for the
     * selected topic, or id 0 when none is selected, if the source page was the topic detail page;
     * otherwise it opens the moment screen.
     */
    private fun onSendClick() {
        val toolbarSend = findViewById<TextView>(R.id.toolbarSend)
        toolbarSend!!.isFocusable = true
        FileUtils.delete(videoCover)
        // temporary recording directory next to the video file
        FileUtils.delete(File("${video.substring(0, video.lastIndexOf("/"))}/qmnlRECTempDir"))
        when (sourcePage) {
            "topicDetailPage" -> {
                findNavController().navigate(
                    TopicDirections.toTopic(
                        findNavController().currentDestination?.label.toString(),
                        recListBean?.id ?: 0L
                    )
                )
            }
            else -> {
                findNavController().navigate(
                    MomentDirections.toMoment(
                        findNavController().currentDestination?.label.toString()
                    )
                )
            }
        }
    }

    /**
     * ossPath is left unchanged, so the next send click starts a new upload.
     */
    override fun onFailure(id: Int, message: String?) {
        dismissLoading()
    }
}
