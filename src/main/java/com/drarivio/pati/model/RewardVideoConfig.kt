package com.drarivio.pati.model

/**
 * 激励视频配置信息
 */
data class RewardVideoConfig(
    val duration: Int,
    val golds: Int,
    val maxTimes: Int,
    val viewTimes: Int,
    var sdkType: Int
)
