package com.drarivio.pati.viewmodel

import util.log.Logger

/**
 * Only logs; money and urgeAccount keep their last values.
 */
object UrgeAccountErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Logger.e("loadUrgeAccount failure : $it")
    }
}
