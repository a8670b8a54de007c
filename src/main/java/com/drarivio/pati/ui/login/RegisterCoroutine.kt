/*
 * Registers the user with the entered name plus the fragment's gender and birth, then reacts
 * through two callbacks. The requestLogin path calls showNetWorkErrorDialog(false), reports a
 * successful registration, starts the full-screen reward screen and tracks the next-step click.
 * The onError path reports a failed registration and shows an error toast from the fragment's
 * lifecycle scope.
 */
package com.drarivio.pati.ui.login

import com.baidu.mobads.action.BaiduAction
import com.bytedance.applog.GameReportHelper
import app.common.core.router.RewardVideoLauncher
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.model.PageType
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

internal suspend fun CoroutineScope.RegisterCoroutine(
    name: String,
    fragmentInstance: NameAndBirthInputFragment
) {
        UserManager.register(
            name,
            gender = fragmentInstance.gender,
            birth =  fragmentInstance.birth,
            requestLogin = {
                fragmentInstance.showNetWorkErrorDialog(false)
                GameReportHelper.onEventRegister(fragmentInstance.initialName, true)
                // Only the Baidu search channel logs the register action
                if ("taptap" == "baidu_se") {
                    BaiduAction.logAction("REGISTER")
                }
                fragmentInstance.view?.let { v ->
                    RewardVideoLauncher.startFullScreenReward(v, 9, 1005, 0L, null, PageType.PAGE_REGISTRATION, "registrationPage", false)
                }
                val clickParams = mutableMapOf<String, String>()
                clickParams["login_type"] = fragmentInstance.initialName ?: ""
                EventTracker.trackEvent(fragmentInstance.pageName, "nextStepClick", clickParams)
                if (name == fragmentInstance.recommendedName) {
                    EventTracker.trackEvent(fragmentInstance.pageName, "nicknameRecommendSubmitted")
                }
            },
            onError = { error ->
                GameReportHelper.onEventRegister(fragmentInstance.initialName, false)
                fragmentInstance.lifecycleScope.launch(RequestParams(0, "", false)) {
                    ErrorToastCoroutine(fragmentInstance, error, name)
                }
            })
}
