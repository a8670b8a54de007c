/*
 * Binds each SurpriseBox to a SurpriseBoxItemBinding row showing prices, awards and draw buttons,
 * and keeps per-row timers alive across rebinds. A one-second ticker coroutine per row refreshes
 * the remaining time and removes the box once its endTime passes. A CountDownTimer per row runs
 * until the next local midnight while a free or ad-free draw is used, then resets those statuses.
 * Both timers are keyed by a row view's hashCode and read the current box from binding.root.tag,
 * so a recycled row keeps its timer and follows the new box. The update methods edit items in
 * place and rebind one row; clearTimers stops every timer.
 */
package com.drarivio.pati.ui.home.surprisebox

import android.animation.AnimatorInflater
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import android.widget.RelativeLayout
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.SurpriseBoxItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.Award
import com.drarivio.pati.model.SurpriseBox
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.ext.loadImage
import core.lib.base.listener.BaseClickListener
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.util.DateUtils
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

/**
 * Rows are driven by BindBaseAdapter, which calls bindItem for each position; timers started here
 * outlive single binds and must be stopped with clearTimers.
 */
class SurpriseBoxAdapter(awardListener: ItemClickListener<Award>, listener: ItemClickListener<SurpriseBox>) : BindBaseAdapter<SurpriseBox, SurpriseBoxItemBinding>() {

    var awardListener: ItemClickListener<Award> = awardListener

    var boxClickListener: ItemClickListener<SurpriseBox> = listener

    /**
     * One ticker channel per bound row, keyed by the hashCode of that row's time view, so
     * rebinding the same view never starts a second ticker.
     */
    private var tickers: SparseArray<ReceiveChannel<Unit>> = SparseArray<ReceiveChannel<Unit>>()

    /**
     * Price reduction shown in the free-cost text for SCENE_BLIND_BOX boxes and compared against
     * lastAdSceneLotPrice when choosing that text.
     */
    var reduceScenePrice: Int = 0

    /**
     * One midnight countdown per row, keyed by the hashCode of that row's videoAwardTime view.
     */
    private var countDownTimers: SparseArray<CountDownTimer> = SparseArray<CountDownTimer>()

    /**
     * While false, every row shows its rotating loading indicator.
     */
    private var videoCached = true

    val videoCacheStatus: Boolean
        get() = videoCached

    /**
     * Rebinds the row only when the status actually changes; an item not found in the list is
     * ignored. The midnight timer calls this with 0 to reset a used free draw.
     */
    fun updateFreeStatus(surpriseBox: SurpriseBox, freeStatus: Int) {
        val position = indexOfItem(surpriseBox)
        if (position != -1) {
            if (getItems()[position].freeStatus != freeStatus) {
                getItems()[position].freeStatus = freeStatus
                notifyItemChanged(position)
            }
        }
    }

    /**
     * The price is stored only for SCENE_BLIND_BOX items, but any found item is rebound.
     */
    fun updateLastAdSceneLotPrice(surpriseBox: SurpriseBox, lastAdSceneLotPrice: Int) {
        val position = indexOfItem(surpriseBox)
        if (position != -1) {
            val data = getItems()[position]
            if (data.type == "SCENE_BLIND_BOX") {
                data.lastAdSceneLotPrice = lastAdSceneLotPrice
            }
            notifyItemChanged(position)
        }
    }

    /**
     * Cancels every ticker and countdown and empties both maps, so the next bindItem of each row
     * starts fresh timers.
     */
    fun clearTimers() {
        if (tickers.size() > 0) {
            (0 until tickers.size()).forEach { key ->
                tickers.keyAt(key)
                // Cancelling the channel ends the for loop in the ticker's coroutine, which stops
                // that coroutine.
                tickers.valueAt(key).cancel()
            }
        }
        tickers.clear()
        if (countDownTimers.size() > 0) {
            (0 until countDownTimers.size()).forEach { key ->
                countDownTimers.keyAt(key)
                countDownTimers.valueAt(key)?.cancel()
            }
        }
        countDownTimers.clear()
    }

    /**
     * Rebinds all rows because each row's loading indicator depends on this flag.
     */
    fun setVideoCacheStatus(videoCacheStatus: Boolean) {
        videoCached = videoCacheStatus
        notifyDataSetChanged()
    }

    /**
     * Rounds only the top corners and sizes the image to the container's current width and height,
     * so it must run after layout; bindItem posts it for that reason.
     */
    private fun loadTopBackground(binding: SurpriseBoxItemBinding, box: SurpriseBox) {
        val padding = binding.root.resources.getDimensionPixelSize(R.dimen.surprise_box_item_bg_rounder).toFloat()
        binding.topBg.loadImage(box.bgImage, width = binding.topContainer.width, height = binding.topContainer.height, topLeft = padding, topRight = padding)
    }

