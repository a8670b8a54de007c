package com.drarivio.pati.model

import java.io.Serializable

/**
 * 催催 任务提示
 */
data class UrgeTaskTips(

    // 是否邀新
    var hasInvite: Boolean = false,
    // 未领取任务数量 包括领取的每日任务和咩了
    var notClaimMissions: Int = 0,
    // 已经完成的任务数量
    var finishedMissions: Int = 0,
    // 是否有咩街新消息
    var hasWish: Boolean = false,
    // 是否有免费许愿抽奖
    var hasWishAwardToClaim: Boolean = false,
    var freeDrawLotteryCount:Int = 0,
    var watchAdFreeDrawLotteryCount : Int = 0,
    // 是否强制开启青少年模式
    var openYouthMode: Boolean = false,
    // 是否显示开关
    val showPlayingFriends: Boolean = false,
    val showDance: Boolean = false,
    val danceIcon: String,
    val danceUrl: String

) : Serializable {
}
