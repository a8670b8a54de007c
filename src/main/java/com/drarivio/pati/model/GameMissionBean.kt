/*
 * Carries one game task's fields, with value equality over every property and a JSON toString.
 * equals and hashCode read the same seventeen properties, so missions that match on all of them
 * hash alike and collapse in sets or map keys. All of these properties are vars, so changing any
 * one of them, such as isLoading, after the object is stored in a hash set changes its hash.
 */
package com.drarivio.pati.model

import com.google.gson.Gson
import java.io.Serializable

/**
 * 游戏任务bean
 */
class GameMissionBean(
    var id: Long = 0,
    var gameId: Int = 0,
    var type: String? = null,
    var finishNum: Int = 0,
    var gameName: String? = null,
    var golds: Int = 0,
    var image: String? = null,
    var mode: String? = null,
    var name: String? = null,
    var num: Int = 0,
    var status: Int = 0,
    var tag: String? = null,
    // 刷新时间
    var period: String? = null,

    // 是否在刷新间隔时间
    var canRefreshed: Boolean = false,

    // 个别的时候，有一些任务加载等待状态
    var isLoading: Boolean = false,
    // 跳过等待
    var missionDirectFinish : Int = 0,
    // 任务倍数奖励 默认是1
    var missionMulReward : Int = 1
) : AbsGameTaskData(), Serializable {

    /**
     * Builds a new Gson on each call and serializes the fields, so the output is a JSON object
     * rather than a class dump.
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact class matches, so a subclass instance or null is never equal.
        if (other?.javaClass != GameMissionBean::class.java) return false

        other as GameMissionBean

        if (id != other.id) return false
        if (gameId != other.gameId) return false
        if (type != other.type) return false
        if (finishNum!= other.finishNum) return false
        if (gameName != other.gameName) return false
        if (golds != other.golds) return false
        if (image != other.image) return false
        if (mode != other.mode) return false
        if (name != other.name) return false
        if (num != other.num) return false
        if (status != other.status) return false
        if (tag != other.tag) return false
        if (period!= other.period) return false
        if (canRefreshed != other.canRefreshed) return false
        if (isLoading != other.isLoading) return false
        if (missionDirectFinish != other.missionDirectFinish) return false
        if (missionMulReward != other.missionMulReward) return false

        return true
    }

    /**
     * Folds each field with the 31 multiplier in the same order that equals checks them, and each
     * nullable field adds 0 when it is null.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + gameId
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (finishNum?.hashCode() ?: 0)
        // gameName is nullable, and Kotlin's Any?.hashCode extension returns 0 for null, so this
        // matches the other null-guarded terms.
        result = 31 * result + gameName.hashCode()
        result = 31 * result + golds.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + num.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (period?.hashCode() ?: 0)
        result = 31 * result + canRefreshed.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + missionDirectFinish.hashCode()
        result = 31 * result + missionMulReward.hashCode()
        return result
    }

    companion object {
        /**
         * Serialization version for the Serializable form.
         */
        const val serialVersionUID = 1L
    }
}