    override fun SurpriseBoxItemBinding.bindItem(data: SurpriseBox, position: Int) {
        val binding = this
        // The tag lets the long-lived ticker and countdown read whichever box this view currently
        // shows, not the box captured at their creation.
        binding.root.tag = data
        val params = binding.costImg.layoutParams as RelativeLayout.LayoutParams
        // Top margin is derived from the left margin: with leftMargin 10 px, fewer than five
        // awards gives 56 px, five or more gives 16 px.
        if (data.awards.size < 5) {
            params.setMargins(params.leftMargin, (params.leftMargin * 5.6).toInt(), 0, 0)
        } else {
            params.setMargins(params.leftMargin, (params.leftMargin * 1.6).toInt(), 0, 0)
        }
        binding.costImg.layoutParams = params
        // A scene box whose ad price differs from its cost shows the ad price as the main price
        // and the original cost beside it; cost 100 with lastAdSceneLotPrice 80 shows 80 and 100.
        if (data.type == "SCENE_BLIND_BOX" && data.cost != data.lastAdSceneLotPrice) {
            binding.cost.text = data.lastAdSceneLotPrice.toString()
            binding.firstCostLine.visibility = View.VISIBLE
            binding.firstCost.visibility = View.VISIBLE
            binding.firstCost.text = data.cost.toString()
        } else {
            binding.cost.text = data.cost.toString()
            binding.firstCostLine.visibility = View.GONE
            binding.firstCost.visibility = View.GONE
        }
        binding.name.text = data.name
        binding.desc.text = data.desc
        if (tickers[binding.time.hashCode()] == null) {
            // Refresh the remaining time every second and drop the box once it has expired
            val ticker = ticker(delayMillis = 1000, initialDelayMillis = 0)
            // The coroutine runs on the main thread so it can touch views, and it is dispatched
            // after this bind returns, so the put below always happens before any tick can remove
            // the entry.
            MainScope().launch {

                for (unit in ticker) {
                    val box = binding.root.tag as SurpriseBox
                    // Only the segment after the first File.separator in the
                    // DateUtils.formatMillis result is shown.
                    val millis = box.endTime - System.currentTimeMillis()
                    if (millis > 0) {
                        binding.time.text = binding.root.context.getString(
                            R.string.surprise_box_time,
                            DateUtils.formatMillis(millis).split(File.separator)[1]
                        )
                    } else {
                        binding.time.text = ""
                        // The expired box is removed from the list and the row animates out; then
                        // the ticker is cancelled and unregistered so a later bind of this view
                        // starts a new one.
                        val boxPosition = indexOfItem(box)
                        if (boxPosition != -1) {
                            getItems().removeAt(boxPosition)
                            notifyItemRemoved(boxPosition)
                        }
                        ticker.cancel()
                        tickers.remove(binding.time.hashCode())
                    }
                }
            }
            tickers.put(binding.time.hashCode(), ticker)
        }
        // A new award adapter is built on every bind and linked to the pager and its indicator.
        val awardAdapter = SurpriseBoxAwardVP2Adapter(awardListener)
        awardAdapter.setData(data.awards)
        binding.awardVp2.adapter = awardAdapter
        binding.awardIndicator.setViewPager(binding.awardVp2)
        // The tag marks that the attach listener is already registered, so recycling the row does
        // not stack listeners; each attach replays the indicator animation.
        if (binding.awardIndicator.tag == null) {
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {
                    binding.awardIndicator.playIndicatorAnimation()
                }

                override fun onViewDetachedFromWindow(v: View?) {

                }
            }
            binding.root.addOnAttachStateChangeListener(listener)
            binding.awardIndicator.tag = listener
        }
        // Posted so the container has been measured before its size is passed to the image loader.
        binding.topContainer.post { loadTopBackground(binding, data) }
        // ownAll ends true only when no award has has == 0; an empty award list also counts as all
        // owned.
        var ownAll = true
        data.awards.forEach { award ->
            if (award.has == 0) {
                ownAll = false
                return@forEach
            }
        }
        // Existing countdown for this row, if any, decides whether one is started, kept or
        // cancelled below.
        val countDownTimer = countDownTimers[binding.videoAwardTime.hashCode()]
        // When every award is owned, any countdown is stopped and the free, video and timer views
        // are hidden; scene boxes still show the reduced-price text.
        if (ownAll) {
            if (countDownTimer != null) {
                countDownTimer.cancel()
                countDownTimers.remove(binding.videoAwardTime.hashCode())
            }
            binding.freeContainer.visibility = View.GONE
            binding.buyLine.visibility = View.VISIBLE
            binding.videoFreeLine.visibility = View.VISIBLE
            binding.watchVideo.visibility = View.GONE
            binding.videoAwardTime.visibility = View.GONE
            binding.videoFreeTimeImg.visibility = View.GONE
            if (data.type == "SCENE_BLIND_BOX") {
                binding.videoFree.text = binding.root.resources.getString(R.string.surprise_box_luck_draw_free_cost, reduceScenePrice)
            } else {
                binding.videoFree.text = binding.root.resources.getString(R.string.surprise_box_luck_draw_free)
            }
        } else {
            // Free draw is offered only when the box has one and it is unused (freeStatus 0).
            binding.freeContainer.visibility = if (data.free == 1 && data.freeStatus == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.buyLine.visibility = View.GONE
            // Shown when the box has no ad-free draw, or when a non-scene box has already used it.
            binding.videoFreeLine.visibility = if (data.adFree == 0 || (data.adFree == 1 && data.adFreeStatus == 1 && data.type != "SCENE_BLIND_BOX")) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Reduced-cost text needs a scene box with an unused ad-free draw and a price above
            // the reduction: 80 with reduction 30 gives 50 > 0 and shows it; 30 with reduction 30
            // does not.
            binding.videoFree.text = if (data.adFree == 1 && data.adFreeStatus == 0 && data.type == "SCENE_BLIND_BOX" && data.lastAdSceneLotPrice - reduceScenePrice > 0) {
                binding.root.resources.getString(R.string.surprise_box_luck_draw_free_cost, reduceScenePrice)
            } else {
                binding.root.resources.getString(R.string.surprise_box_luck_draw_free)
            }
            binding.watchVideo.visibility = if (data.adFree == 1 && data.adFreeStatus == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Award countdown text is hidden while the ad-free draw is unused and always for scene
            // boxes; onTick controls it afterwards.
            binding.videoAwardTime.visibility = if ((data.adFree == 1 && data.adFreeStatus == 0) || data.type == "SCENE_BLIND_BOX") {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.videoFreeTimeImg.visibility = if (data.adFree != 0 && data.adFreeStatus == 1 && data.type == "SCENE_BLIND_BOX") {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A used free or ad-free draw starts one countdown to midnight, when statuses are
            // reset; otherwise any running countdown is cancelled.
            if ((data.free == 1 && data.freeStatus == 1) || (data.adFree == 1 && data.adFreeStatus == 1)) {
                if (countDownTimer == null) {
                    // Count down to the next midnight, when the free statuses are reset
                    val calendar = Calendar.getInstance()
                    val curTime = calendar.timeInMillis
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    // At 22:30:00 local time, next midnight is 90 minutes ahead, so leftTime is
                    // 5,400,000 ms.
                    val leftTime = calendar.timeInMillis - curTime
                    val timer = object : CountDownTimer(leftTime, 1000) {
                        // Reads the box now bound to this view; each reset goes through the update
                        // methods, which rebind the row, and the map entry is dropped so a new
                        // countdown can be created.
                        override fun onFinish() {
                            val box = binding.root.tag as SurpriseBox
                            if (box.free == 1 && box.freeStatus == 1) {
                                updateFreeStatus(box, 0)
                            }
                            if (box.adFree == 1 && box.adFreeStatus == 1) {
                                updateAdFreeStatus(box, 0)
                            }
                            countDownTimers.remove(binding.videoAwardTime.hashCode())
                        }

                        // Updates the display once a second only while the ad-free draw is used:
                        // scene boxes show the countdown in videoFree with its icon, other boxes
                        // show it in videoAwardTime.
                        override fun onTick(millisUntilFinished: Long) {
                            val box = binding.root.tag as SurpriseBox
                            if (box.adFree == 1 && box.adFreeStatus == 1) {
                                if (box.type == "SCENE_BLIND_BOX") {
                                    binding.videoAwardTime.visibility = View.GONE
                                    binding.videoFreeTimeImg.visibility = View.VISIBLE
                                    binding.videoFree.text =
                                            if (box.adFree == 1 && box.adFreeStatus == 1) {
                                                DateUtils.formatCountdown(millisUntilFinished)
                                            } else {
                                                binding.root.resources.getString(R.string.surprise_box_luck_draw_free_cost, reduceScenePrice)
                                            }
                                } else {
                                    if (box.adFree == 1 && box.adFreeStatus == 1) {
                                        binding.videoAwardTime.visibility = View.VISIBLE
                                        binding.videoAwardTime.text = binding.videoAwardTime.context.getString(
                                            R.string.surprise_box_award_time,
                                            DateUtils.formatMillis(millisUntilFinished).split(File.separator)[1]
                                        )
                                    } else {
                                        binding.videoAwardTime.visibility = View.GONE
                                    }
                                    binding.videoFree.text = binding.root.resources.getString(R.string.surprise_box_luck_draw_free)
                                    binding.videoFreeTimeImg.visibility = View.GONE
                                }
                            }
                        }
                    }
                    timer.start()
                    // Registered under the row's view so later binds of this row reuse it instead
                    // of starting another.
                    countDownTimers.put(binding.videoAwardTime.hashCode(), timer)
                }
            } else {
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                    countDownTimers.remove(binding.videoAwardTime.hashCode())
                }
            }
        }
        // Loading indicator is visible whenever videos are not yet cached.
        binding.loading.stateListAnimator = AnimatorInflater.loadStateListAnimator(binding.root.context, R.drawable.rotation_anim)
        binding.loading.visibility = if (videoCacheStatus) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The three click listeners act alike: with all awards owned, only a gachaClick event is
        // tracked (videoState 1 when the ad-free draw is unused, else 2); otherwise the click goes
        // to boxClickListener with this bind's position and box. ownAll is the value computed at
        // bind time.
        binding.freeContainer.setOnClickListener(object : BaseClickListener() {
            override fun onViewClick(v: View) {
                if (ownAll) {
                    EventTracker.trackEvent(
                        "unity" + "SurpriseBoxScene", "gachaClick", mutableMapOf<String, String>(
                            Pair("id", "${UserManager.getUserId()}"),
                            Pair("type", 3.toString()),
                            Pair("boxId", data.id.toString()),
                            Pair("videoState", if (data.adFreeStatus == 0) 1.toString() else 2.toString()),
                            Pair("state", 4.toString())
                        )
                    )
                } else {
                    boxClickListener.onItemClick(v, position, data)
                }
            }
        })
        binding.buyContainer.setOnClickListener(object : BaseClickListener() {
            override fun onViewClick(v: View) {
                if (ownAll) {
                    EventTracker.trackEvent(
                        "unity" + "SurpriseBoxScene", "gachaClick", mutableMapOf<String, String>(
                            Pair("id", "${UserManager.getUserId()}"),
                            Pair("type", 3.toString()),
                            Pair("boxId", data.id.toString()),
                            Pair("videoState", if (data.adFreeStatus == 0) 1.toString() else 2.toString()),
                            Pair("state", 4.toString())
                        )
                    )
                } else {
                    boxClickListener.onItemClick(v, position, data)
                }
            }
        })
        binding.videoFreeContainer.setOnClickListener(object : BaseClickListener() {
            override fun onViewClick(v: View) {
                if (ownAll) {
                    EventTracker.trackEvent(
                        "unity" + "SurpriseBoxScene", "gachaClick", mutableMapOf<String, String>(
                            Pair("id", "${UserManager.getUserId()}"),
                            Pair("type", 3.toString()),
                            Pair("boxId", data.id.toString()),
                            Pair("videoState", if (data.adFreeStatus == 0) 1.toString() else 2.toString()),
                            Pair("state", 4.toString())
                        )
                    )
                } else {
                    boxClickListener.onItemClick(v, position, data)
                }
            }
        })
    }

    /**
     * Same rule as updateFreeStatus: rebinds only on an actual change, and the midnight timer
     * calls it with 0.
     */
    fun updateAdFreeStatus(surpriseBox: SurpriseBox, adFreeStatus: Int) {
        val position = indexOfItem(surpriseBox)
        if (position != -1) {
            if (getItems()[position].adFreeStatus != adFreeStatus) {
                getItems()[position].adFreeStatus = adFreeStatus
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Marks as owned each award in the listed box whose id matches a non-GOLD award of the given
     * box; SPACE_BLIND_BOX items are left unchanged.
     */
    fun markAwardsOwned(surpriseBox: SurpriseBox) {
        val index = indexOfItem(surpriseBox)
        if (index != -1) {
            if (getItems()[index].type == "SPACE_BLIND_BOX") {
                return
            }
            var needReload = false
            surpriseBox.awards.forEach { surpriseAward ->
                if (surpriseAward.type != "GOLD") {
                    // Awards are compared by id against the list's own item, so an argument object
                    // that is a different instance with the same identity still updates the listed
                    // data.
                    getItems()[index].awards.forEach { award ->
                        if (surpriseAward.id == award.id) {
                            if (award.has != 1) {
                                award.has = 1
                                needReload = true
                            }
                        }
                    }
                }
            }
            // The row is rebound only if at least one award changed from not owned to owned.
            if (needReload) {
                notifyItemChanged(index)
            }
        }
    }
}
