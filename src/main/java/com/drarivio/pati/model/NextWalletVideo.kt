package com.drarivio.pati.model

/**
 * 观看视频得砖石
 */
data class NextWalletVideo(
        /**
         * 返回的是用户当前的砖石
         */
        var golds: Int,
        /**
         * 此次观看视频获得的砖石
         */
        var urgeVideoWallet: WalletVideo)
