/*
 * Fetches a user's info by uid over the network and hands it to a CallBack, then stores each
 * successful result in a shared LRU cache capped at 500 entries.
 */
package com.drarivio.pati.model

import android.util.LruCache
import app.common.core.net.api.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserInfoManager {

    interface CallBack {
        fun getUser(user: User?, throwable: Throwable? = null)
    }

    companion object {

        private const val CACHE_MAX_SIZE = 500
        private var userCache = LruCache<Long, User>(CACHE_MAX_SIZE)

        /**
         * 获取缓存中的用户信息
         */
        private fun getUserFromCache(uid: Long): User? {
            return userCache.get(uid)
        }

        /**
         * 网络获取用户信息
         */
        private fun getUserFromNetwork(uid: Long, callBack: CallBack?) {
            // If the response data is null, the map throws, so the error branch calls back with a
            // null user and that throwable; both outcomes arrive on the main thread.
            ApiClient.patiApi.getUserInfo(uid).map { it.data!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callBack?.getUser(it)
                    // The cache is written only after the callback has run.
                    saveUserToCache(uid,it)
                }, {
                    callBack?.getUser(null, it)
                })
        }

        private fun saveUserToCache(uid: Long, user: User) {
            userCache.put(uid, user)
        }

        fun getUserInfo(uid:Long, callBack: CallBack?) {
            getUserFromNetwork(uid,callBack)
        }


    }

}
