/*
 * Lets the user write and publish a moment made of text, optional media (one video or a set of
 * images), a location and an optional topic. setup reads the navigation arguments, seeds the
 * activity-scoped MomentSendViewModel with any media passed in, and observes its state and error
 * streams. It also starts a location fix. Picker and location-screen results come back through
 * onActivityResult and update the view model or the chosen POI. sendMoment gathers the adapter's
 * paths, the location and the text, then calls the publish API. Every Rx subscription goes through
 * addDisposable, and the internal fields are reachable from the action and observer objects that
 * receive this fragment.
 */
package com.drarivio.pati.ui.moment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.drarivio.pati.R
import com.drarivio.pati.data.api.ApiProvider
import com.drarivio.pati.model.Topic
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.ui.album.MimeType
import com.drarivio.pati.ui.album.PickerResult
import com.drarivio.pati.ui.album.PreviewPhotoActivity
import com.drarivio.pati.ui.album.util.MediaTypes
import com.drarivio.pati.ui.topic.TopicMomentListViewModel
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.location.LocationClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_moment.*
import org.jetbrains.anko.dip
import java.util.ArrayList

/**
 * 发布动态
 */
class MomentEditFragment : BaseFragment(), View.OnClickListener, BaseAdapter.Listener {

    /**
     * Supplies momentType for the title, an optional topic and optional media to prefill.
     */
    private val args by navArgs<MomentEditFragmentArgs>()

    /**
     * Its items are the media paths read by onViewClick and sendMoment; empty strings among them
     * are dropped before publishing.
     */
    internal lateinit var adapter: MomentSendAdapter
    /**
     * Obtained from baseActivity, so the instance is shared with other fragments of the same
     * activity.
     */
    lateinit var topicMomentListViewModel: TopicMomentListViewModel

    /**
     * Activity-scoped as well; cancel is called on back press and again in onDestroy.
     */
    internal lateinit var momentSendViewModel: MomentSendViewModel

    /**
     * Only the first element is used, as the cover when publishing a video; null leaves the cover
     * empty.
     */
    internal var videoCover: List<String>? = null
    /**
     * Null until a fix arrives; sendMoment then sends no address and 0.0 coordinates unless a POI
     * was picked.
     */
    internal var aMapLocation: AMapLocation? = null
    internal var cityCode: String = ""

