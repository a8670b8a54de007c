/*
 * Fetches group info for the given ids through the repository and saves it to the group cache.
 */
package com.drarivio.pati.viewmodel

import com.drarivio.pati.model.manager.GroupInfoManager
import logging.core.Logger

suspend fun refreshGroupInfo(list: List<Long>,instance:ChatViewModel){
    if(list.isEmpty()){
        return
    }
    try {
        val groups = instance.repository.getGroupInfos(list)
        // A null result leaves the cache unchanged.
        if (groups == null) return
        GroupInfoManager.saveGroupToCache(groups)
    } catch (e: Exception) {
        Logger.error("刷新群组信息失败："+e.message)
    }
}
