/*
 * Packs one exposure into a StatsData and uploads it as the moment-exposure event; every call is
 * one upload, and repeats are not filtered.
 */
package com.drarivio.pati.util

import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.model.StatsData

/** Sends a moment's list exposure to the backend's stats log: where it was seen, its id and algorithm. */
object ExposureLogger {

    fun log(fromPage: String, pageName: String, momentId: Long, algorithm: String?) {
        EventTracker.upload(EventTracker.EVENT_MOMENT_EXPOSURE, StatsData().also {
            it.fromPage = fromPage
            // pageName is stored as sourcePage.
            it.sourcePage = pageName
            it.momentId = momentId
            // A null algorithm is sent as null.
            it.algor = algorithm
        })
    }
}
