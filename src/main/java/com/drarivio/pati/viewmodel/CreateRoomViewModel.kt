/*
 * Wraps each room-creation repository call in the inherited request block and offers two styles of
 * result delivery. Callback methods hand the repository's result or exception straight to the
 * caller's onSuccess or onError, and most of them also log the exception at debug level. The
 * no-argument getGameRoomList and getUserScene overloads instead write the result into private
 * MutableLiveData. Screens observe those values through getGameListInfo and getUserSceneInfo, and
 * a failure shows a retry toast. getSpaceImage is the one method that is suspend and does not use
 * request.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.ChatRoomSceneBean
import com.drarivio.pati.model.GameRoomSceneBean
import com.drarivio.pati.util.ToastUtils
import app.common.base.data.repository.CreateRoomRepository
import logging.core.Logger

class CreateRoomViewModel(private val repository: CreateRoomRepository) : BaseViewModel() {

    /**
     * Written only by getGameRoomList(page); outside code gets the read-only gameList view through
     * getGameListInfo.
     */
    private val mutableGameList = MutableLiveData<List<GameRoomSceneBean>>()
    private val gameList: LiveData<List<GameRoomSceneBean>> = mutableGameList

    /**
     * Written only by the no-argument getUserScene; exposed read-only through getUserSceneInfo.
     */
    private val mutableUserScene = MutableLiveData<List<ChatRoomSceneBean>>()
    private val userScene: LiveData<List<ChatRoomSceneBean>> = mutableUserScene

    /**
     * 创建家园房间
     */
    fun getHomelandCreateInfo(homelandId: Long, name: String, onSuccess: (ChatRoomInfo)->Unit, onError: (Exception)->Unit) {
        request {
            repository.getHomelandCreateInfo(homelandId, name, onSuccess = { onSuccess(it) }, onFailure = {
                onError(it)
                Logger.debug("异常:  $it")
            })
        }
    }

    fun createChatRoomV1(name: String, scene: String, coverImage: String, private: Int, onSuccess: (ChatRoomInfo)-> Unit, onError: (Exception)->Unit) {
        request {
            repository.createChatRoomV1(name, scene, coverImage, private, onSuccess ={ onSuccess(it) }, onFailure = {
                onError(it)
                Logger.debug("异常:  $it")
            })
        }
    }

    // Any failure yields null.
    suspend fun getSpaceImage(): String? {
        // Not wrapped in request, so the caller must run this inside its own coroutine.
        return try {
            repository.getSpaceImage()
        } catch (e: Exception) {
            null
        }
    }

    fun getGameListInfo(): LiveData<List<GameRoomSceneBean>> {
        return gameList
    }

    fun getUserSceneInfo(): LiveData<List<ChatRoomSceneBean>> {
        return userScene
    }

    /**
     * 游戏房列表
     */
    fun getGameRoomList(page: Int, onSuccess: (List<GameRoomSceneBean>)-> Unit, onError: (Exception)->Unit) {
        request {
            repository.getGameRoomList(page, { onSuccess(it) }, {
                onError(it)
                Logger.debug("异常:  $it")
            })
        }
    }

    /**
     * Each success replaces the whole list rather than appending, so after loading page 2
     * observers see only page 2's entries.
     */
    fun getGameRoomList(page: Int) {
        request {
            repository.getGameRoomList(page, {
                // LiveData.setValue must run on the main thread, so this relies on the repository
                // invoking the success callback there.
                mutableGameList.value = it
            }) {
                ToastUtils.show("网络异常，请重试")
                Logger.error("getGameRoomList failure : $it")
            }
        }
    }

    fun createRoomLimit(uid: Long, onSuccess: (Boolean)-> Unit, onError: (Exception)->Unit) {
        request {
            repository.createRoomLimit(uid, { onSuccess(it) }, {
                onError(it)
                Logger.debug("异常:  $it")
            })
        }
    }

    fun createChatRoomV2(name: String, scene: String, coverImage: String, private: Int, onSuccess: (ChatRoomInfo)-> Unit, onError: (Exception)->Unit) {
        request {
            repository.createChatRoomV2(name, scene, coverImage, private, onSuccess ={ onSuccess(it) }, onFailure = {
                onError(it)
                Logger.debug("异常:  $it")
            })
        }
    }

    /**
     * Unlike the other callback methods, a failure here goes to onError without being logged.
     */
    fun getUserScene(onSuccess: (List<ChatRoomSceneBean>)-> Unit, onError: (Exception)->Unit) {
        request {
            repository.getUserScene({ onSuccess(it) }, { onError(it) })
        }
    }

    fun getUserScene() {
        request {
            repository.getUserScene ({
                mutableUserScene.value = it
            }) {
                // The failure only shows a toast and is not logged, unlike the
                // getGameRoomList(page) failure path.
                ToastUtils.show("网络异常，请重试")
            }
        }
    }

    companion object {
        private const val TAG = "CreateRoomViewModel"
    }
}
