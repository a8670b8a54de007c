/*
 * Loads and pages the home feed. loadHomeData starts the task-tips and game-list requests in
 * parallel, then uses the tips' showPlayingFriends flag to request a room-id list, whose recs and
 * normals ids are queued in allRoomIds. Pages of up to PAGE_ITEM_COUNT ids are taken from the head
 * of that queue, resolved to ChatRoomInfo, and removed from the queue, and the rooms are mirrored
 * into allRoom. hasMoreChatRooms is posted from whether the queue still holds ids. The remaining
 * methods forward single-room calls to the repository, either through request or as suspend calls.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.GameRoomSceneBean
import com.drarivio.pati.model.RoomIdListV3Bean

import com.tencent.bugly.crashreport.CrashReport

import app.common.core.data.repository.FeedRepository
import com.drarivio.pati.net.error.ApiException
import app.common.core.net.api.NetworkException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logging.core.Logger

class FeedViewModel(private val repository: FeedRepository) : BaseViewModel() {


    /**
     * Queue of room ids not yet fetched: recs first, then normals, with duplicates kept; each
     * successfully fetched page is removed from it.
     */
    private val allRoomIds = mutableListOf<Long>()
    var allRoomIdBean:RoomIdListV3Bean ?= null
        private set


    private val mutableAllRoom = MutableLiveData<List<ChatRoomInfo>>()
    /**
     * Rooms shown so far; initLoadAllRoom replaces it and loadMoreRoom appends to it.
     */
    private val roomList: MutableList<ChatRoomInfo> = mutableListOf()
    val allRoom: LiveData<List<ChatRoomInfo>> = mutableAllRoom

    private val gameRoomList: MutableList<GameRoomSceneBean> = mutableListOf()
    private val mutableGameLiveData = MutableLiveData<List<GameRoomSceneBean>>()
    val gameLiveData: LiveData<List<GameRoomSceneBean>> = mutableGameLiveData


    /**
     * Starts true, so the UI assumes more rooms exist before the first load finishes.
     */
    private val mutableHasMoreChatRooms = MutableLiveData(true)
    val hasMoreChatRooms: LiveData<Boolean> = mutableHasMoreChatRooms


    override fun onCleared() {
        roomList.clear()
        super.onCleared()
    }

    companion object {
        private const val TAG = "MainViewModel"

        // 一页请求房间的数量
        const val PAGE_ITEM_COUNT = 30
    }

    fun loadHomeData() {
        // Any throwable escaping the launched coroutine is reported to CrashReport as an
        // ApiException with code 0 and the throwable's message.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
             CrashReport.postCatchedException(ApiException(0,throwable.message.toString()))
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Tips and game list run concurrently; the room-id request waits for the tips because
            // it needs their flag, and null tips count as false.
            val taskTipsResponseAsync = getUrgeTaskTipsAsync()
            val getHomeGameListAsync = getHomeGameListTaskAsync(1)
            val taskTipsResponse = taskTipsResponseAsync.await()
            val isShowRecentlyPlayed = taskTipsResponse?.showPlayingFriends ?: false

            val allRoomIdListAsync = getRoomIdListV3TaskAsync(isShowRecentlyPlayed)


            //获取游戏房间列表
            val gameRoomList = getHomeGameListAsync.await() ?: emptyList()
            // The game list is replaced wholesale; a failed request (null) clears it and posts an
            // empty list.
            this@FeedViewModel.gameRoomList.clear()
            this@FeedViewModel.gameRoomList.addAll(gameRoomList)
            mutableGameLiveData.postValue(gameRoomList)


         // 更多房间
            val allRoomIdListBean = allRoomIdListAsync.await()
            // If the id-list request failed, allRoomIdBean and any ids left in the queue from an
            // earlier load are kept and paged as before.
            if (allRoomIdListBean != null){
                allRoomIdBean = allRoomIdListBean
                this@FeedViewModel.allRoomIds.clear()
                this@FeedViewModel.allRoomIds.addAll(allRoomIdListBean.recs)
                this@FeedViewModel.allRoomIds.addAll(allRoomIdListBean.normals)
            }
            Logger.debug("allRoomIds  size :  "+this@FeedViewModel.allRoomIds.size)
            Logger.debug("allRoomIds  :  "+this@FeedViewModel.allRoomIds)

            initLoadAllRoom()
            // Posted after the first page has been removed from the queue, so with 25 ids the
            // first page takes all of them and this posts false.
            mutableHasMoreChatRooms.postValue(allRoomIds.isNotEmpty())
        }
    }


    //请求到第一页数据
    private suspend fun initLoadAllRoom(){
        val pageRequestRoomIds = getNextPageChatRoomListId()
        // An empty queue clears the shown rooms and posts an empty list.
        if (pageRequestRoomIds.isEmpty()) {
            roomList.clear()
            roomList.addAll(emptyList())
            mutableAllRoom.postValue(emptyList())
            return
        }
        // On an exception the page's ids stay queued and roomList is left untouched.
        val result = withContext(Dispatchers.Main){
            try {
                val result = repository.batchGetChatRoomInfoList(pageRequestRoomIds)
                // Ids are removed only after the batch call returns, including when it returns an
                // empty list.
                allRoomIds.removeAll(pageRequestRoomIds)
                Logger.debug("initLoadAllRoom result: ${result?.size}")
                if(!result.isNullOrEmpty()){
                    return@withContext result
                }
                //为空，继续请求，直到有数据为止
                initLoadAllRoom()
                null
            }catch (e:Exception){
                Logger.debug("initLoadAllRoom："+e.message)
                null
            }
        }
        if(result != null){
            roomList.clear()
            roomList.addAll(result)
            mutableAllRoom.postValue(result)
        }
    }


    // 加载更多房间
    fun loadMoreRoom(
        pageStartSize: Int,
        goalPage: Boolean,
        finishBlock: () -> Unit
    ) {
        viewModelScope.launch {
            val preRoomCount = roomList.size
            val lastVisiblePosition = pageStartSize
            // pageStartSize is treated as the last visible position. With 30 rooms and position
            // 25, 5 remain (<10), so a page is loaded; at position 15, 15 remain, so nothing is
            // requested. finishBlock runs on every path.
            if (preRoomCount - lastVisiblePosition >= 10 || !goalPage) {
                // preRoomCount - lastVisiblePosition < 10时，最后一个item可见时才开始加载下一页
                // !goalPage时，上一次已经没有更多了，无需重复请求
                finishBlock()
                return@launch
            }
            val result = withContext(Dispatchers.Main){
                val pageRequestRoomIds = getNextPageChatRoomListId()
                // An empty queue yields null: no rooms are posted, but hasMoreChatRooms is still
                // posted as false below.
                if (pageRequestRoomIds.isEmpty()){
                    null
                }else{
                    try {
                        val result = repository.batchGetChatRoomInfoList(pageRequestRoomIds)
                        allRoomIds.removeAll(pageRequestRoomIds)
                        Logger.debug("loadMoreRoom  batchGetChatRoomInfoList："+"$"+result?.size)
                        result
                    }catch (e:Exception){
                        Logger.debug("loadMoreRoom  batchGetChatRoomInfoList："+e.message)
                        null
                    }
                }
            }
            // A fresh copy of roomList is posted, so observers get a new list instance rather than
            // the mutable backing list. After an exception the same ids remain queued, so the next
            // call retries that page.
            if (result != null) {
                roomList.addAll(result)
                val rooms = mutableListOf<ChatRoomInfo>()
                rooms.addAll(roomList)
                mutableAllRoom.postValue(rooms)
            }
            mutableHasMoreChatRooms.postValue(allRoomIds.isNotEmpty())
            finishBlock()
        }
    }

    fun getChatRoomInfo(
        roomId:Long,
        onSuccess: (ChatRoomInfo) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The repository invokes onSuccess or onError itself; this only runs the call inside
        // BaseViewModel's request.
        request {
            repository.getChatRoomInfo(roomId, onSuccess, onError)
        }
    }

    fun loadLeaveChatRoom(
        roomId:Long,
        onSuccess: (Any?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.leaveChatRoom(roomId, onSuccess, onError)
        }
    }

    fun preJoinRoomInfo(
        roomId:Long,
        onSuccess: (Any?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.preJoinRoomInfo(roomId, onSuccess, onError)
        }
    }

    fun loadCurrChatRoom(
        onSuccess: (ChatRoomInfo?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.loadCurrChatRoom(onSuccess, onError)
        }
    }


    /**
     * Any Exception is turned into null.
     */
    suspend fun loadCurrChatRoom()  = try {
        repository.getCurrChatRoom()
    }catch (e:Exception){
        null
    }


    /**
     * 移除房间
     */
    private fun removeChatRoom(roomInfo: ChatRoomInfo) {
        // Drops every entry with the same roomId. It uses value rather than postValue, so it must
        // run on the main thread.
        val newRoomList = roomList.filter {
            it.roomId != roomInfo.roomId
        }
        roomList.clear()
        roomList.addAll(newRoomList)
        mutableAllRoom.value = newRoomList
    }

    /**
     * Runs on Main within the caller's scope. Success posts network-available as false, a
     * NetworkException posts true, and any other failure leaves the flag alone; every failure
     * returns null.
     */
    private fun CoroutineScope.getRoomIdListV3TaskAsync(showPlayingFriends:Boolean = false) = async(Dispatchers.Main) {
        try {
            val result = repository.getRoomIdListV3(showPlayingFriends)
            Logger.debug("getRoomIdListV3TaskAsync  size:"+result)
            getNetworkNotAvailableData().postValue(false)
            result
        }catch (e: Exception){
            if (e is NetworkException) {
                getNetworkNotAvailableData().postValue(true)
            }
            Logger.error("getRoomIdListV3TaskAsync："+e.message)
            null
        }
    }


    /**
     * Same pattern as the V3 request, but fetches the full id list with no flag.
     */
    private fun CoroutineScope.getAllRoomIdTaskAsync() = async(Dispatchers.Main) {
        try {
            val result = repository.getAllRoomIds()
            Logger.debug("getAllRoomIdTaskAsync   size: ${result?.size}")
            getNetworkNotAvailableData().postValue(false)
            result
        }catch (e: Exception){
            Logger.error("getAllRoomIdTaskAsync："+e.message)
            if (e is NetworkException) {
                getNetworkNotAvailableData().postValue(true)
            }
            null
        }
    }



    /**
     * With no dispatcher given, it inherits the caller's context, IO in loadHomeData. It never
     * touches the network flag.
     */
    private fun CoroutineScope.getUrgeTaskTipsAsync() = async {
        try {
           repository.getUrgeTaskTips()
        }catch (e: Exception){
            Logger.error("getSysConfigAsync："+e.message)
           null
        }
    }

    /**
     * Both this and the room-id task post the network flag, so whichever finishes last decides its
     * value.
     */
    private fun CoroutineScope.getHomeGameListTaskAsync(pageIndex:Int) = async(Dispatchers.Main) {
        try {
            val result = repository.getHomeGameList(pageIndex)
            Logger.debug("getHomeGameListTaskAsync   size: ${result?.size}")
            getNetworkNotAvailableData().postValue(false)
            result
        }catch (e: Exception){
            if (e is NetworkException) {
                getNetworkNotAvailableData().postValue(true)
            }
            Logger.error("getHomeGameListTaskAsync："+e.message)
            null
        }
    }

    /**
     * Unlike the other tasks, it leaves the network flag unchanged.
     */
    private fun CoroutineScope.getRecommendRoomTaskAsync() = async(Dispatchers.Main) {
        try {
            val result = repository.getRecommendRoom()
            Logger.debug("getRecommendRoomTaskAsync  size:${result?.size}")
            result
        }catch (e: Exception){
            Logger.error("getRecommendRoomTaskAsync："+e.message)
            null
        }
    }



    // 获取下一页房间ID
    private fun getNextPageChatRoomListId(): List<Long> {
        // Caps the page at PAGE_ITEM_COUNT: 45 queued ids give 30, 12 give 12, and 0 give an empty
        // list.
        var requestCount = allRoomIds.size
        if (requestCount >= PAGE_ITEM_COUNT) {
            requestCount = PAGE_ITEM_COUNT
        }
        val requestIdList = allRoomIds.subList(0, requestCount)
        // subList is a view over allRoomIds; copying it keeps the returned list valid after
        // removeAll later modifies the queue.
        val result = ArrayList(requestIdList)
        Logger.debug("getNextPageChatRoomListId requestCount = $requestCount, requestIdList = $result")
        return result
    }



    /**
     * A plain pass-through; repository exceptions propagate to the caller.
     */
    suspend fun getUserRoom(userId:Long) =
        repository.getUserRoom(userId)

    /**
     * Unlike loadCurrChatRoom, exceptions from the repository are not caught here.
     */
    suspend fun matchRoom(
        roomMode: Int, // 房间类型
        playerId: Long, // 玩家id
        gameId: Int = 10003, // 游戏id
        extraData: String = "", // 匹配房间传递的额外参数
        newbie: Boolean = false // 是否新手
    ) : List<ChatRoomInfo>? =    repository.matchRoom(roomMode,playerId,gameId,extraData,newbie)


}
