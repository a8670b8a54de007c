/*
 * Exposes account operations (certification, certification reward gold, user-name checks, pet
 * update, user info and certification status) to callers by handing each one to the repository
 * inside the base class's request block. Caller callbacks are passed through, so results arrive
 * via onSuccess and onError rather than return values. saveUserInfo is the exception: it suspends,
 * calls UserManager directly and turns the error callback into a thrown exception.
 */
package com.drarivio.pati.viewmodel

import com.drarivio.pati.model.SettingRewardInfo
import com.drarivio.pati.model.User
import app.common.base.data.repository.AccountRepository
import com.drarivio.pati.account.UserManager

/**
 * The repository is the only state held; every method except saveUserInfo delegates to it.
 */
class AccountViewModel constructor(private val repository: AccountRepository) : BaseViewModel() {
    companion object {
        private const val TAG = "AccountViewModel"
    }

    /**
     * 提交申请认证信息
     */
    fun applyCertificationResult(
        name: String,
        cardNo: String,
        onSuccess: () -> Unit,
        onError: (e: Exception) -> Unit
    ) {
        request {
            // Each callback is wrapped in a lambda that forwards its argument unchanged to the
            // caller's function.
            repository.applyCertificationResult(name, cardNo, onSuccess = { onSuccess() }, onError = { onError(it) })
        }
    }

    /**
     * 申请认证奖励金币
     */
    fun applyCertificationGolds(
        onSuccess: (info: SettingRewardInfo?) -> Unit,
        onError: (e: Exception) -> Unit
    ) {
        request {
            repository.applyCertificationGolds(
                onSuccess = { onSuccess(it) },
                onError = { onError(it) }
            )
        }
    }

    /**
     * 检查用户名
     */
    fun checkUserName(
        name: String,
        onSuccess: () -> Unit,
        onError: (e: Exception) -> Unit,
        onComplete: (() -> Unit)? = null
    ) {
        request {
            // onComplete is passed on as is, so it stays null when the caller omits it.
            repository.checkUserName(
                name,
                onSuccess = { onSuccess() },
                onError = { onError(it) },
                onComplete = onComplete
            )
        }
    }

    /**
     * 更新宠物
     */
    fun updatePet(name: String, onSuccess: () -> Unit, onError: (e: Exception) -> Unit) {
        request {
            repository.updatePet(
                name,
                onSuccess = { onSuccess() },
                onError = { onError(it) }
            )
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(userId: Long, onSuccess: (user: User?) -> Unit, onError: (Exception) -> Unit) {
        request {
            // Arguments are positional here: the success handler comes first, then the error
            // handler.
            repository.getUserInfo(userId, { onSuccess(it) }, { onError(it) })
        }
    }

    /**
     * 获取认证状态
     */
    fun getCertificationStatus(
        onSuccess: (isCertification: Boolean?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.getCertificationStatus({ onSuccess(it) }, { onError(it) })
        }
    }

    /**
     * 保存注册信息: completes the new user's profile with name, birth and gender, which finishes
     * the registration; throws the exception that the request failed with.
     */
    suspend fun saveUserInfo(name: String, birth: Long, gender: Int?) {
        // Holds the error reported through the callback so it can be rethrown after register
        // finishes.
        var error: Exception? = null
        // gender comes before birth in this call's argument order, and a null gender is passed on
        // unchanged.
        UserManager.register(name, gender, birth, requestLogin = {}, onError = { error = it })
        // Throws only if register called onError before returning; otherwise the method returns
        // normally.
        error?.let { throw it }
    }

    /**
     * 检查用户名
     */
    fun checkUserNameV1(
        name: String,
        onSuccess: (changedName: String?) -> Unit,
        onError: (e: Exception) -> Unit,
        onComplete: (() -> Unit)? = null
    ) {
        request {
            // onSuccess may receive a null changedName.
            repository.checkUserNameV1(
                name,
                onSuccess = { onSuccess(it) },
                onError = { onError(it) },
                onComplete = onComplete
            )
        }
    }
}
