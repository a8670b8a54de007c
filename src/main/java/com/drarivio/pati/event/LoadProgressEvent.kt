package com.drarivio.pati.event

/** Progress shown as a percentage on the home page: current of total, e.g. lucks of maxLucks. */
class LoadProgressEvent(
    val current: Int,
    val total: Int,
    val showAnim: Boolean = false,
    val percentageEnabled: Boolean = false
)
