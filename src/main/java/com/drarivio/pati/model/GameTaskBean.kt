/*
 * Holds daily task counters (total, finished count, received flag) with optional daily and weekly
 * mission lists, as an AbsGameTaskData that is also Serializable. Equality and hashing look only
 * at the two lists, and toString renders the whole object as JSON through Gson.
 */
package com.drarivio.pati.model

import com.google.gson.Gson
import java.io.Serializable

class GameTaskBean(
        var dayTotal: Int,
        var dayFinish: Int,
        var dayReceive: Boolean,
        var dayList: List<GameMissionBean>? = null,
        var weekList: List<GameMissionBean>? = null
)
    : AbsGameTaskData(), Serializable {

    companion object {
        const val TASK_MISSIONS_TYPE_DAY_LIST = "DAY"
        const val TASK_MISSIONS_TYPE_WEEK_LIST = "WEEK"

        const val serialVersionUID = 1L

        /**
         * 未完成
         */
        const val TASK_STATUS_UNFINISHED = 0
        /**
         * 已完成未领取
         */
        const val TASK_STATUS_FINISHED_UNRECEIVED = 1
        /**
         * 已完成已领取
         */
        const val TASK_STATUS_FINISHED_RECEIVED = 2
    }

    /**
     * The counters and dayReceive are ignored, so two beans with equal mission lists but different
     * progress compare equal.
     */
    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        // The class must match exactly, so a subclass instance never equals a GameTaskBean.
        if (other == null || javaClass != other.javaClass) return false

        other as GameTaskBean

        if (this.dayList != other.dayList) return false
        if (this.weekList != other.weekList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list adds 0, matching equals, where null only equals null.
        var result =  if(dayList !=null) dayList!!.hashCode() else 0
        result = 31 * result + if(weekList !=null) weekList!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

}
