/*
 * An error callback that only logs a failed urge account load.
 */
package com.drarivio.pati.viewmodel

import logging.core.Logger

object UrgeAccountErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Logger.error("loadUrgeAccount failure : $it")
    }
}
