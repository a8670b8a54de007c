/*
 * Builds one task-list card from task_list_layout. The card has a RecyclerView backed by
 * HomeTaskAdapter, a title and a countdown clock. For type "DAY" or "WEEK" the constructor sets
 * the title and starts one per-second CountDownTimer from the TaskCountdown remaining time; any
 * other type gets neither a title nor a running clock. The list and the title stay invisible until
 * setData receives a non-empty list. When the countdown ends it blanks the clock and posts a
 * TaskRefreshEvent, and the owner calls releaseTimers to stop both this view's timer and the
 * adapter's timers.
 */
package com.drarivio.pati.ui.home.task

import android.content.res.Resources
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarivio.pati.R
import com.drarivio.pati.databinding.TaskListLayoutBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.GameMissionBean
import com.drarivio.pati.view.TranslateItemAnimator
import com.drarivio.pati.event.EventBus
import lib.core.base.event.TaskRefreshEvent
import lib.core.base.ext.TaskCountdown
import com.drarivio.pati.common.invisible
import app.common.core.ext.visible
import com.drarivio.pati.util.DateUtils
import java.io.File

/**
 * Home Page tasks view. Display each task's content and time information.
 * */
class HomeTaskView(
    parent: ViewGroup,
    type: String,
    clickListener: ItemClickListener<GameMissionBean>? = null
) : LifecycleObserver {

    val adapter: HomeTaskAdapter
    val binding =
        DataBindingUtil.inflate<TaskListLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.task_list_layout,
            parent,
            false
        )
    /**
     * Timers keyed by the hash code of the single clock view, so this holds at most one entry;
     * startCountDown checks it so a second countdown is never started for the same clock.
     */
    private val timers = SparseArray<CountDownTimer>()

    init {
        val resources = binding.root.resources

        binding.dayRecycler.layoutManager = LinearLayoutManager(parent.context)
        binding.dayRecycler.itemAnimator = TranslateItemAnimator()
        (binding.dayRecycler.itemAnimator as TranslateItemAnimator).apply {
            addDuration = 250L
        }
        // The bottom spacing passed in is one task item's height, read in pixels from the
        // dimension resource.
        binding.dayRecycler.addBottomSpacing(
            resources.getDimensionPixelSize(R.dimen.task_list_item_height),
            0
        )

        // The optional click listener goes straight to the adapter, so item clicks are handled
        // there rather than in this view.
        adapter = HomeTaskAdapter(context = parent.context, itemClickListener = clickListener)
        binding.dayRecycler.adapter = adapter

        // A type matching neither constant leaves the title text unset and starts no countdown.
        if (TYPE_DAY == type) {
            val count = TaskCountdown.dayRemaining()
            binding.taskTitle.text = resources.getString(R.string.task_day_title)
            startCountDown(count, resources)
        } else if (TYPE_WEEK == type) {
            val count = TaskCountdown.weekRemaining()
            binding.taskTitle.text = resources.getString(R.string.task_week_title)
            startCountDown(count, resources)
        }

        // Hidden from the start, so an empty card never shows; setData reveals both once it has at
        // least one task.
        binding.dayRecycler.invisible()
        binding.titleCl.invisible()
    }

    /**
     * The timing refers to the remaining time of the task countdown
     *
     * @param countDown countDown time
     * @param resources context resources
     */
    private fun startCountDown(countDown: Long, resources: Resources) {
        val id = binding.timer.hashCode()
        // Does nothing if this clock already has a running timer or if the remaining time is zero
        // or negative, so an expired period shows no clock text.
        if (timers.get(id) == null && countDown > 0) {
            val mDate = DateUtils.formatMillis(countDown)
            val time = mDate.split(File.separator)
            // Ticks every 1000 ms; for example, 90,000 ms remaining gives about 90 onTick calls
            // before onFinish.
            val mCountDownTimer = object : CountDownTimer(countDown, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Shows only the part after the first File.separator ("/" on Android), so
                    // formatMillis must return at least two parts.
                    binding.timer?.text = String.format(
                        resources.getString(
                            R.string.task_list_item_clock_update_time,
                            DateUtils.formatMillis(millisUntilFinished)
                                .split(File.separator)[1]
                        )
                    )
                }

                // Blanks the clock and posts a refresh event so subscribers such as MyTaskActivity
                // reload the tasks. It then drops the map entry, so a later startCountDown for
                // this clock can start a new timer.
                override fun onFinish() {
                    binding.timer?.text = ""
                    EventBus.post(TaskRefreshEvent())
                    timers.remove(binding.timer.hashCode())
                }
            }
            mCountDownTimer.start()
            timers.put(binding.timer.hashCode(), mCountDownTimer)
        }
    }

    /**
     * Cancel the timers and clear them
     * */
    fun releaseTimers() {
        // Cancels every held timer before clearing the map, so no callback fires after release;
        // then the adapter stops its own timers.
        timers.forEach { _, mCountDownTimer ->
            mCountDownTimer?.cancel()
        }
        timers.clear()
        adapter.cancelAllTimers()
    }

    /**
     * Set the data source to be displayed in the list
     *
     * @param data task list
     * */
    fun setData(data: List<GameMissionBean>?) {
        // For null or empty data both views are hidden and updateData is not called, so the
        // adapter keeps whatever rows it had.
        if (data.isNullOrEmpty()) {
            binding.dayRecycler.invisible()
            binding.titleCl.invisible()
        } else {
            binding.dayRecycler.visible()
            binding.titleCl.visible()
            // Passes a new mutable copy, so later changes the adapter makes do not touch the
            // caller's list.
            adapter.updateData(data.toMutableList())
        }
    }

    /**
     * Passes the video cache status on to the adapter
     * */
    fun setVideoCacheStatus(videoCacheStatus: Boolean) {
        adapter.updateVideoCacheStatus(videoCacheStatus)
    }

    companion object {
        private const val TYPE_DAY = "DAY"
        private const val TYPE_WEEK = "WEEK"
    }
}
