/*
 * Mutable holder for golds, nextTimeSec and order; data equality compares all three.
 */
package com.drarivio.pati.model

data class WalletVideo(
    var golds: Int,
    var nextTimeSec: Long,
    var order: Int
)
