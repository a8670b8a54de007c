/*
 * Fetches user summaries for the given ids, then saves them to the user cache and to the local
 * database.
 */
package com.drarivio.pati.viewmodel

import com.drarivio.pati.data.local.db.AppDatabase
import com.drarivio.pati.model.manager.UserSimpleInfoManager
import logging.core.Logger

suspend fun refreshUserSimpleInfo(list: List<Long>,instance: ChatViewModel){
    if(list.isEmpty()){
        return
    }
    try {
        // A null result skips both saves. If the database insert throws, the cache has already
        // been updated and the error is only logged.
        instance.repository.getUserSimpleInfoList(list)?.let { users ->
            UserSimpleInfoManager.saveUserToCache(users)
            val db = AppDatabase.getDatabase()
            // 保存到本地
            db.getUserSimpleInfoDao().insertAllByCoroutine(users)
        }

    } catch (e: Exception) {
        Logger.error("刷新用户简要信息失败："+e.message)
    }
}
