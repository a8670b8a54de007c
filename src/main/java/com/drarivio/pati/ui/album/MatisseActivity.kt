/*
 * Lets the user pick media from device albums, or take a photo or video, optionally crop one
 * image, then uploads the chosen files through OssManager and finishes with both local paths and
 * uploaded URLs. onCreate fills the SelectionSpec singleton from the intent and starts album
 * loading. onAlbumLoad feeds the spinner adapter and shows a MediaSelectionFragment for the
 * current album, and selection changes come back through onUpdate. Every route (send button,
 * preview apply, system camera, in-app camera, crop) ends by filling selectedPaths, resetting
 * selectedUrls, showing loading and calling uploadSendMoment. onSuccess then collects one result
 * per file and finishes with RESULT_OK once the counts match.
 */
package com.drarivio.pati.ui.album

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseActivity
import com.drarivio.pati.model.OssUploadBean
import com.drarivio.pati.model.album.Album
import com.drarivio.pati.model.album.AlbumResBean
import com.drarivio.pati.model.album.Item
import com.drarivio.pati.model.album.SelectedItemCollection
import com.drarivio.pati.ui.album.widget.IncapableDialog
import com.drarivio.pati.ui.cameralibrary.CameraActivity
import com.drarivio.pati.ui.cameralibrary.CameraInterface
import com.drarivio.pati.ui.cameralibrary.JCameraView
import com.drarivio.pati.utils.OssManager
import app.core.base.ui.album.AlbumCursorAdapter
import app.core.base.ui.album.SelectionSpec
import app.core.base.ui.album.SizeUtils
import app.core.base.ui.album.utils.CaptureManager
import app.core.base.ui.album.utils.MediaPathUtils
import app.core.base.ui.album.widget.AlbumSpinner
import lib.shared.core.ui.selector.MediaPickerLauncher
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils
import logging.core.Logger
import java.io.File

/**
 * 自定义Album Activity
 */