    /**
     * POI returned by the location screen; when set it overrides aMapLocation for coordinates and
     * the address title.
     */
    private var selectItem: PoiItem? = null
    private var topic: Topic? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_moment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup(view)
    }

    private fun setup(view: View) {
        setupTitle(args.momentType)
        topicMomentListViewModel =
            ViewModelProviders.of(baseActivity).get(TopicMomentListViewModel::class.java)

        // Offsets the toolbar by the status bar height.
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        (toolbar.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = statusBarHeight
        }

        toolbarBack.setOnClickListener(this)
        toolbarSend.setOnClickListener(this)
        momentAddress.setOnClickListener(this)
        momentAddressLl.setOnClickListener(this)
        topic = args.topic

        val space = view.context.dip(6f)  // RecyclerView item间距

        val layoutManager = GridLayoutManager(context, 3)
        val width = resources.displayMetrics.widthPixels
        // Integer pixel math, for example 1080 px wide at density 3: (1080 - 999) / 3 = 27 px.
        val itemWidth =
            (width - view.context.dip(333f)) / 3  // 屏幕宽度减去333dp后三等分

        momentRv.layoutManager = layoutManager
        momentRv.addItemDecoration(MomentItemDecoration(this, layoutManager, itemWidth, space))

        momentSendViewModel = ViewModelProviders.of(baseActivity).get(MomentSendViewModel::class.java)
        // A non-blank video URL makes the media a video, passed together with the images;
        // otherwise only the images, if any, are set.
        args.media?.let { momentMediaData ->
            val videoUrl = momentMediaData.videoUrl
            if (videoUrl != null && !videoUrl.isNullOrBlank()) {
                momentSendViewModel.setMedia(listOf(videoUrl), momentMediaData.images)  // 设置视频
            } else {
                momentMediaData.images?.let { momentSendViewModel.setMedia(it) }  // 设置图片
            }
        }
        adapter = MomentSendAdapter()
        momentRv.adapter = adapter
        adapter.setListener(this)
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // re-added on the next setup.
        momentSendViewModel.stateLiveData.observe(viewLifecycleOwner, MomentSendStateObserver(this))
        momentSendViewModel.errorLiveData.observe(viewLifecycleOwner, MomentSendErrorObserver(this))
        momentEdit.addTextChangedListener(MomentTextWatcher(this))
        // A fix is requested each time the view is created, without asking for location permission
        // first.
        requestAndDisplayLocation()
        // The topic row is shown only when a topic came in the arguments.
        if (topic != null) {
            topicIcon.visibility = View.VISIBLE
            momentTopic.visibility = View.VISIBLE
            momentTopic.text = topic?.title
        } else {
            topicIcon.visibility = View.GONE
            momentTopic.visibility = View.GONE
        }
    }

    private fun requestAndDisplayLocation() {
        // Subscribes and observes on the main thread; the success and failure actions run there.
        addDisposable(LocationClient.instance.locate()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LocationSuccessAction(this), LocationFailureAction))
    }

    override fun onViewClick(position: Int, view: View) {
        // Negative positions, such as a holder no longer bound, are ignored, since the branches
        // below index the items.
        if (position < 0) return
        when (view.id) {
            R.id.momentAddCard -> {
                // Storage permissions are requested first; MediaPermissionAction handles the
                // grant.
                addDisposable(requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE))
                            .subscribe(MediaPermissionAction(this), MediaPermissionFailure))
            }
            R.id.momentPlay, R.id.momentImgItem -> {
                hideSoftInputOnLayout()
                // A video opens the in-graph preview with the current destination label, and an
                // image opens PreviewPhotoActivity with all items and the tapped index.
                if (MediaTypes.isVideo(adapter.getItems()[position])) {
                    findNavController().navigate(MomentNavDirections.toPreview(findNavController().currentDestination?.label.toString(), adapter.getItems()[position]))
                } else {
                    PreviewPhotoActivity.start(baseActivity,
                        ArrayList(adapter.getItems()), position)
                }
            }
            R.id.momentRemove -> momentSendViewModel.removeMedia(position)
        }
    }

    override fun onItemClick(position: Int) {
    }

    override fun onViewAttachedToWindow(viewHolder: BaseAdapter.ViewHolder<*>) {
    }

    override fun onViewDetachedFromWindow(viewHolder: BaseAdapter.ViewHolder<*>) {
    }

    /**
     * The media kind comes from the first non-empty path only. For example, [video.mp4, ""]
     * becomes a video with URL video.mp4, while three image paths all become mediaPicUrls.
     */
    private fun sendMoment() {
        hideSoftInputOnLayout()
        val items = adapter.getItems()
        val strings = items.filter { it.isNotEmpty() }
        var mediaVideoUrl = ""
        var mediaVideoCover = ""
        val mediaPicUrls = mutableListOf<String>()
        when (getMimeType(strings)) {
            MimeType.video() -> {
                videoCover?.let { mediaVideoCover = it[0] }
                mediaVideoUrl = strings[0]
            }
            MimeType.image() -> {
                mediaPicUrls.addAll(strings)
            }
            MimeType.none() -> {
            }
        }

        val topic_id = topic?.id?.toString()
        val content = momentEdit.text.toString().trim()
        // Holds the cover, not the video: null when there is no video, otherwise mediaVideoCover,
        // which may be empty.
        val video_url = if (mediaVideoUrl.isEmpty()) null else mediaVideoCover
        // A POI picked on the location screen wins over the current fix. Without either, no
        // address is sent.
        val address = if (selectItem != null) {
            "${aMapLocation!!.city}-${selectItem!!.title}"
        } else {
            aMapLocation?.let { "${it.city}-${it.poiName}" }
        }
        // Coordinates follow the same priority as the address: the picked POI, then the current
        // fix, then 0.0.
        val longitude = if (selectItem != null) {
            selectItem!!.latLonPoint.longitude
        } else {
            aMapLocation?.longitude ?: 0.0
        }
        val latitude = if (selectItem != null) {
            selectItem!!.latLonPoint.latitude
        } else {
            aMapLocation?.latitude ?: 0.0
        }
        // 3: 视频, 2: 图片, 1: 纯文本
        val mediaId = when {
            mediaVideoUrl.isNotEmpty() -> 3
            mediaPicUrls.isNotEmpty() -> 2
            else -> 1
        }
        // The request runs on the io scheduler, and its result is handled on the main thread.
        addDisposable(ApiProvider.momentApi().publish(topic_id, content, mediaPicUrls, mediaVideoUrl, video_url, address, longitude, latitude, mediaId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SendSuccessAction(this), SendFailureAction(this)))
    }

    override fun onPause() {
        super.onPause()
        // Keeps the keyboard from staying open while another screen is in front.
        hideSoftInputOnLayout()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Opens the keyboard on the text field once layout is ready; a null service is skipped.
        val ime = ContextCompat.getSystemService(baseActivity, InputMethodManager::class.java)
        ime?.showSoftInput(momentEdit, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_PICK_MEDIA -> {
                if (data != null) {
                    // Both the paths and the media type come from the picker's result intent.
                    val paths = PickerResult.getPaths(data)
                    val type = PickerResult.getMediaType(data)
                    momentSendViewModel.setMedia(paths, type)
                }
            }
            REQUEST_PICK_LOCATION -> {
                if (data != null) {
                    // A missing "data" extra yields null, which drops any earlier POI and falls
                    // back to the current fix.
                    selectItem = data.getParcelableExtra("data")
                    momentAddress.text = selectItem?.title
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbarBack -> onBackPressed()
            R.id.toolbarSend -> {
                // Disabled before sending so repeated taps do not start another publish request.
                toolbarSend.isClickable = false
                sendMoment()
            }
            R.id.momentAddress, R.id.momentAddressLl -> {
                // Location permissions are requested first; PermissionSuccessAction handles the
                // grant.
                addDisposable(requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION))
                    .subscribe(PermissionSuccessAction(this), PermissionFailureAction))
            }
        }
    }

    /**
     * Gets a fresh fix, and LocationSelectedAction handles the result.
     */
    internal fun startSelectLocation() {
        addDisposable(LocationClient.instance.locate()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LocationSelectedAction(this), LocationSelectedFailure))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        momentSendViewModel.cancel()
    }

    /**
     * Returns none for a null list, an empty list or an empty first path; otherwise only
     * pathList[0] is tested, so a mixed list takes the kind of its first entry.
     */
    private fun getMimeType(pathList: List<String>?): Set<MimeType> {
        return if (pathList != null && pathList.isNotEmpty() && pathList[0].isNotEmpty()) {
            val path = pathList[0]
            if (MediaTypes.isVideo(path)) {
                MimeType.video()
            } else {
                MimeType.image()
            }
        } else {
            MimeType.none()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        momentSendViewModel.cancel()
    }

    companion object {
        const val MAX_TEXT_LENGTH = 140
        /**
         * Matched against requestCode in onActivityResult.
         */
        const val REQUEST_PICK_MEDIA = 1
        const val REQUEST_PICK_LOCATION = 2
    }
}
