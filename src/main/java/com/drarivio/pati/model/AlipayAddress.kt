package com.drarivio.pati.model

/**
 * One list of areas (provinces, or the cities of one province) as the area service answers it.
 */
data class AlipayAddress(
    var rows: List<RowsBean>? = null
)
