/*
 * Carries an upgrade-check result: apkUrl, claimed, golds and needUpgrade.
 */
package com.drarivio.pati.model

data class UpgradeCheckBean(
    val apkUrl: String,
    val claimed: Boolean = false,
    val golds: Int = 0,
    val needUpgrade: Boolean = false
)
