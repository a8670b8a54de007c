package com.drarivio.pati.viewmodel

import util.log.Logger

/**
 * Only logs the failure; no LiveData is updated on error.
 */
object MainTipsErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Logger.e("loadUrgeTaskTips error: $it")
    }
}
