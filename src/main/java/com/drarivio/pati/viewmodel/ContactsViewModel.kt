/*
 * Keeps the current user's fans and followed lists as LiveData. getFans and getFollowed load the
 * first page, and the loadMore methods append later pages, using the rid of the last item held as
 * the cursor. Each list has a hasMore flag taken from the last response and a volatile loading
 * flag that blocks a second page request while one is running. A first page must have been posted
 * before loading more can start. follow and unFollow call the repository, report through
 * callbacks, then refresh the account and the target user's cached and stored info.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.data.local.db.AppDatabase
import com.drarivio.pati.model.RelationFansBean
import com.drarivio.pati.model.RelationFollowedBean
import com.drarivio.pati.model.manager.UserSimpleInfoManager
import app.common.base.data.repository.ContactsRepository
import com.drarivio.pati.account.UserManager
import logging.core.Logger

/**
 * @ClassName: ContactsViewModel
 */
class ContactsViewModel(
    private val repository: ContactsRepository
) : BaseViewModel() {

    /**
     * Set from the response's more field, false when it is null; once false, loadMoreFollowed does
     * nothing until getFollowed sets it again.
     */
    private var hasMoreFollowed = true
    /**
     * Volatile so a write from the request block is visible to the next call's guard check.
     */
    @Volatile
    private var isLoadingMoreFollowed = false
    private val followedData: MutableLiveData<List<RelationFollowedBean>> = MutableLiveData()
    val followedList: LiveData<List<RelationFollowedBean>> = followedData

    private var hasMoreFans = true
    @Volatile
    private var isLoadingMoreFans = false
    private val fansData: MutableLiveData<List<RelationFansBean>> = MutableLiveData()
    val fansList: LiveData<List<RelationFansBean>> = fansData


    /*
       刷新用户的信息：主要更改关注的显示
     */
    private fun refreshUserInfo(userId: Long) {
        // Fetches only this one user and stores the first returned entry in both the in-memory
        // cache and the database, so the shown follow state follows the change.
        request {
            val userList = repository.fetchUserInfo(arrayListOf(userId))
            userList?.let {
                UserSimpleInfoManager.saveUserToCache(it)
                AppDatabase.getDatabase().getUserSimpleInfoDao().insertByCoroutine(it[0])
            }
        }
    }

    /*
        关注
     */
    fun follow(userId: Long, onSuccess: (() -> Unit)? = null, onError: ((ex: Exception) -> Unit)? = null) {
        request {
            try {
                repository.follow(userId)
                // onSuccess runs before the account and user refresh, as soon as the repository
                // call returns.
                onSuccess?.invoke()
                UserManager.refresh()
                refreshUserInfo(userId)
            } catch (ex: Exception) {
                onError?.invoke(ex)
            }
        }
    }

//=====================粉丝列表=======================================================================================
    /*
      获取粉丝列表
    */
    fun getFans() {
        request {
            try {
                val fansListResponse = repository.fetchFans()
                fansListResponse?.let {
                    // A missing more field counts as no further pages.
                    hasMoreFans = it.more ?: false
                    // Replaces the whole list with the first page; a null response leaves the old
                    // list and flag untouched.
                    fansData.postValue(it.data)
                }
            } catch (ex: Exception) {
                Logger.error("getFans error: $ex")
            }
        }
    }

    //加载更多的粉丝列表
    fun loadMoreFans() {
        if (!hasMoreFans || isLoadingMoreFans) {
            return
        }
        // No list posted yet means no first page to page from, so nothing is requested.
        val data = fansData.value ?: return
        // The cursor is the rid of the last held item: with items ending in rid 42 the call is
        // fetchFans(rid = 42). An empty list sends Long.MAX_VALUE instead.
        val lastRid = if (data.isNotEmpty()) data[data.size - 1].rid
        else Long.MAX_VALUE
        // Set before the request starts so a second call returns at the guard above.
        isLoadingMoreFans = true
        request {
            try {
                val loadMoreResponse = repository.fetchFans(rid = lastRid)
                loadMoreResponse?.let {
                    hasMoreFans = it.more ?: false
                    // Builds a new list from the snapshot taken before the request plus the new
                    // page, so observers receive a fresh list object.
                    val list: ArrayList<RelationFansBean> = ArrayList()
                    list.addAll(data)
                    list.addAll(it.data ?: listOf())
                    fansData.postValue(list)
                }
            } catch (ex: Exception) {
                Logger.error("loadMoreFans error: $ex")
            } finally {
                // Cleared in finally so a failed or null response still allows a later retry.
                isLoadingMoreFans = false
            }
        }
    }
//==============关注===========================================================================================================


    /*
        获取关注的列表
     */
    fun getFollowed() {
        request {
            try {
                val followListResponse = repository.fetchFollowed()
                followListResponse?.let {
                    hasMoreFollowed = it.more ?: false
                    followedData.postValue(it.data)
                }
            } catch (ex: Exception) {
                Logger.error("requestFollowedList error: $ex")
            }
        }
    }

    /**
     * 加载更多关注好友
     */
    fun loadMoreFollowed() {
        if (!hasMoreFollowed || isLoadingMoreFollowed) {
            return
        }
        // Same paging as loadMoreFans, using the followed list and its own flags.
        val data = followedData.value ?: return
        val lastRid = if (data.isNotEmpty()) data[data.size - 1].rid
        else Long.MAX_VALUE
        isLoadingMoreFollowed = true
        request {
            try {
                val loadMoreResponse = repository.fetchFollowed(rid = lastRid)
                loadMoreResponse?.let{
                    hasMoreFollowed = it.more ?: false
                    val list: ArrayList<RelationFollowedBean> = ArrayList()
                    list.addAll(data)
                    list.addAll(it.data ?: listOf())
                    followedData.postValue(list)
                }
            } catch (ex: Exception) {
                Logger.error("loadMoreFollowed error: $ex")
            } finally {
                isLoadingMoreFollowed = false
            }
        }
    }
    /*
        取消关注好友
     */
    fun unFollow(userId: Long, onSuccess: (() -> Unit)? = null, onError: ((ex: Exception) -> Unit)? = null) {
        request {
            try {
                // Mirrors follow: an exception from the repository call skips onSuccess and goes
                // to onError.
                repository.unFollow(userId)
                onSuccess?.invoke()
                UserManager.refresh()
                refreshUserInfo(userId)
            } catch (ex: Exception) {
                onError?.invoke(ex)
            }
        }
    }
}
