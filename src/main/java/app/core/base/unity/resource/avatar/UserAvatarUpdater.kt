/*
 * Runs the avatar save in a background coroutine: three uploads one after another, then the save
 * request, then a refresh of the user when the server answers 200. The caller returns at once and
 * learns nothing of the outcome; failures are only logged.
 */
package app.core.base.unity.resource.avatar

import app.common.core.net.api.ApiClient
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.page.profile.AvatarFileHelper
import com.drarivio.pati.utils.OssManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Saves the avatar that Unity rendered: uploads the head icon, the full figure and the pose
 * picture to OSS, saves their addresses as the user's avatar and reloads the signed-in user.
 */
object UserAvatarUpdater {

    /**
     * The SupervisorJob keeps one failed update from cancelling the scope, so later calls can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun updateAvatar(iconPath: String, fullPath: String, posePath: String) {
        scope.launch {
            try {
                val oss = OssManager.instance
                // When any upload gives null, the coroutine stops there and nothing is saved.
                val icon = oss.upload(iconPath) ?: return@launch
                val full = oss.upload(fullPath) ?: return@launch
                val pose = oss.upload(posePath) ?: return@launch
                val response = ApiClient.coroutineService.saveUserAvatar(icon, listOf(full), pose)
                AvatarFileHelper.saveLocalAvatarPath(iconPath)
                if (response.code == 200) {
                    UserManager.refresh()
                } else {
                    Timber.w("saveUserAvatar failed: %d", response.code)
                }
            } catch (e: Exception) {
                Timber.e(e, "updateAvatar")
            }
        }
    }
}
