package app.common.core.util.cache

import javax.inject.Inject
import javax.inject.Singleton

/** When each exposed item (by key) was first reported, so an item is reported once until cleared. */
@Singleton
class ExposureCache @Inject constructor() {

    private val times = HashMap<String, Long>()

    @Synchronized
    fun get(key: String): Long? = times[key]

    @Synchronized
    fun put(key: String, time: Long) {
        times[key] = time
    }

    @Synchronized
    fun clear() {
        times.clear()
    }
}
