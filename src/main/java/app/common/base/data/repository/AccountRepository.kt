/*
 * Wraps the account endpoints for callers that take callbacks. Each method runs fetch inside
 * deliver, so a code other than 200 reaches onError, while onSuccess gets the data, or null when
 * the answer holds none. The two name checks also run their optional onComplete after either
 * outcome.
 */
package app.common.base.data.repository

import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.SettingRewardInfo
import com.drarivio.pati.model.User

/**
 * The account calls of the account screens: real-name certification, name checks, the pet's name
 * and user details.
 */
class AccountRepository {

    /**
     * A getter, not a stored value: every request looks the service up again, so it uses the base
     * URL set at that moment.
     */
    private val service get() = ApiClient.coroutineService

    suspend fun applyCertificationResult(
        name: String, cardNo: String, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit
    ) = deliver(onSuccess, onError) { fetch { service.applyCertificationResult(name, cardNo) } }

    suspend fun applyCertificationGolds(onSuccess: (SettingRewardInfo?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.applyCertificationGolds() } }

    suspend fun checkUserName(
        name: String, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit, onComplete: (() -> Unit)? = null
    ) = deliver(onSuccess, onError, onComplete) { fetch { service.checkUserName(name) } }

    suspend fun updatePet(name: String, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.updatePet(name) } }

    suspend fun getUserInfo(uid: Long, onSuccess: (User?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.getUserInfo(uid) } }

    /**
     * Missing data reaches onSuccess as null, which callers must tell apart from false.
     */
    suspend fun getCertificationStatus(onSuccess: (Boolean?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.getCertificationStatus() } }

    suspend fun checkUserNameV1(
        name: String, onSuccess: (String?) -> Unit, onError: (Exception) -> Unit, onComplete: (() -> Unit)? = null
    ) = deliver(onSuccess, onError, onComplete) { fetch { service.checkUserNameV1(name) } }
}
