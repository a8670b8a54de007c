package com.drarivio.pati.model

import java.io.Serializable

/**
 * 邀请详情
 */
data class InviterDetail(
    var inviteeGolds: Int = 0,
    var inviterGolds: Int = 0
) : Serializable