class MatisseActivity : BaseActivity(), AlbumCollection.AlbumCallbacks,
    AdapterView.OnItemSelectedListener, MediaSelectionFragment.SelectionProvider, View.OnClickListener,
    AlbumMediaAdapter.CheckStateListener, AlbumMediaAdapter.OnMediaClickListener, AlbumMediaAdapter.OnPhotoCapture,
    OssManager.OnCompletedCallback {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    companion object {
        const val REQUEST_PREVIEW = 23  //预览图片
        const val REQUEST_CAPTURE = 24  //拍照(调用系统相机)
        const val REQUEST_CAMERA = 25   //相机
        const val REQUEST_CROP = 26     //裁剪

        /**
         * Bundle key under which originalEnabled is saved in onSaveInstanceState and read back in
         * onCreate.
         */
        const val CHECK_STATE_KEY = "checkState"

        /**
         * Result intent keys: uploaded URLs go under EXTRA_RESULT_SELECTION_PATH, and local paths
         * (or, for a video, a snapshot URL) go under EXTRA_RESULT_SELECTION. Both are set in
         * onSuccess.
         */
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"
        const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"
        const val EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable"
    }

    private var containerLayout: FrameLayout? = null // 存放相册内容的容器
    private var sendButton: TextView? = null // 发送按钮
    /**
     * Built at field init with this activity, but its saved state is restored only by
     * selectedItems.onCreate in onCreate.
     */
    private val selectedItems = SelectedItemCollection(this) // 已选择的媒资

    private var cursorAdapter: AlbumCursorAdapter? = null // 下拉框列表适配器

    private lateinit var albumCollection: AlbumCollection
    private var selectionBar: AlbumSpinner? = null // 相册下拉框

    private lateinit var selectionSpec: SelectionSpec
    private var captureManager: CaptureManager? = null
    /**
     * Restored from saved state, sent to and read back from the preview screen, and returned in
     * the final result.
     */
    private var originalEnabled = false // 原图是否启用

    /**
     * Output file of the current crop. startCrop sets it and the REQUEST_CROP result reads it, so
     * it must survive between those two steps.
     */
    var photoFile: File? = null // 当前使用的照片文件
    /**
     * Assigned before every upload. onSuccess compares its size with selectedUrls to know when the
     * whole batch is done.
     */
    lateinit var selectedPaths: ArrayList<String> // 拍照或选择的照片
    /**
     * Reset to empty before each upload so that only results of the current batch are counted.
     */
    lateinit var selectedUrls: ArrayList<OssUploadBean> // 相册选择已上传的路径

    /**
     * The spec must be filled from the intent before setTheme. setTheme must run before
     * super.onCreate so the chosen theme applies to the views inflated afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        selectionSpec = SelectionSpec.getInstance()
        MediaPickerLauncher.applyTo(selectionSpec, intent)

        setTheme(selectionSpec.themeResId)
        super.onCreate(savedInstanceState)

        // Leaves with RESULT_CANCELED before any layout is set, so albumCollection stays
        // uninitialized on this path.
        if (!selectionSpec.isSelectionSupported) {  //判断是否支持选择图片
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        setContentView(R.layout.activity_matisse)
        val toolbar = findViewById<ConstraintLayout>(R.id.toolbar)
        val layoutParams = toolbar.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the toolbar down by the status bar height.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight()
        if (selectionSpec.hasOrientation) {
            requestedOrientation = selectionSpec.screenOrientation
        }

        // CaptureManager serves both system-camera capture and createImageFile in startCrop. A
        // missing capture strategy is treated as a fatal setup error.
        if (selectionSpec.isImageCaptureEnabled || selectionSpec.isCropEnabled) {   //拍照或裁剪图片
            captureManager = CaptureManager(this)
            if (selectionSpec.captureStrategy == null) {
                throw RuntimeException("Don't forget to set CaptureStrategy.")
            } else {
                captureManager?.setCaptureStrategy(selectionSpec.captureStrategy)
            }
        }

        sendButton = findViewById(R.id.toolbarSend)
        // In single selection the send button gets no listener; updateSendButton also hides it.
        if (!selectionSpec.isSingleSelection) {
            sendButton?.setOnClickListener(this)
        }

        findViewById<ImageView>(R.id.toolbarBack).setOnClickListener(this)

        containerLayout = findViewById(R.id.container)
        // Selection is restored before updateSendButton so the label shows the restored count.
        selectedItems.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            originalEnabled = savedInstanceState.getBoolean(CHECK_STATE_KEY)
        }
        updateSendButton()

        cursorAdapter = AlbumCursorAdapter(this, null, false)
        selectionBar = AlbumSpinner(this)
        selectionBar?.setOnItemSelectedListener(this)
        val albumsSpinner = findViewById<View>(R.id.divider)
        selectionBar?.setDivider(albumsSpinner)
        selectionBar?.setAdapter(cursorAdapter)
        val selectedTextView = findViewById<TextView>(R.id.selected_title)
        selectionBar?.setSelectedTitle(selectedTextView)

        albumCollection = AlbumCollection()
        albumCollection.onCreate(this, this)
        // State is restored before loadAlbums so getCurrentSelection returns the saved album index
        // when the cursor arrives.
        albumCollection.onRestoreInstanceState(savedInstanceState)
        albumCollection.loadAlbums()

        // Registers for the onSuccess and onFailure upload callbacks; onDestroy unregisters them.
        OssManager.instance.registerCallback(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_album_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // onCreate can return early before albumCollection is assigned. This check avoids touching
        // an uninitialized lateinit.
        if (hasAlbumCollection()) {
            albumCollection.onDestroy()
        }
        // Clears the listeners held by the SelectionSpec singleton so they are not called after
        // this activity is gone.
        selectionSpec.onSelectedListener = null
        selectionSpec.onCheckedListener = null

        OssManager.instance.unregisterCallback(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedItems.onSaveInstanceState(outState)
        albumCollection.onSaveInstanceState(outState)
        outState.putBoolean(CHECK_STATE_KEY, originalEnabled)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    /**
     * The adapter takes the cursor at once. Picking the album and showing the fragment is posted
     * to the main looper, so it runs after this callback returns.
     */
    override fun onAlbumLoad(cursor: Cursor) {
        cursorAdapter?.swapCursor(cursor)
        Handler(Looper.getMainLooper()).post { onAlbumCursorReady(cursor) }
    }

    override fun onAlbumReset() {
        // Drops the adapter's cursor when the album loader resets.
        cursorAdapter?.swapCursor(null)
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Remembers the spinner position and moves the cursor to that row, so Album.valueOf reads
        // the chosen album. When capture is enabled, the "all" album gets one extra count for the
        // capture cell.
        albumCollection.setStateCurrentSelection(position)
        cursorAdapter?.cursor?.moveToPosition(position)
        val album = Album.valueOf(cursorAdapter?.cursor)
        if (album != null && album.isAll && SelectionSpec.getInstance().isImageCaptureEnabled) {
            album.addCaptureCount()
        }
        showAlbumFragment(album)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Refreshes the send label, then passes the current selection as URIs and as strings to the
     * spec's listener, if one is set.
     */
    override fun onUpdate() {  //顶部的已选择数量更新
        updateSendButton()
        if (selectionSpec.onSelectedListener != null) {
            selectionSpec.onSelectedListener!!.onSelected(selectedItems.asListOfUri(), selectedItems.asListOfString())
        }
    }

    override fun onMediaClick(
        album: Album?,
        item: Item?,
        adapterPosition: Int
    ) {    //点击图片item跳转预览
        val intent = Intent(this, AlbumPreviewActivity::class.java)
        intent.putExtra("extra_album", album)
        intent.putExtra("extra_item", item)
        // The current selection goes along as a bundle so the preview starts with the same items
        // checked. The outcome returns under REQUEST_PREVIEW.
        intent.putExtra("extra_default_bundle", selectedItems.dataWithBundle) //默认选择图片需要传入
        intent.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, originalEnabled)

        startActivityForResult(intent, REQUEST_PREVIEW)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.toolbarSend) {
            // With crop enabled, only the first selected file is cropped; otherwise every selected
            // path is uploaded. An empty selection only shows a toast.
            selectedPaths = selectedItems.asListOfString() as ArrayList<String>
            if (selectedPaths.size > 0) {   //图片大于0
                if (selectionSpec.isCropEnabled) {  //裁剪
                    val photoUri: Uri? = MediaPathUtils.getUriForFile(this, File(selectedPaths[0]))
                    // If getUriForFile returns null, nothing happens and no loading is shown.
                    if (photoUri != null) {
                        startCrop(photoUri)
                    }
                } else {
                    selectedUrls = arrayListOf()
                    showLoading()
                    OssManager.instance.uploadSendMoment(selectedPaths)
                }
            } else {
                val text = resources.getString(R.string.matisse_min_select)
                ToastUtils.show(text)
            }
        } else if (v.id == R.id.toolbarBack) {
            onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun provideSelectedItemCollection(): SelectedItemCollection {
        return selectedItems
    }

    /**
     * A null album does nothing. An empty "all" album hides the container instead of showing an
     * empty grid. The fragment tag is the class simple name, which onActivityResult uses to find
     * the fragment again. commitAllowingStateLoss keeps the commit from throwing if state was
     * already saved.
     */
    private fun showAlbumFragment(album: Album?) {
        if (album != null) {
            if (album.isAll && album.isEmpty) {
                containerLayout?.visibility = View.GONE
            } else {
                containerLayout?.visibility = View.VISIBLE
                val fragment: Fragment = MediaSelectionFragment.newInstance(album)
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container, fragment,
                        MediaSelectionFragment::class.java.simpleName
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    fun hasAlbumCollection(): Boolean {
        // Public check used by onDestroy, since onCreate may exit before the lateinit is set.
        return ::albumCollection.isInitialized
    }

    private fun openCamera() {
        // Defaults to both photo and video buttons. Image-only is tested first, so if both flags
        // are set, photo-only wins. The camera result returns under REQUEST_CAMERA.
        var buttonState = JCameraView.buttonStateBoth()
        if (SelectionSpec.getInstance().isImageOnly) {
            buttonState = JCameraView.buttonStateOnlyPhoto()
        } else if (SelectionSpec.getInstance().isVideoOnly) {
            buttonState = JCameraView.buttonStateOnlyVideo()
        }
        CameraActivity.start(this, buttonState, false, REQUEST_CAMERA)
    }

    override fun capture() {
        // The without-permission flag goes straight to the system camera via captureManager
        // (REQUEST_CAPTURE). Otherwise, only the denied permissions among CAMERA and RECORD_AUDIO
        // are requested before the in-app camera opens.
        if (selectionSpec.isCaptureWithoutPermission) {
            captureManager?.dispatchCapture(this, REQUEST_CAPTURE)
        } else {    //申请权限
            var deniedPermissions = mutableListOf<String>()
            for (permission in arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                val status = PermissionChecker.checkSelfPermission(this, permission)
                if (status != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission)
                }
            }

            if (deniedPermissions.isNotEmpty()) {
                val array = deniedPermissions.toTypedArray()
                // The error handler is empty, so a refused permission just leaves the camera
                // closed.
                addDisposable(secondPermission(array).subscribe({
                    openCamera()    //申请成功
                }, {
                    //失败
                }))
            } else {
                openCamera()
            }
        }
    }

    private fun updateSendButton() {
        // Example: no items gives a disabled button with the plain confirm text; 3 items gives an
        // enabled button whose button_sure text is formatted with 3.
        if (selectionSpec.isSingleSelection) {
            sendButton?.visibility = View.INVISIBLE
        } else {
            sendButton?.visibility = View.VISIBLE
            val count = selectedItems.count()
            if (count == 0) {
                sendButton?.isEnabled = false
                sendButton?.text = getString(R.string.confirm)
            } else {
                sendButton?.isEnabled = true
                sendButton?.text = getString(R.string.button_sure, count)
            }
        }
    }

    //弹出原图超过提示
    private fun showOriginalSizeError() {
        val imagesOversize = countOversizedImages()
        if (imagesOversize > 0 && originalEnabled) {
            val errorMessage = getString(
                R.string.error_over_original_size,
                selectionSpec.originalMaxSize
            )
            IncapableDialog.newInstance("", errorMessage)
                .show(supportFragmentManager, IncapableDialog::class.java.name)

            originalEnabled = false
        }
    }

    private fun countOversizedImages(): Int {
        var count = 0
        val selectedCount = selectedItems.count()
        for (i in 0 until selectedCount) {
            val item = selectedItems.asList()[i]

            if (item.isImage) {
                val size = SizeUtils.toMegabytes(item.size)
                if (size > selectionSpec.originalMaxSize) {
                    count++
                }
            }
        }
        return count
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel from any request hides loading and returns. This also covers a cancelled crop
        // after loading was already shown.
        if (resultCode == Activity.RESULT_CANCELED) {
            hideLoading()
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Reads the selection bundle and the original flag. If the preview asked to apply,
                // each item's content URI becomes a path, items with a null URI are skipped, and
                // the files are uploaded or cropped. Otherwise the selection is copied back and
                // the grid refreshed.
                REQUEST_PREVIEW -> {
                    val result = data?.getBundleExtra("extra_result_bundle")
                    val selected = result?.getParcelableArrayList<Item>(SelectedItemCollection.STATE_SELECTION)
                    originalEnabled = data?.getBooleanExtra(EXTRA_RESULT_ORIGINAL_ENABLE, false)?: false
                    val collectionType = result?.getInt(
                        SelectedItemCollection.STATE_COLLECTION_TYPE,
                        SelectedItemCollection.COLLECTION_UNDEFINED
                    )
                    if (data?.getBooleanExtra("extra_result_apply", false) == true) {
                        Intent()
                        val uris = ArrayList<Uri?>()
                        val paths = ArrayList<String>()
                        if (selected != null) {
                            for (i in selected) {
                                val uri = i.contentUri
                                if (uri != null) {
                                    uris.add(uri)
                                    val path: String = MediaPathUtils.getPath(this, uri)
                                    paths.add(path)
                                }
                            }
                        }

                        selectedPaths = paths
                        selectedUrls = arrayListOf()
                        showLoading()
                        // Crops only in single, image-only mode, using the first URI. Loading was
                        // already shown before the crop starts.
                        if (selectionSpec.isCropEnabled && selectionSpec.isSingleSelection && selectionSpec.isImageOnly) {
                            val input = uris[0]
                            if (input != null) {
                                startCrop(input)
                            }
                        } else {
                            OssManager.instance.uploadSendMoment(paths)
                        }
                        return
                    }
                    // The selection is overwritten only when both the list and its collection type
                    // came back.
                    if (selected != null && collectionType != null) {
                        selectedItems.overwrite(selected, collectionType)
                    }
                    // Found by the tag set in showAlbumFragment, so the grid redraws its checked
                    // state after preview edits.
                    val mediaSelectionFragment = supportFragmentManager.findFragmentByTag(MediaSelectionFragment::class.java.simpleName)
                    if (mediaSelectionFragment is MediaSelectionFragment) {
                        mediaSelectionFragment.refreshMediaGrid()
                    }
                    updateSendButton()
                }
                REQUEST_CAPTURE -> {
                    // URI and path come from captureManager's last capture. With crop enabled the
                    // URI is cropped; otherwise the single path is uploaded.
                    val photoUri = captureManager?.currentPhotoUri
                    val photoPath = captureManager?.currentPhotoPath
                    MediaPathUtils.getUriForFile(this, File(photoPath!!))
                    if (selectionSpec.isCropEnabled) {
                        if (photoUri != null) {
                            startCrop(photoUri)
                        }
                    } else {
                        val uris = ArrayList<Uri>()
                        if (photoUri != null) uris.add(photoUri)
                        val paths = ArrayList<String>()
                        if (photoPath != null) paths.add(photoPath)
                        selectedPaths = paths
                        selectedUrls = arrayListOf()
                        showLoading()

                        OssManager.instance.uploadSendMoment(selectedPaths)
                    }
                }
                REQUEST_CAMERA -> {
                    // The in-app camera returns a JSON list in the "path" extra; without it
                    // nothing happens. AlbumResListType supplies the generic list type Gson needs.
                    val path = data?.getStringExtra("path") ?: return
                    val gson = Gson()
                    val list = gson.fromJson<ArrayList<AlbumResBean>>(path, AlbumResListType().type)
                    var paths = arrayListOf<String>()
                    // An empty first videoPath means images: every imagePath is collected and,
                    // with crop enabled, only the first is cropped. Otherwise only the first
                    // entry's video path is uploaded.
                    if (list[0].videoPath.isNullOrEmpty()) {    //图片
                        list.forEach {
                            paths.add(it.imagePath!!)
                        }
                        if (selectionSpec.isCropEnabled) {    //裁剪
                            val uri = MediaPathUtils.getUriForFile(this, File(paths[0]))
                            startCrop(uri!!)
                            return
                        }
                    } else {
                        paths.add(list[0].videoPath!!)
                    }
                    selectedPaths = paths
                    selectedUrls = arrayListOf()
                    showLoading()
                    OssManager.instance.uploadSendMoment(selectedPaths)
                }
                REQUEST_CROP -> {
                    // The cropped image was written to photoFile by startCrop; without it nothing
                    // happens. Its path becomes a one-entry list that is uploaded as a single
                    // file.
                    val uri = Uri.fromFile(photoFile ?: return)
                    val path = MediaPathUtils.getPath(this, uri)
                    val list = arrayListOf<AlbumResBean>()
                    list.add(AlbumResBean(path, "", -1, CameraInterface.getInstance().duration))

                    var paths = arrayListOf<String>()
                    if (list[0].videoPath.isNullOrEmpty()) {
                        list.forEach {
                            paths.add(it.imagePath!!)
                        }
                    } else {
                        paths.add(list[0].videoPath!!)
                    }
                    selectedPaths = paths
                    selectedUrls = arrayListOf()
                    showLoading()
                    OssManager.instance.uploadSendMoment(selectedPaths)
                }
            }
        }
    }

    //裁剪图片
    private fun startCrop(uri: Uri) {
        // captureManager exists only when capture or crop is enabled; otherwise file is null and
        // no crop starts. The extras ask for a 500 by 500 JPEG written to the output file instead
        // of returned as data, with aspect values that differ by manufacturer.
        val file = captureManager?.createImageFile()
        photoFile = file
        if (file != null) {
            val intent = Intent("com.android.camera.action.CROP")
            intent.putExtra("crop", "true")
            intent.putExtra("scale", true)
            if (Build.MANUFACTURER == "HUAWEI") {
                intent.putExtra("aspectX", 9998)
                intent.putExtra("aspectY", 9999)
            } else {
                intent.putExtra("aspectX", 1)
                intent.putExtra("aspectY", 1)
            }
            intent.putExtra("outputX", 500)
            intent.putExtra("outputY", 500)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.putExtra("return-data", false)
            intent.setDataAndType(uri, "image/*")
            // On API 24 and above, read access to the input URI is granted to the crop app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
                Logger.tag("devlog").debug("input = $uri, outPut = " + Uri.fromFile(file))
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            }
            // If launching fails, for example when no app handles the crop action, the upload
            // error toast is shown and loading is hidden.
            try {
                startActivityForResult(intent, REQUEST_CROP)
            } catch (e: Exception) {
                showUploadError(null, this)
                return
            }
        }
    }

    private fun onAlbumCursorReady(c: Cursor) {
        // Moves the cursor to the restored selection and syncs the spinner to it, then builds and
        // shows the album the same way onItemSelected does.
        c.moveToPosition(albumCollection.getCurrentSelection())
        selectionBar?.selectAlbum(this, albumCollection.getCurrentSelection())
        val album = Album.valueOf(c)
        if (album != null && album.isAll && SelectionSpec.getInstance().isImageCaptureEnabled) {
            album.addCaptureCount()
        }
        showAlbumFragment(album)
    }

    /**
     * Called once per uploaded file with its index. The batch is complete only when the collected
     * results equal the number of paths. Example: 3 paths finishing in order 2, 0, 1 are sorted
     * back to 0, 1, 2.
     */
    override fun onSuccess(sort: Int, path: String?) {
        if (path != null) {
            selectedUrls.add(OssUploadBean(path, sort))
        }
        if (selectedUrls.size == selectedPaths.size) {
            hideLoading()
            // 按上传序号排序
            if (selectedUrls.size > 1) {
                selectedUrls.sortWith(SortComparator())
            }
            val urls = ArrayList<String>()
            for (bean in selectedUrls) {
                val url = bean.path ?: continue
                urls.add(url)
            }
            val intent = Intent()
            intent.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, urls)
            // If the first upload is a video, selectedPaths[0] is replaced by the uploaded URL
            // with a snapshot query appended, so the caller gets an image for it.
            if (MediaPathUtils.isVideo(urls[0])) {
                selectedPaths[0] = urls[0] + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast,ar_auto"
            }
            intent.putStringArrayListExtra(EXTRA_RESULT_SELECTION, selectedPaths)
            intent.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, originalEnabled)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onFailure(sort: Int, errMsg: String?) {
        // Posted to the UI thread. It shows errMsg, or the default matisse_upload_fail text when
        // errMsg is null, and hides loading.
        runOnUiThread { showUploadError(errMsg, this) }
    }

    private fun showUploadError(errMsg: String?, activity: MatisseActivity) {
        val msg = errMsg ?: activity.getString(R.string.matisse_upload_fail)
        ToastUtils.show(msg)
        activity.hideLoading()
    }

}
