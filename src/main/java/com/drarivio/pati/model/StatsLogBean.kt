/*
 * Groups StatsData records under one integer event code, as one Serializable unit.
 */
package com.drarivio.pati.model

import java.io.Serializable

data class StatsLogBean(
        var event: Int,
        var data: List<StatsData>
) : Serializable
