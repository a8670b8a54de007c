/*
 * Uploads local media files to an OSS bucket and returns public links made of a fixed host prefix
 * plus the object key. One lazily created instance holds a single OSSClient whose credentials come
 * from an STS endpoint keyed by the user's token. Each public upload path first rebuilds that
 * client when the stored token is empty, or when UserManager holds a different non-empty token.
 * Suspend uploads wrap the SDK's asynchronous put in a cancellable coroutine and resume with the
 * link or throw the error, while uploadSendMoment starts its puts without waiting and reports each
 * result with its list index to weakly held listeners.
 */
package com.drarivio.pati.utils

import android.annotation.SuppressLint
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.model.OssUploadBean
import com.drarivio.pati.setting.AppSettings
import com.drarivio.pati.ui.album.util.MediaTypes
import com.drarivio.pati.account.UserManager
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class OssManager private constructor() {
    /**
     * Holds weak references to puts started by uploadSort and the private upload so clearAllTask
     * can cancel them. Entries are only ever appended, so finished or collected tasks remain as
     * references that may be cleared.
     */
    private val mTasks: MutableList<WeakReference<OSSAsyncTask<PutObjectResult>?>> = ArrayList()
    var credentialProvider: OSSAuthCredentialsProvider? = null

    /**
     * 用于申请 STS 凭证的 token，每次上传操作之前都会检查是否需要更换并重新初始化 mOSSClient
     */
    var currToken: String? = null
    /**
     * Null until a non-empty token is known. While it is null, the safe calls below send no
     * request.
     */
    private var mOSSClient: OSSClient? = null
    /**
     * Listeners for asynchronous uploads, held weakly so a listener that is garbage collected
     * drops out without being unregistered. Assigned in init and replaced with an empty list on
     * every updateToken call.
     */
    private var mCallbacks: MutableList<WeakReference<OnCompletedCallback>>

    companion object {
        // Built on first access under a lock, so the token read and client setup in init run once
        // per process.
        val instance: OssManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {  OssManager() }

        private const val OSSBUCKET = "qmnl-media"
        /** The system property that points the uploads at another OSS endpoint (e.g. a stand-in on loopback). */
        const val OSS_URL_PROPERTY = "pati.oss.url"
        // The getter reads the property each time it is evaluated, so every client rebuild picks
        // up its current value and otherwise falls back to the default endpoint.
        private val CDNHOST get() = System.getProperty(OSS_URL_PROPERTY) ?: "https://oss-cn-shenzhen.aliyuncs.com"
        private const val stsServer = "sts/credit"
        // Re-read from AppSettings on each access. The STS URL is this value, then stsServer, then
        // "?token=" and the current token.
        private val HTTP get() = AppSettings.getHttp()
        private const val HTTPURL = "https://media.example/"
        private const val USER_AVATAR = "avatar/"
        private const val MOMENT = "moment/"
        // Produces eight date digits in the default time zone followed by a slash, so each day's
        // uploads share one folder under their prefix.
        fun getDatePath(): String {
            val currentTime = Date()
            // A new DateFormatThreadLocal is created on each call, so get() returns a freshly
            // built formatter that is never shared between threads.
            val sdFormat = DateFormatThreadLocal().get()
            val dateString: String = sdFormat!!.format(currentTime)
            return "$dateString/"
        }

        fun getHttp(): String {
            return HTTP
        }

        fun getHttpUrl(): String {
            return HTTPURL
        }

        // SimpleDateFormat keeps mutable state while formatting, which is why each instance stays
        // confined to one thread.
        private class DateFormatThreadLocal : ThreadLocal<SimpleDateFormat>() {
            @SuppressLint("SimpleDateFormat")
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("yyyyMMdd")
            }
        }
    }
    init {
        // If no token exists at creation, no client is built here; updateToken or the next upload
        // call creates it.
        if(currToken.isNullOrEmpty()){
            currToken = UserManager.getToken()
        }
        if (!currToken.isNullOrEmpty()) {
            // Settings: 15 s connect and socket timeouts, at most 5 concurrent requests and 2
            // retries.
            credentialProvider = OSSAuthCredentialsProvider("$HTTP$stsServer?token=$currToken")
            val conf = ClientConfiguration()
            // 连接超时时间
            conf.connectionTimeout = 15 * 1000

            // socket 超时时间
            conf.socketTimeout = 15 * 1000

            // 最大并发请求数
            conf.maxConcurrentRequest = 5

            // 失败后最大重试次数
            conf.maxErrorRetry = 2
            mOSSClient =
                OSSClient(PatiApplication.application, CDNHOST, credentialProvider, conf)
        }
        mCallbacks = ArrayList()
    }

    /**
     * 随机生成文件名
     */
    private val audioName: String
        get() {
            val uuid = UUID.randomUUID().toString()
            // A random UUID split on its four hyphens gives five hex groups, and joining them
            // gives a 32-character name. dropLastWhile removes nothing here because no group is
            // empty.
            val uuids = uuid.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val fileName = StringBuffer()
            for (i in uuids) {
                fileName.append(i)
            }
            return fileName.toString()
        }

    /**
     * 随机生成文件名
     */
    private val imgName: String
        get() {
            val uuid = UUID.randomUUID().toString()
            val uuids = uuid.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val fileName = StringBuffer()
            for (i in uuids) {
                fileName.append(i)
            }
            // Image keys always end in .png, whatever the source file's format.
            return "$fileName.png"
        }

    /**
     * 随机生成文件名
     */
    private val videoName: String
        get() {
            val uuid = UUID.randomUUID().toString()
            val uuids = uuid.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val fileName = StringBuffer()
            for (i in uuids) {
                fileName.append(i)
            }
            return "$fileName.mp4"
        }

    /**
     * Suspends until UploadCallback runs, then returns getHttpUrl() plus the key, or rethrows the
     * SDK error in the caller.
     */
    private suspend fun uploadByResult(uploadFile: String, ossObjectKey: String): String =
        suspendCancellableCoroutine { continuation ->
            val put = PutObjectRequest(OSSBUCKET, ossObjectKey, uploadFile)
            mOSSClient?.asyncPutObject(put, UploadCallback(continuation, ossObjectKey))
        }

    fun clearAllTask() {
        // Only tasks still strongly reachable are cancelled. Cleared entries yield null and are
        // skipped, and the list itself is not emptied.
        for (item in mTasks) {
            item.get()?.cancel()
        }
    }

    /**
     * Ignores null and any listener already present by identity, so each listener is called at
     * most once per upload result.
     */
    fun registerCallback(callback: OnCompletedCallback?) {
        if (callback == null)
            return
        for (item in mCallbacks) {
            if (item.get() === callback)
                return
        }
        val weakCallback = WeakReference(callback)
        mCallbacks.add(weakCallback)
    }

    /**
     * Returning right after the remove stops the for loop from advancing its iterator over a list
     * it has just changed, which would throw ConcurrentModificationException.
     */
    fun unregisterCallback(callback: OnCompletedCallback?) {
        if (callback == null) return
        for (item in mCallbacks) {
            if (item.get() === callback) {
                mCallbacks.remove(item)
                return
            }
        }
    }

    /**
     * token更新之后调用
     */
    fun updateToken(token: String?) {
        // A null or empty token is still stored but leaves the old client in place. The next
        // upload call then sees an empty currToken and rebuilds from UserManager.
        currToken = token
        if (!token.isNullOrEmpty()) {
            credentialProvider = OSSAuthCredentialsProvider("$HTTP$stsServer?token=$currToken")
            val conf = ClientConfiguration()
            // 连接超时时间
            conf.connectionTimeout = 15 * 1000

            // socket 超时时间
            conf.socketTimeout = 15 * 1000

            // 最大并发请求数
            conf.maxConcurrentRequest = 5

            // 失败后最大重试次数
            conf.maxErrorRetry = 2
            mOSSClient =
                OSSClient(PatiApplication.application, CDNHOST, credentialProvider, conf)
        }
        // All listeners are dropped on every call, even when the token is empty, so anyone waiting
        // for uploadSendMoment results must register again.
        mCallbacks = ArrayList()
    }

    /**
     * Adapts the SDK's completion callbacks to a suspended caller. key is the object key that is
     * appended to getHttpUrl() on success.
     */
    private class UploadCallback(
        val continuation: CancellableContinuation<String>,
        val key: String
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
            // A null cancellation handler means nothing extra runs if the coroutine was cancelled
            // before the result arrived.
            continuation.resume(getHttpUrl() + key, null)
        }

        override fun onFailure(
            request: PutObjectRequest,
            clientExcepion: ClientException?,
            serviceException: ServiceException?
        ) {
            // The client exception wins when both are set. If neither is set, a generic
            // IllegalStateException is used so the caller always receives a Throwable.
            val error: Throwable = clientExcepion ?: serviceException ?: IllegalStateException("upload failed")
            continuation.resumeWithException(error)
        }
    }

    /**上传文件 挂起调用 上传成功后返回文件完整链接
     * @param[list] 发布说说上传文件集合
     * @return 本地文件路径与上传到阿里云后链接的映射
     */
    suspend fun upload(list: List<String>): Map<String, String>? {
        // 重新去oss获取认证前先检查一次本地token是否要更换
        if(currToken.isNullOrEmpty() || (UserManager.getToken() != currToken && UserManager.getToken().isNotEmpty())){
            // Example: with currToken "a" and UserManager "b", the client is rebuilt with "b". If
            // UserManager returns "", the old client is kept. This path allows 3 retries.
            currToken = UserManager.getToken()
            // 刷新跳板获取OSS权限token
            credentialProvider = OSSAuthCredentialsProvider("$HTTP$stsServer?token=$currToken")
            val conf = ClientConfiguration()
            // 连接超时时间
            conf.connectionTimeout = 15 * 1000
            // socket 超时时间
            conf.socketTimeout = 15 * 1000
            // 最大并发请求数
            conf.maxConcurrentRequest = 5
            // 失败后最大重试次数
            conf.maxErrorRetry = 3
            mOSSClient =
                OSSClient(PatiApplication.application, CDNHOST, credentialProvider, conf)
        }
        // Every file in one call shares the moment/ folder for the current date.
        val path = MOMENT + getDatePath()
        val completedUrlMap: MutableMap<String, String> = mutableMapOf() //保存oss上传成功后的完整路径
        // Files are sent one after another because each uploadByResult suspends until its put
        // finishes. The first failure throws out of the loop, so later files are not sent and no
        // map is returned.
        for (index in list.indices){
            val localPath = list[index]
            // When MediaTypes.isAudio is true the key gets an .mp4 name; otherwise it gets a .png
            // name.
            val isVideo = MediaTypes.isAudio(list[index])
            if (isVideo){
                val afterPath = path + videoName
                val download = uploadByResult(localPath, afterPath)
                // Keyed by local path, so a path listed twice is uploaded twice and only the last
                // link is kept.
                completedUrlMap[localPath] = download
            }else{
                val afterPath = path + imgName
                val download = uploadByResult(localPath, afterPath)
                completedUrlMap[localPath] = download
            }
        }
        return  completedUrlMap.toMap()
    }

    /**
     * 上传文件 异步调用 通过已注册的[OnCompletedCallback]获取上传文件位置[sort]与上传文件完整链接
     * @param[list] 发布说说上传文件集合
     */

    fun uploadSendMoment( list: ArrayList<String>){
        // 重新去oss获取认证前先检查一次本地token是否要更换
        if(currToken.isNullOrEmpty() || (UserManager.getToken() != currToken && UserManager.getToken().isNotEmpty())){
            // Same token check as the suspend upload, but the rebuilt client allows 2 retries.
            currToken = UserManager.getToken()
            // 刷新跳板获取OSS权限token
            credentialProvider = OSSAuthCredentialsProvider("$HTTP$stsServer?token=$currToken")
            val conf = ClientConfiguration()
            // 连接超时时间
            conf.connectionTimeout = 15 * 1000
            // socket 超时时间
            conf.socketTimeout = 15 * 1000
            // 最大并发请求数
            conf.maxConcurrentRequest = 5
            // 失败后最大重试次数
            conf.maxErrorRetry = 2
            mOSSClient =
                OSSClient(PatiApplication.application, CDNHOST, credentialProvider, conf)
        }
        val path = MOMENT + getDatePath()
        // Puts start without waiting for each other and may complete in any order, so listeners
        // rely on the sort index to place each link.
        for (index in 0 until list.size){
            val ossBean = list[index]
            val isVideo = MediaTypes.isAudio(list[index])
            if (isVideo){
                val afterPath = path + videoName
                val upload = OssUploadBean(ossBean,index)
                uploadSort(upload, afterPath)
            }else{
                val afterPath = path + imgName
                val upload = OssUploadBean(ossBean,index)
                uploadSort(upload, afterPath)
            }
        }
    }

    /**
     * 排序上传
     * @param[uploadBean] 包含当前上传文件的本地路径与其在集合中的位置[sort]
     * @param[afterPath] 上传完成的oss路径
     */
    private fun uploadSort(uploadBean: OssUploadBean, afterPath: String?) {
        val put = PutObjectRequest(OSSBUCKET, afterPath, uploadBean.path)
        put.progressCallback =  OSSProgressCallback { request, currentSize, totalSize -> }
        // If no client exists, task is null and a reference to null is still added to mTasks.
        val task: OSSAsyncTask<PutObjectResult>? = mOSSClient?.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    for (item in mCallbacks) {
                        val callback = item.get() ?: continue
                        // Each live listener gets the file's index in the original list and its
                        // full link.
                        callback.onSuccess(uploadBean.sort, getHttpUrl() + afterPath)
                    }
                }
                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    for (item in mCallbacks) {
                        val callback = item.get() ?: continue
                        // Prefers the client exception's message. The message is null when neither
                        // exception carries one.
                        callback.onFailure(uploadBean.sort, clientExcepion?.message ?: serviceException?.message)
                    }
                }
            })
        val weakTask = WeakReference(task)
        mTasks.add(weakTask)
    }

    /**用户头像上传 挂起调用 上传成功后返回文件完整链接
     * @param[uploadFile] 所需头像本地文件位置
     */
    suspend fun upload(uploadFile: String): String?{
        // 重新去oss获取认证前先检查一次本地token是否要更换
        if(currToken.isNullOrEmpty() || (UserManager.getToken() != currToken && UserManager.getToken().isNotEmpty())){
            currToken = UserManager.getToken()
            // 刷新跳板获取OSS权限token
            credentialProvider = OSSAuthCredentialsProvider("$HTTP$stsServer?token=$currToken")
            val conf = ClientConfiguration()
            // 连接超时时间
            conf.connectionTimeout = 15 * 1000
            // socket 超时时间
            conf.socketTimeout = 15 * 1000
            // 最大并发请求数
            conf.maxConcurrentRequest = 5
            // 失败后最大重试次数
            conf.maxErrorRetry = 3
            mOSSClient =
                OSSClient(PatiApplication.application, CDNHOST, credentialProvider, conf)
        }
        // Avatars go under avatar/ and the current date, with the same .mp4 or .png naming rule as
        // moment uploads.
        val path = USER_AVATAR + getDatePath()
        // The upload's success or failure passes straight through: this returns the link or
        // throws.
        val download = if (MediaTypes.isAudio(uploadFile)){  //判断上传文件是不是音视频 不是则是图片
            val afterPath = path + videoName
            uploadByResult(uploadFile, afterPath)
        }else{
            val afterPath = path + imgName
            uploadByResult(uploadFile, afterPath)
        }
        return download
    }

    /**异步上传
     * @param[uploadFile] 本地文件位置
     * @param[ossObjectKey] oss目标路径
     */
     private fun upload(uploadFile: String, ossObjectKey: String){
        val put = PutObjectRequest(OSSBUCKET, ossObjectKey, uploadFile)
        put.progressCallback =  OSSProgressCallback { request, currentSize, totalSize -> }
        val task: OSSAsyncTask<PutObjectResult>? = mOSSClient?.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    for (item in mCallbacks) {
                        val callback = item.get() ?: continue
                        callback.onSuccess(0, getHttpUrl() + ossObjectKey)
                    }
                }
                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException,
                    serviceException: ServiceException
                ) {
                    for (item in mCallbacks) {
                        val callback = item.get() ?: continue
                        callback.onFailure(0, clientExcepion.message)
                    }
                }
            })
        val weakTask = WeakReference(task)
        mTasks.add(weakTask)
    }

    /**
     * sort is the index from uploadSendMoment's list, or 0 for a single asynchronous upload. path
     * is the full public link. errMsg may be null.
     */
    interface OnCompletedCallback {
        fun onSuccess(sort: Int, path: String?)
        fun onFailure(sort: Int, errMsg: String?)
    }

}
