/*
 * Backs the main screen with server data fetched through MainRepository, publishing some results
 * as LiveData and caching others in read-only properties. loadLauncherData starts six repository
 * requests at once, then awaits each in turn and stores or posts what came back, with any failure
 * turned into a logged null. The other methods forward single requests, mostly handing results to
 * caller callbacks, while a few suspend functions return the value directly and give null on an
 * exception. signStatus is shared state: it turns true when the sign-in status equals 3 or when
 * signSuccess is called.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.base.data.repository.MainRepository
import com.google.gson.Gson
import com.drarivio.pati.model.BulletinBoardBean
import com.drarivio.pati.model.InviterDetail
import com.drarivio.pati.model.InviterRewards
import com.drarivio.pati.model.QQGroupBean
import com.drarivio.pati.model.RewardVideoConfig
import com.drarivio.pati.model.SevenDaySignBean
import com.drarivio.pati.model.SignBean
import com.drarivio.pati.model.TaskClaimBean
import com.drarivio.pati.model.UpgradeCheckBean
import com.drarivio.pati.model.UrgeAccount
import com.drarivio.pati.model.UrgeTaskTips
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.async
import logging.core.Logger

class MainViewModel(private val repository: MainRepository) : BaseViewModel() {

    /**
     * Written from background coroutines via postValue and, in loadMainTips, by direct value
     * assignment, so observers see whichever update lands last.
     */
    private val mutableMainTips = MutableLiveData<UrgeTaskTips?>()
    val mainTips: LiveData<UrgeTaskTips?> = mutableMainTips
    private val mutableUrgeAccount = MutableLiveData<UrgeAccount?>()
    val urgeAccount: LiveData<UrgeAccount?> = mutableUrgeAccount

    /**
     * Starts as an empty list and is replaced only when the bulletin-board request returns a
     * non-null list, so a failed refresh keeps the previous entries.
     */
    var bulletinBoard: List<BulletinBoardBean> = ArrayList()
        private set
    /**
     * Starts false so observers get a definite value before any sign-in data arrives.
     */
    private val mutableSignStatus = MutableLiveData(false)
    val signStatus: LiveData<Boolean> = mutableSignStatus

    var signBean: SignBean? = null
        private set
    var upgradeCheckBean: UpgradeCheckBean? = null
        private set

    var qqGroupInfo: QQGroupBean? = null
        private set

    var rewardVideoConfig: RewardVideoConfig? = null
        private set

    /**
     * All six async calls are created before the first await, so the requests overlap; the
     * sequential awaits only fix the order in which results are applied.
     */
    fun loadLauncherData() = launchIO {
        val upgradeCheckDef = fetchUpgradeCheckAsync()
        val urgeTipsDef = fetchUrgeTaskTipsAsync()

        val bulletinBoardDef = fetchBulletinBoardAsync()
        val signListDef = fetchSignListAsync()
        val urgeAccountDef = fetchUrgeAccountAsync()
        val videoStatusDef = fetchQqGroupAsync()

        // A null result leaves any earlier upgradeCheckBean in place.
        upgradeCheckDef.await()?.let {
            upgradeCheckBean = it
            Logger.tag("text_tg_dev").debug("loadLauncherData  upgradeCheckBean: $upgradeCheckBean")
        }

        // Unlike the upgrade check, a null here is posted too, clearing the tips for observers.
        urgeTipsDef.await().also {
            mutableMainTips.postValue(it)
        }

        urgeAccountDef.await().also {
            mutableUrgeAccount.postValue(it)
        }

        bulletinBoardDef.await()?.let {
            bulletinBoard = it
        }
        Logger.tag("text_tg_dev").debug("loadLauncherData  bulletinBoardData: $bulletinBoard")
        // signBean is overwritten even with null; the posted status is true only when status is
        // exactly 3, so a null bean or status 2 posts false.
        signListDef.await().also {
            signBean = it
            mutableSignStatus.postValue(signBean?.status == 3)
        }

        // The video-tab status string is parsed as JSON into the QQ-group bean; Gson returns null
        // for a null string, so a failed request clears qqGroupInfo.
        videoStatusDef.await().also {
            qqGroupInfo = Gson().fromJson(it, QQGroupBean::class.java)
        }
    }

    /**
     * Each fetch helper runs on the IO dispatcher inside the caller's scope and catches repository
     * exceptions, logging them and returning null, so a thrown error does not escape to the
     * sibling requests in loadLauncherData.
     */
    private fun CoroutineScope.fetchUpgradeCheckAsync(): Deferred<UpgradeCheckBean?> {
        return async(IO) {
            try {
                repository.getUpgradeCheck()
            } catch (e: Exception) {
                Logger.error("getUpgradeCheck：${e.message}")
                null
            }
        }
    }

    private fun CoroutineScope.fetchUrgeTaskTipsAsync(): Deferred<UrgeTaskTips?> {
        return async(IO) {
            try {
                repository.getSysConfig()
            } catch (e: Exception) {
                Logger.error("getSysConfigAsync：${e.message}")
                null
            }
        }
    }

    private fun CoroutineScope.fetchBulletinBoardAsync(): Deferred<List<BulletinBoardBean>?> {
        return async(IO) {
            try {
                repository.getBulletinBoard()
            } catch (e: Exception) {
                Logger.error("getBulletinBoardAsync：${e.message}")
                null
            }
        }
    }

    private fun CoroutineScope.fetchSignListAsync(): Deferred<SignBean?> {
        return async(IO) {
            try {
                repository.getSignList()
            } catch (e: Exception) {
                Logger.error("loadSignListAsync：${e.message}")
                null
            }
        }
    }

    private fun CoroutineScope.fetchUrgeAccountAsync(): Deferred<UrgeAccount?> {
        return async(IO) {
            try {
                repository.getUrgeAccount()
            } catch (e: Exception) {
                Logger.error("getUrgeAccountAsync：${e.message}")
                null
            }
        }
    }

    /**
     * Returns the raw string from getVideoTabStatus, which loadLauncherData parses as QQ-group
     * data.
     */
    private fun CoroutineScope.fetchQqGroupAsync(): Deferred<String?> {
        return async(IO) {
            try {
                repository.getVideoTabStatus()
            } catch (e: Exception) {
                Logger.error("getVideoTabStatusAsync：${e.message}")
                null
            }
        }
    }


    /**
     * 任务签到
     */
    fun doTaskV1(type: String = "SEVEN_DAY_LOGIN", extra: String = "") = request {
        // The result is discarded and a failure is logged by type only, without the exception.
        try {
            repository.doTaskV1(type, extra)
        } catch (e: Exception) {
            Logger.error("doTaskV1 failure : $type")
        }
    }

    fun doTaskV1(
        type: String = "SEVEN_DAY_LOGIN",
        extra: String = "",
        onSuccess: (SevenDaySignBean) -> Unit, onError: (e: Exception) -> Unit
    ) = request {
        // Success and error reporting are left to the repository through the caller's callbacks.
        repository.doSevenDayTask(type, extra, onSuccess, onError)

    }

    fun getTaskClaim(
        type: String = "INVITE",
        extParams: String = "",
        onSuccess: (InviterRewards) -> Unit, onError: (e: Exception) -> Unit
    ) = request {
        repository.getTaskClaim(type, extParams, onSuccess, onError)
    }

    fun getInviteDetail(onSuccess: (InviterDetail) -> Unit, onError: (e: Exception) -> Unit) {
        request {
            try {
                val inviteDetail = repository.getInviteDetail()
                // A null detail calls neither callback, so callers cannot rely on one always
                // firing.
                if (inviteDetail != null) {
                    onSuccess(inviteDetail)
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    fun loadTaskClaim(taskId: Long, onSuccess: (TaskClaimBean) -> Unit, onError: (e: Exception) -> Unit) =
        request {
            repository.loadTaskClaim(taskId, onSuccess, onError)
        }

    fun loadMainTips() = request {
        repository.loadMainTips({
            // Assigns value directly, which LiveData allows only on the main thread, so the
            // repository must call this callback there; the third callback does nothing.
            mutableMainTips.value = it
        }, {
            Logger.error("loadUrgeTaskTips error: $it")
        }, {
        })
    }

    fun loadUrgeAccount() = request {
        repository.loadUrgeAccount({
            mutableUrgeAccount.value = it
        }, {
            Logger.error("loadUrgeAccount failure : $it")
        })
    }

    /**
     * app 启动
     */

    suspend fun appStart() = try {
        // On an exception the expression evaluates to null after logging, so callers get null
        // instead of a throw.
        repository.appStart()
    } catch (e: Exception) {
        Logger.error("appStart error: $e")
        null
    }

    fun registerPushId(plat: String, identifier: String) = request {
        // Outcome is only logged; nothing is reported back to the caller.
        repository.registerPushId(plat, identifier, {
            Logger.info("RegistrationId 注册成功 ")
        }, {
            Logger.error("推送注册失败: $it")
        })
    }

    /**
     * 检查新版本
     */
    suspend fun getUpgradeCheckInfo() = try {
        // The cache changes only on success; on failure the old upgradeCheckBean stays while this
        // call returns null.
        upgradeCheckBean = repository.getUpgradeCheck()
        upgradeCheckBean
    } catch (e: Exception) {
        Logger.error("getUpgradeCheckInfo：${e.message}")
        null
    }

    fun signSuccess() {
        // Lets the UI mark sign-in done without refetching the sign list; postValue makes this
        // callable from any thread.
        mutableSignStatus.postValue(true)
    }

    fun sensitiveWordCheck(text: String, onSuccess: (String?) -> Unit, onError: (e: Exception) -> Unit) =
        request {
            repository.sensitiveWordCheck(text, { onSuccess(it) }, { onError(it) })
        }

    suspend fun getRewardVideoConfig() = try {
        // A failure keeps the previous rewardVideoConfig and returns null; the log label reuses
        // the video-tab name.
        rewardVideoConfig = repository.getRewardVideoConfig()
        rewardVideoConfig
    } catch (e: Exception) {
        Logger.error("getVideoTabStatusAsync：${e.message}")
        null
    }

    companion object {
        private const val TAG: String = "MainViewModel"
    }
}
