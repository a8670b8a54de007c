/*
 * Answers Unity's requests for native values: invokeNativeMethod matches a request name against
 * the UnityInvokeNativeValue entries and calls one private getter. Each getter reads from the
 * logged-in user, the loaded resource files, device details, audio settings or the media store.
 * Results come back as plain values (Context, Boolean, Int, Float, String), as JSON strings built
 * with Gson or kotlinx serialization, or, for the user profile, as bytes wrapped in UnityDataBean.
 * The getters keep no state between calls. Only getLatestPhoto needs a Context, which it takes
 * from the caller's activity, and several getters can return null, which reaches the caller
 * unchanged.
 */
package com.drarivio.unitylib.utils

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.model.MediaBean
import com.drarivio.unitylib.FilePointer
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.UnityDataBean

import com.drarivio.pati.account.UserManager
import app.base.util.codec.StringBytes
import common.app.base.module.device.SystemInfoHelper
import app.core.base.unity.resource.ResourceReleaser
import app.common.core.util.AmountUtils
import com.drarivio.pati.common.util.ScreenUtils

import java.io.File

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import logging.core.Logger

/**
 * 给Unity 调用native值得工具类
 */
object InvokeNativeValueUtil {

    /**
     * 获取上下文
     */
    private fun getNativeContext(): Context{
        // Returns the application-wide context rather than an activity, so it outlives any single
        // screen.
        return PatiApplication.application
    }

    private fun selfInfo(): UnityDataBean? {
        // With no logged-in user this yields null instead of an empty bean, so the caller must
        // handle null.
        val self = UserManager.getSelf() ?: return null
        Logger.error("selfInfo" + Gson().toJson(self))
        // The profile is turned into JSON first and then into bytes by StringBytes, which is the
        // form UnityDataBean carries.
        val data: ByteArray = StringBytes.toBytes(Gson().toJson(self))
        return UnityDataBean(data)
    }


    private fun readFiles(): String? {
        // A null list from ResourceReleaser yields null, while an empty list encodes as [].
        val list = ResourceReleaser.getLoadedFiles() ?: return null
        return Json.encodeToString<List<FilePointer>>(list)
    }


    /**
     *获取系统信息
     */
    private fun getSystemInfo(): String{
        val bean = SystemInfoHelper.getParamsMap(PatiApplication.application)
        Logger.debug("getSystemInfo :" + bean)
        return Gson().toJson(bean)
    }

