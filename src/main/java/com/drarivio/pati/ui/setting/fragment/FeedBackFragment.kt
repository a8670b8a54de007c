/*
 * Feedback screen where the user types text and an optional phone number, picks images into a
 * three-column grid, and sends them. The view model owns the image path list, and its LiveData
 * drives the adapter, which always gets an extra "ADD" tile at the end. Tapping that tile opens
 * the picker, whose result comes back through onActivityResult into the view model. Tapping an
 * image previews it, and tapping its remove control deletes it. Send checks the input, uploads
 * through the API client and navigates back on success.
 */
package com.drarivio.pati.ui.setting.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.core.net.api.ApiClient
import com.drarivio.pati.storage.cache.AppPreferences
import lib.common.view.ext.dpToPx
import app.shared.core.media.picker.FileProviderConfig
import app.shared.core.media.picker.PictureMimeType
import app.shared.core.media.picker.PictureSelector
import app.shared.core.media.picker.engine.DefaultImageEngine
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.FragmentFeedbackBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.ui.album.PreviewPhotoActivity
import app.core.base.ui.album.SelectionSpec.OnCheckedListener
import app.core.base.ui.album.SelectionSpec.OnSelectedListener
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers

class FeedBackFragment : BaseStatsFragment<FragmentFeedbackBinding>() {

    private val viewModel by viewModels<FeedBackViewModel>()

    lateinit var adapter: FeedSendAdapter

    lateinit var imgPathList: List<String>

    /**
     * The "ADD" string is the tile appended by the LiveData observer; any other data is an image
     * path, so the tapped view's id decides between preview and removal.
     */
    private val itemClickListener = object : ItemClickListener<String> {
        override fun onItemClick(v: View, position: Int, data: String) {

            when (data) {
                "ADD" -> {
                    // The selectable count is 3 - size + 1 of the view model's list, so with two
                    // paths stored it allows 2 more. Chosen images arrive in onActivityResult
                    // under REQUEST_PICK_IMAGE, not through the no-op listeners.
                    PictureSelector.from(this@FeedBackFragment)
                        .choose(PictureMimeType.ofImage(), true)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(
                            FileProviderConfig(
                                true,
                                "com.drarivio.qmpd.fileProvider",
                                "test"
                            )
                        )
                        .maxSelectable(3 - viewModel.getFeedSendListData().size + 1, 1)
                        .restrictOrientation(1)
                        .thumbnailScale(0.85f)
                        .imageEngine(DefaultImageEngine())
                        .setOnSelectedListener(
                            object : OnSelectedListener {
                                override fun onSelected(uriList: List<Uri>, pathList: List<String>) = Unit
                            }
                        )
                        .originalEnable(true)
                        .maxOriginalSize(30)
                        .autoHideToolbarOnSingleTap(true)
                        .setOnCheckedListener(
                            object : OnCheckedListener {
                                override fun onCheck(isChecked: Boolean) = Unit
                            }
                        )
                        .forResult(REQUEST_PICK_IMAGE)
                }

                else -> {
                    when (v.id) {
                        R.id.momentImgItem -> {
                            // adapter.getItems() includes the trailing "ADD" entry, so position
                            // indexes the same list the grid shows.
                            PreviewPhotoActivity.startPreview(
                                context!!,
                                adapter.getItems()!!,
                                position
                            )
                            ToastUtils.show(position.toString())
                        }

                        R.id.momentRemove -> {
                            viewModel.removeItem(position)
                        }
                    }
                }
            }
        }

    }

    /**
     * Both feedback text and at least one non-empty image path are required; otherwise the
     * returned Completable shows a toast and fails without any network call. The request runs on
     * the io scheduler, and its completion is delivered on the main thread with the response value
     * dropped.
     */
    private fun buildSendObservable(): Completable {
        val feedBack = binding.feedbackEdit.text.toString().trim()
        val phoneNumber = binding.phoneEdit.text.toString().trim()

        val imageList = viewModel.getFeedSendListData()
            .filter { it.isNotEmpty() }

        if (feedBack.isEmpty() || imageList.isEmpty()) {
            return Completable.create { emitter ->
                ToastUtils.show(if (feedBack.isEmpty()) "请填写内容" else "请选择图片")
                emitter.onError(CompositeException())
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        }

        return ApiClient.patiApi.sendFeedBack(feedBack, phoneNumber, imageList).ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun FragmentFeedbackBinding.initBinding(savedInstanceState: Bundle?) {
        // Pushes the toolbar below the status bar; the cast assumes the toolbar's parent is a
        // ConstraintLayout.
        toolbar.layoutParams.apply {
            (this as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.getStatusBarHeight()
        }
        val gridLayoutManager = GridLayoutManager(context, 3)
        rv.apply {
            this.layoutManager = gridLayoutManager
        }
        val screenWidth = resources.displayMetrics.widthPixels
        val dividerSpace = root.context.dpToPx(8.7f)
        val bottomMargin = root.context.dpToPx(6f)

        // Spacing for the three-column grid; the last row gets no bottom offset
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The column comes from position modulo spanCount. With dividerSpace of 26px, the
                // first column gets right 26, the middle gets 13 on each side and the last gets
                // left 26, so each gap between tiles totals 39px. A detached view yields -1, which
                // falls into the middle branch.
                val position = parent.getChildAdapterPosition(view)
                if (position % gridLayoutManager.spanCount == 0) {
                    outRect.left = 0
                    outRect.right = dividerSpace
                } else if (position % gridLayoutManager.spanCount == 2) {
                    outRect.left = dividerSpace
                } else {
                    outRect.left = dividerSpace / 2
                    outRect.right = dividerSpace / 2
                }
                // The bottom offset stops at index lastIndex - spanCount + 1. With 5 items
                // (lastIndex 4), positions 0 and 1 get bottomMargin and positions 2 to 4 get 0.
                outRect.bottom =
                    if (position < this@FeedBackFragment.adapter.getItems()!!.lastIndex - gridLayoutManager.spanCount + 1) {
                        bottomMargin
                    } else 0
            }
        })
        adapter = FeedSendAdapter(null, itemClickListener)
        rv.adapter = adapter

        // Builds a fresh list each time: the stored paths, then the "ADD" tile, then removal of
        // the first empty string if one is present.
        viewModel.getFeedSendLiveData().observe(viewLifecycleOwner) { imagePaths ->
            val newList = mutableListOf<String>().apply {
                if (!imagePaths.isNullOrEmpty()) {
                    addAll(imagePaths)
                }
                add("ADD")
                remove("")
            }
            adapter.setData(newList)
        }
        toolbarBack.setOnClickListener {
            navigateBack()
        }
        toolbarSend.setOnClickListener {
            // A refusal has shown its toast already; it only keeps the page open.
            buildSendObservable().subscribe({
                navigateBack()
            }, {})
        }

        // Without a system config the description row is hidden; with one, its text is
        // feedBackPageDesc.
        AppPreferences.getSysConfig()?.also {
            userGroup.text = it.feedBackPageDesc
        } ?: run { userGroup.visibility = View.GONE }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick for REQUEST_PICK_IMAGE with data reaches the view model; a
        // cancelled picker leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                val selectImgPathList = PictureSelector.obtainResult(data)
                imgPathList = PictureSelector.obtainPathResult(data)
                viewModel.addItems(selectImgPathList)
            }
        }
    }

    override fun onFragmentCleanup() = Unit

    companion object {

        const val REQUEST_PICK_IMAGE = 1

        /**
         * One lazily created instance, shared by every caller once first read.
         */
        val instance: FeedBackFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FeedBackFragment()
        }

    }

}
