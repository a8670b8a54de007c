/*
 * Reads the newest JPEG and MP4 entries in the device media store whose path lies under a DCIM
 * avatar folder, and turns them into MediaBean objects. startPhoto and startPhoto4App merge the
 * image and video lists, sort them newest first and open a viewer at the first path.
 * getLatestPhoto compares the newest photo with getLastVideo and passes the newer one on as JSON.
 * Every query skips rows whose file is missing on disk, and no state is kept between calls.
 */
package com.drarivio.pati.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.google.gson.Gson
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.model.MediaBean
import com.drarivio.pati.ui.album.PreviewPhotoActivity
import com.drarivio.unitylib.ImageSelectorCallback

import app.common.base.data.repository.UnityRepository
import app.common.base.util.MediaScanUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import logging.core.Logger

import java.io.File

import javax.inject.Inject

/**
 * Unity ViewModel
 */
@HiltViewModel
class UnityViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val repository: UnityRepository
) :
    BaseViewModel() {

    @SuppressLint("Range")
    fun getLastPhotoList(): ArrayList<MediaBean> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.DISPLAY_NAME
        )
        // The two ? placeholders are bound from selArgs in order: first the MIME type, then the
        // LIKE pattern, whose % wildcards match any path containing /DCIM/avatar.
        val selString = MediaStore.MediaColumns.MIME_TYPE + "=? And " +
                MediaStore.MediaColumns.DATA + " like " + "? "
        val selArgs = arrayOf("image/jpeg", "%/DCIM/avatar%")
        val cursorPhoto: Cursor? =
            context.contentResolver.query(
                uri,
                columns,
                selString,
                selArgs,
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc"
            )
        val list = arrayListOf<MediaBean>()
        if (cursorPhoto != null) {
            while (cursorPhoto.moveToNext()) {
                val path =
                    cursorPhoto.getString(cursorPhoto.getColumnIndex(MediaStore.MediaColumns.DATA))
                val time = File(path).lastModified()
                if (time > 0) {
                    list.add(MediaBean(0, "file://$path", null, 0, 0L, "", time))
                }
                if (list.size > 50) {
                    break
                }
            }
            cursorPhoto.close()
        }
        return list
    }

    @SuppressLint("Range")
    fun getLastPhotoVideoList(): ArrayList<MediaBean> {
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.DISPLAY_NAME
        )
        val selString = MediaStore.MediaColumns.MIME_TYPE + "=? And " +
                MediaStore.MediaColumns.DATA + " like " + "? "
        val selArgs = arrayOf("video/mp4", "%/DCIM/avatar%")
        val cursorPhoto: Cursor? =
            context.contentResolver.query(
                uri,
                columns,
                selString,
                selArgs,
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc"
            )
        val list = arrayListOf<MediaBean>()
        if (cursorPhoto != null) {
            while (cursorPhoto.moveToNext()) {
                val path =
                    cursorPhoto.getString(cursorPhoto.getColumnIndex(MediaStore.MediaColumns.DATA))
                val time = File(path).lastModified()
                if (time > 0) {
                    list.add(MediaBean(0, "file://$path", null, 0, 0L, "", time))
                }
                if (list.size > 50) {
                    break
                }
            }
            cursorPhoto.close()
        }
        return list
    }

    /**
     * Returns a bean for the single newest avatar MP4, or null when there is none or its file is
     * missing. The break makes the while loop run at most once, so it acts as an if on
     * moveToFirst().
     */
    @SuppressLint("Range")
    fun getLastVideo(): MediaBean? {
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_MODIFIED
        )
        val selString = MediaStore.MediaColumns.MIME_TYPE + "=? And " +
                MediaStore.MediaColumns.DATA + " like " + "? "
        val selArgs = arrayOf("video/mp4", "%/DCIM/avatar%")
        val contentResolver = context.contentResolver
        val cursorVideo = contentResolver.query(
            uri, columns, selString, selArgs, MediaStore.Video.Media.DATE_MODIFIED + " desc"
        )
        var vBean: MediaBean? = null
        if (cursorVideo != null) {
            while (cursorVideo.moveToFirst()) {
                val id =
                    cursorVideo.getInt(cursorVideo.getColumnIndex(MediaStore.Video.Media._ID))
                val path =
                    cursorVideo.getString(cursorVideo.getColumnIndex(MediaStore.Video.Media.DATA))
                val duration =
                    cursorVideo.getInt(cursorVideo.getColumnIndex(MediaStore.Video.Media.DURATION))
                // Size is in KiB by integer division, e.g. 5,242,880 bytes gives 5120.
                val size =
                    cursorVideo.getLong(cursorVideo.getColumnIndex(MediaStore.Video.Media.SIZE)) / 1024
                val time = File(path).lastModified()
                // A negative stored size falls back to the file's own length, also divided by
                // 1024.
                val s = if (size < 0) File(path).length() / 1024 else size
                val name =
                    cursorVideo.getString(cursorVideo.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                MediaStore.Video.Thumbnails.getThumbnail(
                    contentResolver,
                    id.toLong(),
                    MediaStore.Video.Thumbnails.MICRO_KIND,
                    null
                )
                // Look up the stored thumbnail path of the video
                val thumbCursor: Cursor? = contentResolver.query(
                    MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    arrayOf(
                        MediaStore.Video.Thumbnails._ID,
                        MediaStore.Video.Thumbnails.DATA
                    ),
                    MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                    arrayOf(id.toString()),
                    null
                )
                // When several thumbnail rows match, the last one read wins. When none match,
                // tPath keeps its initial value.
                var tPath = ""
                if (thumbCursor != null) {
                    while (thumbCursor.moveToNext()) {
                        tPath =
                            thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA))
                    }
                    thumbCursor.close()
                }
                if (time > 0) {
                    vBean = MediaBean(1, path, tPath, duration, s, name, time)
                }
                break
            }
            cursorVideo.close()
        }
        return vBean
    }

    /**
     * Returns JSON for whichever is newer, the latest avatar JPEG or getLastVideo(), or null when
     * neither exists.
     */
    @SuppressLint("Range")
    fun getLatestPhoto(): String? {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.DISPLAY_NAME
        )
        val selString = MediaStore.MediaColumns.MIME_TYPE + "=? And " +
                MediaStore.MediaColumns.DATA + " like " + "? "
        val selArgs = arrayOf("image/jpeg", "%/DCIM/avatar%")
        val cursorPhoto = context.contentResolver
            .query(
                uri, columns, selString, selArgs, MediaStore.Images.ImageColumns.DATE_MODIFIED
                        + " desc"
            )
        var bean: MediaBean? = null
        if (cursorPhoto != null) {
            while (cursorPhoto.moveToFirst()) {
                val path =
                    cursorPhoto.getString(cursorPhoto.getColumnIndex(MediaStore.MediaColumns.DATA))
                // Size is in KiB from an Int column, e.g. 204,800 bytes gives 200.
                val size =
                    cursorPhoto.getInt(cursorPhoto.getColumnIndex(MediaStore.MediaColumns.SIZE)) / 1024
                val name =
                    cursorPhoto.getString(
                        cursorPhoto.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    )
                val time = File(path).lastModified()
                if (time > 0) {
                    bean = MediaBean(0, path, null, 0, size.toLong(), name, time)
                }
                break
            }
            cursorPhoto.close()
        }
        val vBean = getLastVideo()
        val time1 = if (bean == null) 0L else bean.time
        val time2 = if (vBean == null) 0L else vBean.time
        // A missing side counts as time 0. Ties go to the video: photo 1500 against video 1500
        // fails time1 > time2. Photo 2000 against no video gives 2000 > 0, so the photo wins.
        return if (time1 > time2) Gson().toJson(bean) else if (vBean != null) Gson().toJson(vBean) else null
    }

    /**
     * Runs a media scan on the file and passes the path reported back to the callback. With a null
     * callback, the scan still runs.
     */
    fun scanFile(path: String, callback: ImageSelectorCallback?) {
        MediaScanUtils.scanFile(File(path)) { scannedPath, _ -> callback?.selected(scannedPath) }
    }

    /**
     * Opens the merged avatar list in an external viewer limited to one package, starting at index
     * 0. The path argument only sets the data URI.
     */
    fun startPhoto(path: String) {
        val uri: Uri
        val intent = Intent(Intent.ACTION_VIEW)
        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                PatiApplication.application,
                "com.drarivio.qmpd.fileProvider", File(path)
            )
        } else {
            Uri.fromFile(File(path))
        }
        intent.setDataAndType(uri, "*/*")
        intent.putExtra("filemanager_custom_view", true)
        val list = arrayListOf<String>()
        val photoList = getLastPhotoList()
        photoList.addAll(getLastPhotoVideoList())
        // Sorting by negated time puts the largest lastModified first, e.g. 300, 100, 200 becomes
        // 300, 200, 100.
        if (photoList.size > 1) photoList.sortBy { -it.time }
        for (photo in photoList) {
            val photoPath = photo.path ?: continue
            list.add(photoPath)
        }
        intent.putExtra("filemanager_photo_position", 0)
        intent.setPackage("com.meizu.media.gallery")
        intent.putStringArrayListExtra("filemanager_photo_list", list)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // This flag is needed because the application context cannot start an activity without a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The intent is already fully built at this point, but nothing is launched when no media
        // was found.
        if (list.isEmpty()) return
        context.startActivity(intent)
    }

    /**
     * In-app version of startPhoto: it builds the same newest-first path list and opens
     * PreviewPhotoActivity at index 0. Callers may pass an activity context; otherwise the
     * application context is used.
     */
    fun startPhoto4App(path: String?, context: Context = this.context) {
        Logger.debug("startPhoto4App be called!")
        val list = arrayListOf<String>()
        val photoList = getLastPhotoList()
        photoList.addAll(getLastPhotoVideoList())
        if (photoList.size > 1) photoList.sortBy { -it.time }
        for (photo in photoList) {
            val photoPath = photo.path ?: continue
            list.add(photoPath)
        }
        if (list.isEmpty()) return
        PreviewPhotoActivity.startPreview(context, list, 0)
    }

    /**
     * The callback fires even when nothing is found, with an empty string in place of null.
     */
    fun getLatestPhoto(callback: ImageSelectorCallback?) {
        callback?.selected(getLatestPhoto() ?: "")
    }

}
