/*
 * Renders a list of game missions as RecyclerView rows and keeps a per-row countdown timer. Each
 * row shows the mission's badge, image, name, gold reward, refresh button, progress and ad
 * section, chosen by its status and mode. For unfinished missions with no direct finishes left,
 * binding starts a timer. The timer ticks the remaining time into the row's hint view and, when it
 * finishes, posts a TaskRefreshEvent and removes itself from the shared timer map. updateData
 * swaps the list through DiffUtil, and cancelAllTimers stops every timer still running.
 */
package com.drarivio.pati.ui.home.task

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sytaren.view.OverlapStrokeTextView
import com.drarivio.pati.R
import com.drarivio.pati.databinding.TaskListItemLayoutBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.GameMissionBean
import lib.core.base.event.TaskRefreshEvent
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.ext.loadImage
import core.lib.ui.party.room.game.getGameUrl
import com.drarivio.pati.util.DateUtils
import java.io.File

/**
 * 日程adapter
 */
class HomeTaskAdapter(var context: Context, var missions: MutableList<GameMissionBean>? = null, var itemClickListener: ItemClickListener<GameMissionBean>? = null, videoCacheStatus: Boolean = true) :
    RecyclerView.Adapter<HomeTaskAdapter.TaskScheduleViewHold>() {

    /**
     * Live timers keyed by the hash code of the hint view they write to, so each view has at most
     * one timer. Entries leave through cancelTimer, a timer's own onFinish, or cancelAllTimers.
     */
    private val timers = SparseArray<CountDownTimer>()

    /**
     * Does nothing if no timer is stored for this view. Otherwise it stops the ticks before
     * dropping the entry, so a recycled view stops receiving another row's countdown text.
     */
    private fun cancelTimer(view: OverlapStrokeTextView) {
        timers[view.hashCode()]?.let {
            it.cancel()
            timers.remove(view.hashCode())
        }
    }

    /**
     * Starts a timer only if this view has none and the period is positive. A rebind of the same
     * view while its countdown runs keeps the existing timer rather than restarting it from a new
     * period.
     */
    private fun startCountdown(period: Long, resources: Resources, view: OverlapStrokeTextView) {
        if (timers[view.hashCode()] == null && period > 0) {
            val timeString = DateUtils.formatMillis(period)
            timeString.split(File.separator)

            //创建定时器,并且启动
            val timer = TaskCountdownTimer(view, resources, this, period)
            timer.start()
            timers.put(view.hashCode(), timer)
        }
    }

    /**
     * Cancels every stored timer, then empties the map. After this no timer updates views or posts
     * refresh events.
     */
    fun cancelAllTimers() {
        val n = timers.size()
        if (n > 0) {
            for (i in 0 until n) {
                timers.keyAt(i)
                // get the timer at this index.
                val timer = timers.valueAt(i)
                timer?.cancel()
            }
        }
        timers.clear()
    }

    /**
     * Holds the generated data binding for task_list_item_layout, and binding code reaches every
     * row view through it.
     */
    class TaskScheduleViewHold(var binding: TaskListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Gives null for both a null list and an empty one, so callers only need a single null check.
     */
    fun getMissionsOrNull(): MutableList<GameMissionBean>? =
        if (missions.isNullOrEmpty()) null else missions

    override fun getItemCount(): Int = missions?.size ?: 0

    /**
     * Returns null when the list is null or empty. Otherwise it indexes directly, so a position
     * outside the list throws.
     */
    fun getMission(position: Int): GameMissionBean? =
        if (missions.isNullOrEmpty()) null else missions!![position]

    /**
     * Sets the binding's own mission and position variables first, then sets the views explicitly.
     * Views that no branch below touches keep whatever a previous bind left on the recycled row.
     */
    override fun onBindViewHolder(holder: TaskScheduleViewHold, position: Int) {
        holder.binding.run {
            gameMissionBean = getMission(position)
            this.position = position
        }
        val resources = holder.binding.root.resources

        getMission(position)?.let {
            with(it) {
                // Only the exact strings NEW and HOT show a badge; any other tag, including null,
                // hides it.
                when (tag) {
                    TAG_NEW -> {
                        holder.binding.taskSign.visibility = View.VISIBLE
                        holder.binding.taskSign.setImageResource(R.drawable.icon_party_game_new)
                    }
                    TAG_HOT -> {
                        holder.binding.taskSign.visibility = View.VISIBLE
                        holder.binding.taskSign.setImageResource(R.drawable.icon_party_game_hot)
                    }
                    else -> {
                        holder.binding.taskSign.visibility = View.GONE
                    }
                }

                val dimension = resources.getDimensionPixelSize(R.dimen.ic_task_game_rounder)
                // A gameId of 0 uses a local random-game drawable as the placeholder. Any other id
                // uses the URL that getGameUrl derives from it.
                val placeHolder = if (gameId == 0) R.drawable.ic_task_game_random else gameId.getGameUrl()
                holder.binding.taskGameImage.loadImage(image = image, placeHolder = placeHolder, cornerRadius = dimension)

                // Turns the two-character sequence backslash-n from the mission name into a real
                // line break, so one name can span several lines.
                holder.binding.taskContent.text = name?.replace("\\n", "\n")
                holder.binding.taskGoldNum.text = run {
                    val goldStr = String.format(resources.getString(R.string.task_list_item_golds), golds)
                    // The spans cover the first golds.toString().length characters, which assumes
                    // the formatted string begins with the number. For example, golds 150 makes
                    // the first 3 characters 3.27 times larger and yellow.
                    SpannableString(goldStr).also { stringSpan ->
                        stringSpan.setSpan(RelativeSizeSpan(3.27f), 0, golds.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) // set size
                        stringSpan.setSpan(ForegroundColorSpan(resources.getColor(R.color.yellow)), 0, golds.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)// set color
                    }
                }

                // Refreshing is allowed only while the mission can be refreshed and its status is
                // not 2.
                if (canRefreshed && status != 2) {
                    holder.binding.taskUpdate.setImageResource(R.drawable.ic_task_item_update)
                    holder.binding.taskUpdate.isEnabled = true
                } else {
                    holder.binding.taskUpdate.setImageResource(R.drawable.ic_task_item_unupdate)
                    holder.binding.taskUpdate.isEnabled = false
                }

                // Only SINGLE and MULTIPLE are handled; any other mode leaves the progress views
                // as they were.
                if (mode == MODE_SINGLE) {
                    holder.binding.taskProgress.visibility = View.GONE
                    holder.binding.taskProgressNum.visibility = View.GONE
                } else if (mode == MODE_MULTIPLE) {
                    holder.binding.taskProgress.visibility = View.VISIBLE
                    holder.binding.taskProgressNum.visibility = View.VISIBLE
                    // Integer percentage, so 3 finished of 4 gives 75 and 1 of 3 gives 33. num
                    // must be non-zero.
                    holder.binding.taskProgress.progress = finishNum * 100 / num
                    holder.binding.taskProgressNum.text = holder.binding.taskProgress.progress.toString() + "%"
                }

                // A new state-list animator is loaded on every bind. The spinner shows while video
                // caching is reported as not ready.
                holder.binding.taskAdLoading.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.drawable.rotation_anim)
                holder.binding.taskAdLoading.visibility = if (videoCacheStatus) View.GONE else View.VISIBLE
                // Statuses other than 0, 1 and 2 change nothing in the button or ad section.
                when (status) {
                    0 -> {
                        // 任务状态:(0:未完成 1:已完成 2:已领取)
                        holder.binding.taskToFinish.text = resources.getString(R.string.task_list_item_to_finish)
                        holder.binding.taskToFinish.isClickable = true
                        holder.binding.taskToFinish.background = resources.getDrawable(R.drawable.task_finish_btn_bg)

                        holder.binding.taskAdContent.text = resources.getString(R.string.task_list_item_ad_title01)

                        // With no direct finishes left, the ad area is disabled and covered while
                        // a countdown runs. With some left, it shows the remaining count and is
                        // enabled.
                        if (missionDirectFinish <= 0) {
                            holder.binding.taskAdClickable.visibility = View.VISIBLE
                            holder.binding.taskAdHintTimes.visibility = View.GONE
                            holder.binding.taskAdParent.isEnabled = false

                            // The countdown length comes from DateUtils. If a timer is already
                            // running for this hint view, startCountdown keeps it.
                            val time = DateUtils.getCountdownMillis()
                            startCountdown(time, resources, holder.binding.taskAdHint)
                        } else {
                            holder.binding.taskAdClickable.visibility = View.GONE
                            holder.binding.taskAdHintTimes.visibility = View.VISIBLE
                            holder.binding.taskAdParent.isEnabled = true

                            holder.binding.taskAdHint.text = resources.getString(R.string.task_list_item_ad_hint01)
                            holder.binding.taskAdHintTimes.text = String.format(resources.getString(R.string.task_list_item_ad_times), missionDirectFinish)

                            // Every branch that does not start a countdown cancels any timer on
                            // this hint view, so a recycled row stops receiving countdown text.
                            cancelTimer(holder.binding.taskAdHint)
                        }
                    }
                    1 -> {
                        holder.binding.taskToFinish.text = resources.getString(R.string.task_list_item_to_receive_award)
                        holder.binding.taskToFinish.isClickable = true
                        holder.binding.taskToFinish.background = resources.getDrawable(R.drawable.task_finished_receive_btn_bg)

                        holder.binding.taskAdContent.text = String.format(resources.getString(R.string.task_list_item_ad_title02), missionMulReward)

                        holder.binding.taskAdHint.text = resources.getString(R.string.task_list_item_ad_hint01)
                        holder.binding.taskAdHintTimes.visibility = View.GONE
                        holder.binding.taskAdClickable.visibility = View.GONE
                        holder.binding.taskAdParent.isEnabled = true

                        cancelTimer(holder.binding.taskAdHint)
                    }
                    2 -> {
                        holder.binding.taskToFinish.text = resources.getString(R.string.task_list_item_finished)
                        holder.binding.taskToFinish.isClickable = false
                        holder.binding.taskToFinish.background = null

                        cancelTimer(holder.binding.taskAdHint)
                        holder.binding.taskAdClickable.visibility = View.VISIBLE
                        holder.binding.taskAdHintTimes.visibility = View.GONE
                        holder.binding.taskAdParent.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * The click listener is set once, when the holder is created. Replacing itemClickListener
     * later reaches only rows created after that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskScheduleViewHold {
        val binding = DataBindingUtil.inflate<TaskListItemLayoutBinding>(LayoutInflater.from(parent.context), R.layout.task_list_item_layout, parent, false)
        binding.itemClickListener = itemClickListener
        return TaskScheduleViewHold(binding)
    }

    /**
     * With no previous list, every new row is announced as inserted at position 0. Otherwise a
     * diff against the old list decides which rows move, change or disappear.
     */
    fun updateData(newData: MutableList<GameMissionBean>) {
        val oldData = missions
        if (oldData != null) {
            val diffCallback = object : DiffUtil.Callback() {
                // Compares only the listed fields. A difference in any other field, such as tag or
                // golds, does not count as changed content.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    oldData[oldItemPosition].gameId == newData[newItemPosition].gameId &&
                        oldData[oldItemPosition].id == newData[newItemPosition].id &&
                        oldData[oldItemPosition].name == newData[newItemPosition].name &&
                        oldData[oldItemPosition].type == newData[newItemPosition].type &&
                        oldData[oldItemPosition].gameName == newData[newItemPosition].gameName &&
                        oldData[oldItemPosition].num == newData[newItemPosition].num &&
                        oldData[oldItemPosition].finishNum == newData[newItemPosition].finishNum &&
                        oldData[oldItemPosition].period == newData[newItemPosition].period &&
                        oldData[oldItemPosition].status == newData[newItemPosition].status &&
                        oldData[oldItemPosition].missionDirectFinish == newData[newItemPosition].missionDirectFinish

                override fun getOldListSize(): Int = oldData.size

                override fun getNewListSize(): Int = newData.size

                // Identity here is the bean's equals, not an id field, so two beans that are not
                // equal are treated as different items.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return oldData[oldItemPosition] == newData[newItemPosition]
                }
            }

            // The diff is computed on the calling thread while missions still points at the old
            // list.
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            // missions must hold the new list before dispatching, because the rebinds triggered by
            // dispatch read from it.
            missions = newData
            diffResult.dispatchUpdatesTo(this)
        } else {
            missions = newData
            notifyItemRangeInserted(0, newData.size)
        }
    }

    companion object {

        const val TAG_NEW = "NEW"
        const val TAG_HOT = "HOT"

        // 任务模式:单次任务，多次任务
        const val MODE_MULTIPLE = "MULTIPLE"
        const val MODE_SINGLE = "SINGLE"
    }

    /**
     * Ticks once per second. It holds the view and the adapter so that onFinish can clear the text
     * and remove its own map entry.
     */
    class TaskCountdownTimer(private val view: OverlapStrokeTextView, private val resources: Resources, private val adapter: HomeTaskAdapter, futureMillis: Long) : CountDownTimer(futureMillis, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val timeString = DateUtils.formatMillis(millisUntilFinished)
            // Keeps only the second segment of the formatted time split on File.separator.
            // formatMillis must return at least two segments, or this index throws.
            val timeString2 = timeString.split(File.separator)[1]
            view.text = String.format(resources.getString(R.string.task_list_item_ad_hint02, timeString2))
        }

        /**
         * Clears the hint and asks listeners, through the event bus, to refresh tasks. It then
         * drops itself from the map so a later bind can start a new countdown for this view.
         */
        override fun onFinish() {
            view.text = ""
            EventBus.post(TaskRefreshEvent())
            adapter.timers.remove(view.hashCode())
        }
    }

    /**
     * Set from the constructor argument, and read by onBindViewHolder to show or hide the loading
     * spinner.
     */
    private var videoCacheStatus: Boolean = videoCacheStatus

    /**
     * Rebinds every row so each spinner matches the new status.
     */
    fun updateVideoCacheStatus(videoCacheStatus: Boolean) {
        this.videoCacheStatus = videoCacheStatus
        notifyDataSetChanged()
    }
}
