/*
 * Resolves user info by uid through three tiers in order: the in-memory LRU cache, then the local
 * database, then the network through ChatRepository. Each database or network hit is written back
 * into the memory cache, and network results are also inserted into the database, so later lookups
 * stop at an earlier tier. Database and network exceptions are swallowed and become null. The
 * cache is one process-wide object shared by every caller.
 */
package com.drarivio.pati.model.manager

import android.content.Context
import android.util.LruCache
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.data.local.db.AppDatabase
import com.drarivio.pati.model.UserSimpleInfo
import app.common.base.data.repository.ChatRepository
import kotlinx.coroutines.launch
import logging.core.Logger

/**
 * 用户信息管理类
 */
object UserSimpleInfoManager {

    /**
     * 缓存最大容量 10000 用户
     */
    private const val CACHE_MAX_SIZE = 10000

    /**
     * LruCache counts one unit per entry unless sizeOf is overridden, so this holds at most 10000
     * users and evicts the least recently used.
     */
    private val userCache = LruCache<Long, UserSimpleInfo>(CACHE_MAX_SIZE)

    private val repository = ChatRepository()

    private fun getUserFromCache(uid: Long): UserSimpleInfo? {
        return userCache.get(uid)
    }

    private suspend fun getUserFromDb(uid: Long): UserSimpleInfo? {
        try {
            Logger.debug("磁盘获取：$uid")
            val sourceUser = AppDatabase.getDatabase().getUserSimpleInfoDao()
                .getUserByCoroutine(uid)
                ?: return null
            // 回写到 Lru 缓存
            saveUserToCache(sourceUser)
            return sourceUser
        } catch (e: Exception) {
            return null
        }
    }

    private suspend fun getUserFromNetwork(uid: Long): UserSimpleInfo? {
        Logger.debug("网络获取：$uid")
        return try {
            // A single uid still goes through the list request, and only the first returned
            // element is used.
            val userList = repository.getUserSimpleInfoList(mutableListOf(uid)) ?: return null
            // A null or empty bg becomes "" before caching and storing; map returns the same
            // objects changed in place, so userList holds the same normalized entries.
            val normalizedList = userList.map {
                if (it.bg.isNullOrEmpty()) {
                    it.bg = ""
                }
                it
            }
            // 写入到 Lru 缓存中
            saveUserToCache(normalizedList)
            // A failed database insert is ignored so the fetched user is still cached and
            // returned.
            try {
                // 更新到本数据库
                AppDatabase.getDatabase().getUserSimpleInfoDao()
                    .insertAllByCoroutine(normalizedList)
            } catch (e: Exception) {
                // 写入数据库失败时忽略
            }
            userList.getOrNull(0)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 从内存中，过滤 [ids]
     */
    private fun getUserListFromCache(ids: List<Long>): MutableList<UserSimpleInfo> {
        val users = mutableListOf<UserSimpleInfo>()
        for (id in ids) {
            // Uids missing from the cache are skipped, so the result may be shorter than ids and
            // follows their order.
            users.add(userCache.get(id) ?: continue)
        }
        return users
    }

    /**
     * 根据userid获取用户信息
     */
    suspend fun getUserInfo(
        uid: Long
    ): UserSimpleInfo? {

        Logger.debug("getUserInfo 内存获取：$uid")

        val memUser = getUserFromCache(uid)
        if (memUser != null) {
            return memUser
        }
        // 缓存中不存在，从数据库中尝试获取
        return getUserFromDb(uid) ?: getUserFromNetwork(uid)
    }

    suspend fun getUserList(
        ids: List<Long>
    ): List<UserSimpleInfo> {
        // 内存获取
        val userList = getUserListFromCache(ids)
        Logger.debug("getUserList 内存获取后：$userList")

        val memIds = userList.map {
            it.uid
        }
        // Example: ids [1,2,3] with only 2 cached gives filterIds [1,3].
        var filterIds = ids.filter {
            !memIds.contains(it)
        }
        if (filterIds.isEmpty()) {
            return userList
        }
        // uid 不为空，并且内存中不存在
        val dbUser = getUserFromDb(filterIds)
        // An empty database result is not null, so the missing ids stay as before and go to the
        // network.
        if (dbUser != null) {
            userList.addAll(dbUser)
            val dbIds = userList.map {
                it.uid
            }
            // 从数据库获取完后，再删选
            val diskIds = ids.filter {
                !dbIds.contains(it)
            }
            if (diskIds.isEmpty()) {
                return userList
            }
            filterIds = diskIds
        }
        val network = getUserFromNetwork(filterIds)
        if (network != null) {
            Logger.debug("getUserList 网络获取：$network")
            // 合并两个数据源的结果
            userList.addAll(network)
        }
        // Users are ordered by source (memory, then database, then network), not by ids; ids the
        // network lacks or that fail are simply absent.
        return userList
    }

    /**
     * 刷新(网络)userSimpleInfo
     */
    fun refreshUserSimpleInfo(context: Context, uid: Long) {
        val lifecycleOwner = context as? LifecycleOwner
        // launch never returns null, so this only checks whether the context is a LifecycleOwner;
        // if so, the fetch is cancelled with that owner's lifecycle, otherwise it runs in the
        // application scope.
        if (lifecycleOwner?.lifecycleScope?.launch {
                getUserFromNetwork(uid)
            } != null) {
            return
        }
        PatiApplication.scope.launch {
            getUserFromNetwork(uid)
        }
    }

    /**
     * 保存 user 到缓存中
     */
    fun saveUserToCache(user: UserSimpleInfo) {
        userCache.put(user.uid, user)
    }

    /**
     * 保存 user 到缓存中
     */
    fun saveUserToCache(user: List<UserSimpleInfo>) {
        // A later entry with the same uid replaces an earlier one.
        for (user in user) {
            userCache.put(user.uid, user)
        }
    }

    /**
     * 刷新(网络)userSimpleInfo (协程)
     */
    suspend fun refreshUserSimpleInfo(uid: Long) {
        // The result is discarded; only the cache and database updates matter.
        getUserFromNetwork(uid)
    }

    /**
     * 从本地数据库获取信息
     * 并且缓存到内存
     */
    private suspend fun getUserFromDb(ids: List<Long>): List<UserSimpleInfo>? {
        return try {
            val list = AppDatabase.getDatabase().getUserSimpleInfoDao()
                .getUserByCoroutine(ids)
            // An empty or null list is not cached, but an empty list is still returned as a
            // non-null result.
            if (!list.isNullOrEmpty()) {
                saveUserToCache(list)
            }
            Logger.debug("磁盘获取：$list")
            list
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 从网络获取信息
     */
    private suspend fun getUserFromNetwork(ids: List<Long>): List<UserSimpleInfo>? {
        Logger.debug("网络获取：$ids")
        return try {
            val userList = repository.getUserSimpleInfoList(ids) ?: return null
            val normalizedList = userList.map {
                if (it.bg.isNullOrEmpty()) {
                    it.bg = ""
                }
                it
            }
            // 写入到 Lru 缓存中
            saveUserToCache(normalizedList)
            try {
                // 更新到本数据库
                AppDatabase.getDatabase().getUserSimpleInfoDao()
                    .insertAllByCoroutine(normalizedList)
            } catch (e: Exception) {
                // 写入数据库失败时忽略
            }
            userList
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 清除内存缓存
     */
    fun clearCache() {
        // Only memory is cleared; database rows remain, so the next lookup reloads from the
        // database.
        userCache.evictAll()
    }
}
