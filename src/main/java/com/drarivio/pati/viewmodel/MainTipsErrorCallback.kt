/*
 * An error callback that only logs a failure to load urge task tips.
 */
package com.drarivio.pati.viewmodel

import logging.core.Logger

object MainTipsErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Logger.error("loadUrgeTaskTips error: $it")
    }
}
