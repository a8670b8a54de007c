/*
 * Models a task whose rewards are tied to daily HH:mm time windows, and is serializable. getRules
 * orders the reward rules by window start, and each rule's curRule tells whether the current clock
 * time lies inside its window. TaskRuleBean is parceled through a hand-written Parceler whose
 * write and create steps must keep the same field order. getNextDownTime turns a window's start
 * into a non-negative count-down against a given millisecond timestamp.
 */
package com.drarivio.pati.model

import android.os.Parcel
import android.os.Parcelable
import com.drarivio.pati.util.DateUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlin.math.abs

/**
 * 任务单项
 */
data class TaskBean(

    /**
     * 任务id
     */
    var id: Long = 0,

    /**
     * 任务名称
     */
    var name: String? = null,

    /**
     * 领取要求
     */
    var rule: List<TaskRuleBean>? = null,

    /**
     * 任务状态
     */
    var status: Int? = -1,

    /**
     * 任务类型
     */
    var type: String? = null,

    /**
     * 游戏时长
     */
    var st: Long? = 0,

    /**
     * 上次领取的时间段(对应[period]中的开始时间)
     */
    var lastClaimMinute: Int? = 0): Serializable {

    /**
     * 通过计算period的开始时间, 对rule进行排序, 方便处理规则
     */
    fun getRules(): List<TaskRuleBean> {
        // A null rule list yields an empty list, but any rule with a null period throws, because
        // period!! is dereferenced inside the comparator. Only the part before the dash is parsed,
        // so "18:00-20:00" sorts after "08:00-10:00".
        return rule?.sortedWith(Comparator { o1, o2 ->
            val dataFormat = SimpleDateFormat("HH:mm")
            val date1 = dataFormat.parse(o1.period!!.split("-")[0])
            val date2 = dataFormat.parse(o2.period!!.split("-")[0])
            date1.compareTo(date2)
        })?: emptyList()
    }

    /**
     * 任务规则
     */
    @Parcelize
    class TaskRuleBean: Parcelable, Serializable {

        /**
         * 奖励Id
         */
        var awardId: Int? = -1

        /**
         * 奖励类型
         */
        var awardType: String? = null

        /**
         * 奖励数量
         */
        var num: Int? = 0

        /**
         * 规则的时间范围, 以[-]连接
         */
        var period: String? = null

        /**
         * 领取状态, 类型见[TaskBean.status]
         */
        var status: Int? = -1

        /**
         * 当前时间是否为满足[period]条件
         */
        val curRule
            get() = period?.run {
                val format = SimpleDateFormat("HH:mm")
                val startTime = split("-")[0]
                val endTime = split("-")[1]
                val now = DateUtils.formatDate(Date(), format)
                // Zero-padded HH:mm strings compare in clock order, so plain string comparison
                // works here; both ends are inclusive, e.g. "10:00" matches "08:00-10:00".
                now >= startTime && now <= endTime
            }?: false

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "TaskRuleBean(awardId=$awardId, awardType=$awardType, num=$num, period=$period, status=$status)"
        }

        companion object : Parceler<TaskRuleBean> {
            /**
             * Nullable Ints go through writeValue so that null survives the round trip; create
             * must read the five fields back in this same order.
             */
            override fun TaskRuleBean.write(parcel: Parcel, flags: Int) {
                parcel.writeValue(awardId)
                parcel.writeString(awardType)
                parcel.writeValue(num)
                parcel.writeString(period)
                parcel.writeValue(status)
            }

            override fun create(parcel: Parcel): TaskRuleBean = TaskRuleBean().apply {
                awardId = parcel.readValue(Int::class.java.classLoader) as Int?
                awardType = parcel.readString()
                num = parcel.readValue(Int::class.java.classLoader) as Int?
                period = parcel.readString()
                status = parcel.readValue(Int::class.java.classLoader) as Int?
            }
        }
    }

    companion object {
        /**
         * 未完成
         */
        const val TASK_STATUS_UNFINISHED = 0

        /**
         * 已完成, 未领奖
         */
        const val TASK_STATUS_FINISHED_UNRECEIVED = 1

        /**
         * 已完成, 未满足领奖条件
         */
        const val TASK_STATUS_FINISHED_NOT_CLAIM = 2

        /**
         * 已完成, 已领取奖励
         */
        const val TASK_STATUS_FINISHED_RECEIVED = 3

        /**
         * A constant in the companion compiles to a static field on TaskBean, which fixes its Java
         * serialization version.
         */
        const val serialVersionUID: Long = 1


        /**
         * 计算[period]时间, 距离开始时间还有多久,
         * [currTime]为1000为单位的时间戳
         */
        fun getNextDownTime(period: String?, currTime: Long?): Long {
            period?:return 0
            val format = SimpleDateFormat("HH:mm:ss")
            var startTime = period.split("-")[0] + ":00"
            // A window that starts at midnight is moved to the end of the day, so the count-down
            // points forward to it.
            if (startTime == "00:00:00") {
                startTime = "24:00:00"
            }
            // Example: if currTime formats as "09:30:00" and period is "10:00-12:00", it is
            // compared against "10:00:00"; abs keeps the result non-negative whichever side is
            // later.
            val now = format.format(currTime)
            return abs(DateUtils.getTimeDifference(startTime, now, format))
        }
    }
}
