/*
 * Holds the reward returned when a task is claimed, serializable with a fixed version id;
 * TASK_CLAIM_GOLD is the type value for gold coins.
 */
package com.drarivio.pati.model

import java.io.Serializable

/**
 * 领取任务奖励结果
 */
data class TaskClaimBean(

    /**
     * 奖励id
     */
    var id: Int = 0,

    /**
     * 奖励图片
     */
    var image: String? =null,

    /**
     * 奖励名称
     */
    var name: String? = null,

    /**
     * 奖励数量
     */
    var num: Int = 0,

    /**
     * 奖励类型
     */
    var type: String? = null
): Serializable {
    companion object {

        const val serialVersionUID: Long = 1

        /**
         * 金币类型
         */
        const val TASK_CLAIM_GOLD = "GOLD"
    }
}
