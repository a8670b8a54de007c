/*
 * Resolves chat group info by id, checking an in-memory LRU cache first, then the database lookup,
 * then the network through GroupRepository. Every successful network fetch is written back into
 * the cache, so later calls for the same id are served from memory until the entry is evicted or
 * clearCache runs. The single-id and list paths follow the same order, and the list path queries
 * each later tier only with ids the earlier tiers did not return.
 */
package com.drarivio.pati.model.manager

import android.content.Context
import android.util.LruCache
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.model.ChatGroupBean
import app.common.base.data.repository.GroupRepository
import kotlinx.coroutines.launch
import logging.core.Logger

object GroupInfoManager {
    private const val CACHE_MAX_SIZE = 100
    /**
     * Each group counts as one entry, so caching a 101st distinct id evicts the least recently
     * read or written group.
     */
    private val groupCache = LruCache<Long, ChatGroupBean>(CACHE_MAX_SIZE)

    private val repository = GroupRepository()

    suspend fun getGroupInfo(id: Long): ChatGroupBean? {
        Logger.debug("getGroupInfo 内存获取：$id")
        getGroupFromCache(id)?.let {
            return it
        }

        getGroupFromDb(id)?.let {
            return it
        }

        getGroupFromNetwork(id)?.let {
            return it
        }

        return null
    }

    suspend fun getGroupList(ids: List<Long>): List<ChatGroupBean> {
        val userList = mutableListOf<ChatGroupBean>()
        val memoryList = getUserListFromCache(ids)
        userList.addAll(memoryList)

        Logger.debug("getGroupList 内存获取后：${memoryList.map { "${it.id}:${it.name}" }}")

        // With ids [1,2,3] and only 1 cached, missingIds is [2,3]. The returned list is ordered by
        // tier (memory, then database, then network), not by the order of ids.
        val missingIds = ids.filter { id -> memoryList.none { it.id == id } }
        if (missingIds.isEmpty()) {
            return userList
        }

        getGroupFromDb(missingIds)?.let {
            userList.addAll(it)
        }

        // Only go to the network for ids still missing after the memory and database lookups
        missingIds.filter { id -> userList.none { it.id == id } }.takeIf { it.isNotEmpty() }?.let {
            getGroupFromNetwork(it)?.let { list ->
                Logger.debug("getGroupList 网络获取：${list.map { "${it.id}:${it.name}" }}")
                userList.addAll(list)
            }
        }

        return userList
    }

    fun saveGroupToCache(groupBeans: List<ChatGroupBean>) {
        groupBeans.forEach { group ->
            saveGroupToCache(group)
        }
    }

    /**
     * The fetched group is discarded here and only reaches callers through the cache. When the
     * context is a LifecycleOwner, the fetch is cancelled once that lifecycle's scope ends.
     */
    fun refreshChatGroupBean(context: Context, uid: Long) {
        if (context is LifecycleOwner) {
            context.lifecycleScope
        } else {
            PatiApplication.scope
        }.launch {
            getGroupFromNetwork(uid)
        }
    }

    fun saveGroupToCache(groupBean: ChatGroupBean) {
        groupCache.put(groupBean.id, groupBean)
    }

    private fun getGroupFromCache(groupId: Long): ChatGroupBean? {
        return groupCache[groupId]
    }

    private suspend fun getGroupFromDb(groupId: Long): ChatGroupBean? {
        return null
    }

    private suspend fun getGroupFromDb(groupIds: List<Long>): List<ChatGroupBean>? {
        return null
    }

    private suspend fun getGroupFromNetwork(groupId: Long): ChatGroupBean? {
        Logger.debug("网络获取：$groupId")
        // Any exception becomes null, so callers cannot tell a network failure from an unknown
        // group.
        return try {
            repository.getChatGroupInfo(groupId)?.apply {
                saveGroupToCache(this)
            }
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun getGroupFromNetwork(groupIds: List<Long>): List<ChatGroupBean>? {
        Logger.debug("网络获取：$groupIds")
        return try {
            repository.fetchGroups(groupIds)?.apply {
                saveGroupToCache(this)
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun getUserListFromCache(groupIds: List<Long>): MutableList<ChatGroupBean> {
        return mutableListOf<ChatGroupBean>().apply {
            // An id repeated in groupIds adds the cached group once per occurrence.
            groupIds.forEach { id ->
                groupCache[id]?.let {
                    add(it)
                }
            }
        }
    }

    fun clearCache() {
        groupCache.evictAll()
    }

}
