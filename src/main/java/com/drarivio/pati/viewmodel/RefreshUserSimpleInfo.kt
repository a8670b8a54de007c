package com.drarivio.pati.viewmodel

import com.drarivio.pati.data.local.db.AppDatabase
import com.drarivio.pati.model.manager.UserSimpleInfoManager
import q.a.Logger

suspend fun refreshUserSimpleInfo(list: List<Long>,instance: ChatViewModel){
    if(list.isEmpty()){
        return
    }
    try {
        // The memory cache is filled before the database, so a failed insert is only logged and
        // the cache still holds the new users.
        instance.repository.getUserSimpleInfos(list)?.let { users ->
            UserSimpleInfoManager.saveUserToCache(users)
            val db = AppDatabase.getInstance()
            // 保存到本地
            db.userSimpleInfoDao().insertAllByCoroutine(users)
        }

    } catch (e: Exception) {
        Logger.error("刷新用户简要信息失败："+e.message)
    }
}
