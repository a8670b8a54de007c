package app.common.core.util

import com.drarivio.pati.storage.cache.AppPreferences

/**
 * Money amounts: the backend counts them in fen (hundredths of a yuan).
 */
object AmountUtils {

    /** An amount in fen as yuan, e.g. 1550 gives 15.5. */
    fun toYuan(fen: Number): Double = fen.toDouble() / 100

    /** Paying is open unless the teenager mode is on. */
    fun isPayEnabled(): Boolean = !AppPreferences.isTeenagerModeOn()
}
