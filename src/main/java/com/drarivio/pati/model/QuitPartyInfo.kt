/*
 * Mutable holder of two integer counts, randomNum and boxNum, both defaulting to zero.
 */
package com.drarivio.pati.model

data class QuitPartyInfo(
    var randomNum: Int = 0,
    var boxNum: Int = 0
)
