/*
 * Runs FriendsSearchRepository calls inside BaseViewModel.request blocks. A search publishes its
 * result to users or its failure to exception. Follow and unfollow report through caller
 * callbacks, and after a success they fetch the user again and store a simplified copy in the user
 * cache and the local database.
 */
package com.drarivio.pati.ui.home.friend

import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.data.local.db.AppDatabase
import com.drarivio.pati.model.User
import com.drarivio.pati.model.manager.UserSimpleInfoManager
import com.drarivio.pati.viewmodel.BaseViewModel
import lib.core.common.data.repository.friend.FriendsSearchRepository
import logging.core.Logger

class FriendsSearchViewModel(private val repository: FriendsSearchRepository) : BaseViewModel() {

    val users = MutableLiveData<List<User>>()

    var exception = MutableLiveData<Exception>()

    fun searchUsers(userIdOrName: String) {
        request {
            // postValue is used because it may be called from any thread, unlike setValue.
            repository.search(userIdOrName,{ users.postValue(it) },
                { exception.postValue(it) })
        }
    }

    fun follow(uid: Long, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        request {
            try {
                repository.follow(uid)
                // The success callback fires before the refresh starts; the refresh runs in its
                // own request block, so its outcome never reaches onError.
                onSuccess()
                refreshUserInfo(uid)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    fun unFollow(uid: Long, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        request {
            try {
                repository.unFollow(uid)
                onSuccess()
                refreshUserInfo(uid)
            } catch (e: Exception) {
                onError(e)
            }

        }
    }

    /**
     * A failed fetch is logged and turned into null, so callers simply skip the update.
     */
    suspend fun getUserInfo(uid: Long): User? {
        return try {
            repository.getUserInfo(uid)
        } catch (e: Exception) {
            Logger.debug("刷新用户信息失败：${e.message}")
            null
        }
    }

    private fun refreshUserInfo(userId: Long) {
        request {
            getUserInfo(userId)?.let { user ->
                user.copySimpleInfo()?.apply {
                    UserSimpleInfoManager.saveUserToCache(this)
                    AppDatabase.getDatabase().getUserSimpleInfoDao().insertByCoroutine(this)
                }
            }

        }
    }
}