    /**
     * 获取系统音量
     */
    private fun getSystemVolume(): Float {
        // Volume is reported as a fraction of the system stream's maximum; for example, current 5
        // of max 7 gives about 0.714.
        val audioManager =
            (PatiApplication.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)?.toFloat()
        Logger.debug("getSystemVolume :  max :$maxVolume ")
        // A null AudioManager makes maxVolume null, so the elvis operator yields 0f. The return
        // inside let leaves the function directly with the ratio.
        return maxVolume?.let {
            val currVolume = audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM)!!.toFloat()
            Logger.error("getSystemVolume :" + currVolume / maxVolume + " current : " + currVolume)
            return currVolume / maxVolume
        } ?: 0f
    }

    /**
     * 获取最新图片获取视频
     */
    private fun getLatestPhoto(context: Context?): String? {
        // Returns the newer of the latest avatar photo and the latest avatar video as JSON. It
        // returns null for a null context or when neither exists.
        var jsonString: String? = null;
        context?.run {
            val lastPhoto = getLastPhoto(context)
            val lastVideo = getLastVideo(context)
            // With no video, only a photo can be serialized. The trailing elvis value is
            // discarded, so jsonString stays null when there is no photo either.
            if (lastVideo == null) {
                lastPhoto?.run {
                    jsonString = Gson().toJson(this)
                } ?: ""
            } else if ((lastPhoto?.time ?: 0) > (lastVideo?.time ?: 0)) {
                jsonString = Gson().toJson(lastPhoto)
            } else {
                jsonString = Gson().toJson(lastVideo)
            }
        }
        return jsonString
    }

    /**
     * 图片
     */
    private fun getLastPhoto(context: Context?): MediaBean? {
        if (context == null) return null
        var mediaBean: MediaBean? = null
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projections = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME
        )
        // Matches JPEG rows whose path contains a DCIM avatar folder, such as
        // /storage/emulated/0/DCIM/avatar/a.jpg. Rows are sorted newest modification first, so
        // only the first row is read.
        val selection = MediaStore.Images.Media.MIME_TYPE + "=? And " + MediaStore.Images.Media.DATA + " like ? "
        val selectArgs = arrayOf(
            "image/jpeg",
            "%/" + Environment.DIRECTORY_DCIM + "/avatar%"
        )
        val cursor = context.contentResolver.query(
            uri,
            projections,
            selection,
            selectArgs,
            MediaStore.Images.Media.DATE_MODIFIED + " desc"
        )
        cursor?.let {
            if (it.moveToFirst()) {
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                // SIZE is stored in bytes, and integer division gives whole kilobytes, so 2560
                // bytes becomes 2.
                val size = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))/1024
                val name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                // lastModified returns 0 when the file is missing or unreadable, and such a row
                // produces no bean.
                val time = File(path).lastModified()
                if (time > 0) {
                    // 0 表示图片
                    mediaBean = MediaBean(0, path, null, 0,size.toLong(), name, time)
                }
            }
            // The cursor is closed whether or not a row matched.
            it.close()
        }
        return mediaBean
    }

    /**
     * 视频
     */
    private fun getLastVideo(context: Context): MediaBean? {
        var mediaBean: MediaBean? = null
        val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DISPLAY_NAME,MediaStore.Video.Media.DATE_MODIFIED
        )
        // Uses the same avatar-folder filter and newest-first order as getLastPhoto, but for MP4
        // video rows.
        val selection = MediaStore.Video.Media.MIME_TYPE + "=? And " + MediaStore.Video.Media.DATA + " like ? "
        val selectArgs = arrayOf(
            "video/mp4",
            "%/" + Environment.DIRECTORY_DCIM + "/avatar%"
        )
        val cursor = context.contentResolver.query(
            uri, projection, selection, selectArgs,
            MediaStore.Video.Media.DATE_MODIFIED + " desc"
        )
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                val duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                var size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))/1024
                val time = File(path).lastModified()
                // A negative stored size falls back to the file's own length, also in kilobytes.
                if (size < 0){
                size = File(path).length()/1024
                }
                val name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                //获取视频缩略图路径
                var thumbPath = ""
                // The returned bitmap is discarded; the query that follows reads the stored
                // thumbnail path for this video id.
                MediaStore.Video.Thumbnails.getThumbnail(
                    context.contentResolver,
                    id.toLong(),
                    MediaStore.Video.Thumbnails.MICRO_KIND,
                    null
                )
                val thumbProjection = arrayOf(MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA)
                val thumbSelect = MediaStore.Video.Thumbnails.VIDEO_ID + "=?"
                val thumbCursor = context.contentResolver.query(
                    MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    thumbProjection,
                    thumbSelect,
                    arrayOf(id.toString()),
                    null
                )
                if (thumbCursor != null) {
                    // If several thumbnail rows exist, the last one read wins; with none,
                    // thumbPath stays empty.
                    while (thumbCursor.moveToNext()) {
                        thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA))
                    }
                    thumbCursor.close()
                }
                // MediaStore stores the duration in milliseconds. A missing file, with time 0,
                // again yields null.
                if (time > 0) {
                    // 1 表示视频
                    mediaBean = MediaBean(
                        1,
                        path,
                        thumbPath,
                        duration,
                        size,
                        name,
                        time
                    )
                }
            }
            cursor.close()
        }
        return mediaBean
    }


    /**
     * 设备品牌
     */
    private fun userDeviceBrand(): String? {
        val userDeviceModel = ScreenUtils.getDeviceBrand()
        Logger.debug("userDeviceModel  :$userDeviceModel")
        return userDeviceModel
    }
    /**
     * 设备型号
     */
    private fun userDeviceModel(): String? {
        val userDeviceModel = ScreenUtils.getDeviceModel()
        Logger.debug("userDeviceModel  :$userDeviceModel")
        return userDeviceModel
    }



    private fun isShowPay(): Boolean {
        return AmountUtils.isPayEnabled()
    }

    private fun isShowPet(): Boolean? {
        // Returns null when NativeInterface has no delegate, so Unity can receive a null Boolean
        // here.
        return NativeInterface.delegate?.isShowPet()
    }

    private fun getFlavorType(): Int {
        // 当前构建渠道为 taptap
        if ("taptap" == "qmnl_test")
            return 2
        return 3
    }


    /**
     * Dispatches on the request name and returns null for any name it does not know. The activity
     * is used only for LATEST_PHOTO. Erasure makes the cast to T unchecked, so asking for a type
     * different from the getter's result fails only where the caller uses the value, with a
     * ClassCastException.
     */
    fun <T> invokeNativeMethod(
        activity: AppCompatActivity?,
        method: String,
        cls: Class<T>
    ): T? {
        return when (method) {

            // 获取上下文
            UnityInvokeNativeValue.NATIVE_CONTEXT.method -> getNativeContext()
            // 获取用户信息


            UnityInvokeNativeValue.SELF_INFO.method -> selfInfo()
            //获取设备品牌
            UnityInvokeNativeValue.USER_DEVICE_BRAND.method -> userDeviceBrand()
            //获取设备型号
            UnityInvokeNativeValue.USER_DEVICE_MODEL.method -> userDeviceModel()
            // 获取文件
            UnityInvokeNativeValue.READ_FILES.method -> readFiles()

            //获取渠道类型
            UnityInvokeNativeValue.FLAVOR_TYPE.method -> getFlavorType()

            //是否显示支付
            UnityInvokeNativeValue.SHOW_PAY.method -> isShowPay()

            //获取系统信息
            UnityInvokeNativeValue.SYSTEM_INFO.method -> getSystemInfo()

            //获取系统音量
            UnityInvokeNativeValue.SYSTEM_VOLUME.method -> getSystemVolume()

            //获取系统最新照片视频
            UnityInvokeNativeValue.LATEST_PHOTO.method -> getLatestPhoto(activity)
            UnityInvokeNativeValue.SHOW_PET.method -> isShowPet()
            else -> {
                null
            }

        } as T?
    }
}
