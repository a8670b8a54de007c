/*
 * Waits the given delay, derives the sex flag from the current user, then starts the error-handled
 * match in the fragment's lifecycle scope, so the match is cancelled along with that scope.
 */
package com.drarivio.pati.ui.home

import androidx.lifecycle.lifecycleScope

import com.drarivio.pati.ui.home.pop.UpdatePopWindow

import com.drarivio.pati.account.UserManager
import com.drarivio.pati.model.PageType
import com.drarivio.pati.coroutine.RequestParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun startMatchRoom(
    delayMs: Long,
    fragment: HomeFragment,
    position: Int,
    pageType: PageType,
    popSource: UpdatePopWindow.PopSource
) {
    // wait off the main dispatcher before matching
    withContext(Dispatchers.IO) {
        awaitDelay(delayMs)
    }
    // True only when initStatus equals 10.
    val sex = UserManager.getSelf().initStatus == 10
    fragment.lifecycleScope.launch(RequestParams(0, "", false)) {
        matchRoomWithErrorHandling(fragment, position, sex, pageType, popSource)
    }
}
