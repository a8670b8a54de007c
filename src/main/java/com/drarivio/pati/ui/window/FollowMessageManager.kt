/*
 * Turns incoming chat text messages marked as follow notices into a stack of User records.
 * addMessage parses each text message's extra JSON. When its action matches the follow marker, it
 * starts a coroutine that loads the profile for the message's target id. The loaded user is cached
 * through UserSimpleInfoManager and pushed on pendingUsers, and the stack is then posted to
 * messageData for observers. Consumers pop users with getTopMessage and check isNotEmpty. A
 * read-write lock guards pushes and pops, while addMessage is also synchronized on the object.
 */
package com.drarivio.pati.ui.window

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.model.ChatExtraBean
import com.drarivio.pati.model.User
import com.drarivio.pati.model.manager.UserSimpleInfoManager
import com.tencent.bugly.crashreport.CrashReport
import app.common.core.window.base.BaseMessageManager
import app.common.core.net.api.ApiClient
import com.drarivio.pati.net.error.ApiException
import app.common.core.net.api.NetworkException
import com.drarivio.pati.coroutine.RequestParams
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Stack
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlin.io.NoSuchFileException
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException
import logging.core.Logger

object FollowMessageManager : BaseMessageManager(){
    /**
     * Holds the user last returned by getTopMessage, or null after a pop on an empty stack.
     */
    private var lastTopMessage:User?=null
    internal val pendingUsers:Stack<User> = Stack<User>()
    private val stackLock = ReentrantReadWriteLock()
    private val writeLock:Lock = stackLock.writeLock()
    private val readLock:Lock = stackLock.readLock()
    /**
     * The same Stack instance is posted each time, so observers hold the live stack, which later
     * pops also change.
     */
    var messageData:MutableLiveData<Stack<User>> = MutableLiveData()


    internal fun push(user:User){
        writeLock.withLock { pendingUsers.push(user) }
    }

    private fun fetchFollowInfo(id:Long){
        // Runs on the application-wide scope, so the fetch outlives any screen; every failure is
        // caught below and only logged.
        PatiApplication.scope.launch(RequestParams(1,"getFollowInfo",true)){
            try {
                val user = try {
                    val response = ApiClient.coroutineService.getUserInfo(id)
                    // A non-200 code becomes an ApiException, which is logged and rethrown below.
                    if (response.code != 200) {
                        throw ApiException(response)
                    }
                    if (response.data == null && List::class.java.isAssignableFrom(User::class.java)) {
                        emptyList<Any>() as? User
                    } else {
                        response.data
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 提示错误后继续抛出，由外层统一处理
                    var error: Exception = e
                    // Unknown host, refused connection and timeout are swapped for
                    // NetworkException; every other error is logged by type and rethrown
                    // unchanged.
                    when (e) {
                        is ApiException -> Logger.error("网络请求错误：" + e.code + "\n详细信息：" + e.message)
                        is UnknownHostException, is ConnectException, is SocketTimeoutException -> error = NetworkException()
                        is HttpException -> when (e.code()) {
                            404 -> Logger.error("网络连接失败：您所请求的资源无法找到\n错误码：" + e.code() + "\n详细信息：" + e.message())
                            500 -> Logger.error("网络连接失败：服务器异常，请稍后再试\n错误码：" + e.code() + "\n详细信息：" + e.message())
                            else -> Logger.error("网络连接失败：网络异常，请稍后再试\n错误码：" + e.code() + "\n详细信息：" + e.message())
                        }
                        is IOException -> e.printStackTrace()
                        is JSONException, is JsonSyntaxException -> Logger.error("数据错误：服务器数据异常\n详细信息：" + e.message)
                        is NoSuchFileException -> Logger.error("文件不存在")
                        else -> Logger.error("未知错误：未知原因错误\n详细信息：" + e.message)
                    }
                    throw error
                }
                // A null user, as when the response has no data, skips caching, pushing and
                // posting.
                user?.apply {
                    UserSimpleInfoManager.saveUserToCache(mutableListOf(copySimpleInfo()))
                    push(this)
                    messageData.postValue(pendingUsers)
                }
            }catch (e:Exception){
                // All fetch failures end here, so nothing escapes the coroutine.
                Logger.error("关注信息获取异常："+ e.message)
            }

        }
    }

    /**
     * Concurrent calls parse one message at a time; the fetch itself runs asynchronously and does
     * not hold this monitor.
     */
    @Synchronized
    fun addMessage(message: Message?) {
        val content = message?.content
        if (content is TextMessage){
            val extra = content.extra
            // Messages whose extra is null or empty are ignored.
            if (extra != null && extra.isNotEmpty()){
                try {
                    // Malformed JSON in extra makes fromJson throw; it is logged below.
                    val extraBean = Gson().fromJson(extra,ChatExtraBean::class.java)
                    if(extraBean.action == FOCUS_MSG_ACTION){
                        // targetId is parsed as a number; a non-numeric id throws and is logged by
                        // the catch below.
                        fetchFollowInfo(message!!.targetId.toLong())
                    }
                } catch (e: Exception) {
                    Logger.error("关注消息解析异常："+ e.message)
                }
            }
        }
    }

    fun getTopMessage():User?{
        readLock.withLock {
            // Popping an empty Stack throws EmptyStackException, which is reported to Bugly and
            // turned into a null result.
            var user:User? = try {
                pendingUsers.pop()
            }catch (e:Exception){
                CrashReport.postCatchedException(ApiException(2,"getTopMessage"+"${e.message}"))
                null
            }
            lastTopMessage = user
            return user
        }
    }

    fun isNotEmpty() = !pendingUsers.isEmpty()


    /**
     * Action value in the extra JSON that marks a follow notice.
     */
    private const val FOCUS_MSG_ACTION = "FOCUS_MSG"
}
