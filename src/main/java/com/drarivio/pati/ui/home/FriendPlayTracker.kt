/*
 * Sends the home friend-play panel's events through EventTracker. Joining and opening are sent as
 * clicks, and the panel showing or hiding is sent as an exposure. Each event is tagged with the
 * page name and either a source or the room's ids.
 */
package com.drarivio.pati.ui.home

import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.model.FriendPlayBean

/**
 * Tracking of the home friend-play panel: opening it, showing or hiding it, and joining a
 * friend's room from it.
 */
internal object FriendPlayTracker {

    /**
     * The numeric ids are turned into strings, so the event map holds only String values.
     */
    fun trackJoin(pageName: String?, data: FriendPlayBean) {
        EventTracker.trackClick(
            pageName,
            "friendPlayJoinClick",
            mapOf("uid" to data.uid.toString(), "roomId" to data.roomId.toString(), "gameId" to data.gameId.toString())
        )
    }

    fun trackOpen(pageName: String?, sourceName: String) {
        EventTracker.trackClick(pageName, "friendPlayOpenClick", mapOf("source" to sourceName))
    }

    /**
     * One method covers both states; the event name, not a parameter, tells a show from a hide.
     */
    fun trackPanel(pageName: String?, sourceName: String, visible: Boolean) {
        EventTracker.trackExposure(
            pageName,
            if (visible) "friendPlayPanelShow" else "friendPlayPanelHide",
            mapOf("source" to sourceName)
        )
    }
}
