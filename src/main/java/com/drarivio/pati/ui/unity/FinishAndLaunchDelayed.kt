/*
 * Finishes the activity first, then calls its scheduleDelayedTask, in that order.
 */
package com.drarivio.pati.ui.unity

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.finishAndLaunchDelayed(activity: UnityPlayerActivity) {
    activity.finish()
    activity.scheduleDelayedTask()
}
