package com.drarivio.pati.model

/**
 * 订单信息对象
 */
data class OrderInfo(val appid: String,
                     val noncestr: String,
                     val out_trade_no: String,
                     val `package`: String,
                     val partnerid: String,
                     val prepayid: String,
                     val sign: String,
                     val timestamp: String)
