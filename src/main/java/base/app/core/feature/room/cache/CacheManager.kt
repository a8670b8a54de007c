/*
 * Holds one lazily created CacheManager whose concurrent map can be cleared from any thread.
 */
package base.app.core.feature.room.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide cache of the room screen's data, kept across the room's screens; release() empties
 * it when the room closes.
 */
class CacheManager private constructor() {

    private val entries = ConcurrentHashMap<String, Any>()

    /** Drops everything cached for the room. */
    fun release() {
        entries.clear()
    }

    companion object {
        /**
         * lazy is synchronized by default, so only one instance is ever created.
         */
        private val INSTANCE: CacheManager by lazy { CacheManager() }

        @JvmStatic
        fun getInstance(): CacheManager = INSTANCE
    }
}
