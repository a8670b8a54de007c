/*
 * Shows the home screen's daily and weekly mission lists as two header views on one recycler, and
 * runs the reward flows started from them. Each emission of taskViewModel.taskScheduleInfo
 * replaces dayList and weekList, refreshes both headers and posts a LoadProgressEvent with the
 * day's progress. A click on a task either plays a rewarded video through TaskRepository, starts
 * room matching, refreshes that single task, or opens the award choice dialog. The fragment is the
 * TaskRepository listener between lazyInit and onDestroyView. After a verified reward, the ad
 * callbacks submit it and post TaskRefreshEvent, which reloads the list. selectedMission and golds
 * are set on click and read later by those callbacks, so they must be set before a video is shown.
 */
package com.drarivio.pati.ui.home.task

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseLazyFragment
import com.drarivio.pati.databinding.FragmentTaskLayoutBinding
import com.drarivio.pati.extensions.addBottomMargin
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.GameMissionBean
import com.drarivio.pati.model.UpgradeCheckBean
import com.drarivio.pati.rewardvideo.BaseRewardVideoManager
import com.drarivio.pati.ui.home.HomeFragment
import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import com.drarivio.pati.utils.CustomLinearLayoutManager
import com.drarivio.pati.viewmodel.HomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import com.drarivio.pati.ad.TaskRepository
import com.drarivio.pati.ad.TaskType
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.event.LoadProgressEvent
import lib.core.base.event.TaskRefreshEvent
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.model.PageType
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.EventTracker
import app.common.core.router.RewardVideoLauncher
import com.drarivio.pati.view.LoadingDialog
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.util.ToastUtils

/**
 * Implements the reward video listener so that TaskRepository can report load, play, close and
 * verify results for the videos this screen starts.
 */
class HomeNewTaskFragment : BaseLazyFragment<FragmentTaskLayoutBinding>(),
    BaseRewardVideoManager.RewardVideoListener {
    companion object {
        private const val TAG = "HomeNewTaskFragment"
    }

    /**
     * A new dialog is created on every "go to finish" click, and each exit path of matchRoom
     * dismisses it.
     */
    var loadingDialog: LoadingDialog? = null
    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * Subscribed at construction, so every TaskRefreshEvent reloads the list, including the one
     * this fragment posts after an award; stream errors are swallowed.
     */
    init {
        addDisposable(
            EventBus.toObservable(TaskRefreshEvent::class.java).subscribe(
                { reloadTaskList(it) },
                { ignoreError(it) }
            )
        )
    }

    private lateinit var dayTaskView: HomeTaskView
    private lateinit var weekTaskView: HomeTaskView
    private lateinit var layoutManager: CustomLinearLayoutManager
    /**
     * Replaced on each task emission; updateTaskItem edits these lists in place by the click
     * position.
     */
    private var dayList: MutableList<GameMissionBean> = ArrayList()
    private var weekList: MutableList<GameMissionBean> = ArrayList()

    private var selectedPosition = 0
    private var selectedMission: GameMissionBean? = null
    private var awardDialog: TaskAwardChooseDialog? = null
    /**
     * Multiplied reward taken at click time, e.g. golds 50 with missionMulReward 2 gives 100; it
     * is shown after a TASK_REWARD video is verified.
     */
    private var golds = 0
    private var selectedTaskId = 0L

    private fun reloadTaskList(@Suppress("UNUSED_PARAMETER") m: TaskRefreshEvent) {
        taskViewModel.loadTaskList()
    }

    private fun ignoreError(@Suppress("UNUSED_PARAMETER") e: Throwable) {
    }

    override fun lazyInit() {
        layoutManager = CustomLinearLayoutManager(requireActivity())
        binding.taskRecycler.layoutManager = layoutManager
        binding.taskRecycler.addBottomMargin(
            0,
            resources.getDimensionPixelSize(R.dimen.home_main_margin_bottom)
        )

        // The rows come only from the two head views added below, not from an adapter.
        binding.taskRecycler.adapter = null

        // Registered here and removed in onDestroyView, so ad callbacks only arrive while the view
        // exists.
        TaskRepository.addListener(this)

        // The "DAY" and "WEEK" labels match the period values that refreshSuccessCallback uses to
        // pick a list.
        dayTaskView = HomeTaskView(binding.taskRecycler, "DAY", itemClickListener)
        binding.taskRecycler.addHead(dayTaskView.binding)
        weekTaskView = HomeTaskView(binding.taskRecycler, "WEEK", itemClickListener)
        binding.taskRecycler.addHead(weekTaskView.binding)

        taskViewModel.taskScheduleInfo.observe(viewLifecycleOwner) { info ->
            if (info != null) {
                // Percentage display is turned off once the day's reward has been received.
                EventBus.post(LoadProgressEvent(info.dayFinish, info.dayTotal, percentageEnabled = !info.dayReceive))

                dayList = info.dayList as MutableList<GameMissionBean>
                weekList = info.weekList as MutableList<GameMissionBean>
                // When both lists are empty the headers still get the empty data so old rows
                // clear, but scrolling and the video flags are left unchanged.
                if (info.dayList.isNullOrEmpty() && info.weekList.isNullOrEmpty()) {
                    // Every task is done: show the finished state
                    binding.emptyParent?.visibility = View.GONE
                    binding.finishedParent?.visibility = View.VISIBLE
                    dayTaskView.setData(dayList)
                    weekTaskView.setData(weekList)
                    return@observe
                }
                binding.emptyParent?.visibility = View.GONE
                binding.finishedParent?.visibility = View.GONE
                dayTaskView.setData(dayList)
                // The ad buttons show whether a video is ready right now.
                dayTaskView.setVideoCacheStatus(TaskRepository.isLoaded())
                weekTaskView.setData(weekList)
                weekTaskView.setVideoCacheStatus(TaskRepository.isLoaded())
                layoutManager.setScrollEnabled(true)
            } else {
                // A null schedule means no data, so the empty state replaces the list.
                binding.emptyParent?.visibility = View.VISIBLE
                binding.finishedParent?.visibility = View.GONE
            }
        }
        // On a load error the progress is posted again from the last known schedule, if there is
        // one, so the progress display is not left waiting.
        taskViewModel.exception.observe(viewLifecycleOwner) {
            taskViewModel.taskScheduleInfo.value?.let { info ->
                EventBus.post(LoadProgressEvent(info.dayFinish, info.dayTotal, percentageEnabled = !info.dayReceive))
            }
        }
        // When the network is lost, the error dialog's retry reloads the task list.
        taskViewModel.networkNotAvailable.observe(this) { onNetworkStateChanged(it) }
    }

    private val itemClickListener = object : ItemClickListener<GameMissionBean> {
        override fun onItemClick(view: View, position: Int, data: GameMissionBean) {
            // The clicked child view id picks the action for the row.
            when (view.id) {
                R.id.task_ad_parent -> {
                    // Nothing happens until a video is loaded. Status 0 plays a TASK video and
                    // status 1 plays a TASK_REWARD video, and that type later decides the path
                    // taken in onRewardVerify.
                    if (TaskRepository.isLoaded()) {
                        selectedPosition = position
                        selectedMission = data
                        golds = data.golds.times(data.missionMulReward)
                        val type = data.status
                        when (type) {
                            0 -> {
                                TaskRepository.showRewardAd(requireActivity(), TaskType.TASK, data.id.toString())
                                // Tracked when the video is requested, not when it completes.
                                EventTracker.onEventObject(
                                    requireContext(),
                                    "taskAdComplete",
                                    mapOf(
                                        "id" to UserManager.getUserId().toString(),
                                        "taskId" to data.id.toString()
                                    )
                                )
                            }

                            1 -> {
                                TaskRepository.showRewardAd(
                                    requireActivity(),
                                    TaskType.TASK_REWARD,
                                    data.id.toString()
                                )
                            }
                        }
                    }

                }

                // Status 0 starts matching for the task's game, and status 1 offers the award
                // choice.
                R.id.task_to_finish -> {
                    selectedMission = data
                    golds = data.golds.times(data.missionMulReward)
                    val type = data.status
                    when (type) {
                        0 -> {
                            loadingDialog = LoadingDialog(view.context)
                            loadingDialog?.show()
                            // The mission's gameId is passed as the room mode for matching.
                            startMatchRoom(view, data.gameId, PageType.PAGE_MATCHING)
                            val map = mutableMapOf<String, String>()
                            map["questId"] = data.id.toString()
                            EventTracker.onEventObject(requireContext(), "questGoToBtnClick", map)
                        }

                        1 -> {
                            showAwardChooseDialog(data)
                            trackRewardClick(1)
                        }
                    }
                }

                R.id.task_update -> {
                    // On success the refreshed task replaces this row in place.
                    selectedTaskId = data.id
                    selectedPosition = position
                    taskViewModel.refreshAppointTask(
                        data.id,
                        refreshSuccessCallback(data, position),
                        RefreshFailureCallback
                    )
                }
            }
        }
    }

    /**
     * The closure keeps the clicked bean and position. A null mission does nothing, and a period
     * other than DAY or WEEK changes no list but is still tracked.
     */
    private fun refreshSuccessCallback(
        bean: GameMissionBean,
        i: Int
    ): (mission: GameMissionBean?) -> Unit {
        return {
            it?.let { mission ->
                when (bean.period) {
                    "DAY" -> updateTaskItem(i, mission, dayList, dayTaskView)
                    "WEEK" -> updateTaskItem(i, mission, weekList, weekTaskView)
                }
                EventTracker.onEventObject(
                    requireContext(),
                    "questRefreshSuccess",
                    mapOf(
                        "id" to UserManager.getUserId().toString(),
                        "taskId" to bean.id.toString(),
                        "newTaskId" to mission.id.toString()
                    )
                )
            }
        }
    }

    /**
     * A stateless singleton: any refresh failure just shows a toast.
     */
    private object RefreshFailureCallback : (Exception) -> Unit {
        override fun invoke(@Suppress("UNUSED_PARAMETER") it: Exception) {
            ToastUtils.show("刷新失败")
        }
    }

    /**
     * Waits one second off the main thread, then runs the matching in a fresh coroutine of the
     * same scope.
     */
    private fun startMatchRoom(view: View, roomMode: Int, sourcePage: PageType) {
        lifecycleScope.launch(RequestParams(0, "", false)) {
            withContext(Dispatchers.IO) {
                delay(1000L)
            }
            lifecycleScope.launch(RequestParams(0, "", false)) {
                matchRoom(view, roomMode, sourcePage)
            }
        }
    }

    /**
     * Matching runs on IO and joins the first returned room. When joining succeeds, a full-screen
     * reward is launched; when it fails or no list comes back, only the loading dialog is closed.
     */
    private suspend fun matchRoom(view: View, roomMode: Int, sourcePage: PageType) {
        try {
            withContext(Dispatchers.IO) {
                val list = feedViewModel.matchRoom(roomMode, UserManager.getUserId())
                if (list != null) {
                    queryAndJoinChatRoom(
                        view,
                        list[0].roomId,
                        sourcePage,
                        UpdatePopWindow.PopSource.OTHER,
                        false,
                        {
                            // The launch extra is JSON such as {"action":1,"param":{room fields}};
                            // without a room it is omitted.
                            val info: ChatRoomInfo? = list[0]
                            if (info != null) {
                                val s = Gson().toJson(
                                    mapOf(
                                        "action" to 1,
                                        "param" to info
                                    )
                                )
                                RewardVideoLauncher.startFullScreenReward(
                                    view, 10003, 1005,
                                    extra = s, entrance = sourcePage, from = "mainActivity"
                                )
                            } else {
                                RewardVideoLauncher.startFullScreenReward(
                                    view, 10003, 1005,
                                    entrance = sourcePage, from = "mainActivity"
                                )
                            }
                            loadingDialog?.dismiss()
                        },
                        { loadingDialog?.dismiss() }
                    )
                } else {
                    withContext(Dispatchers.Main) {
                        loadingDialog?.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only ApiException gets user feedback; other failures are printed and the dialog is
            // closed.
            val apiException = e as? ApiException
            if (apiException != null) {
                if (apiException.code == 100027) {
                    // The server asks for an app upgrade before matching
                    val bean = try {
                        // Round-trips the untyped error payload through JSON to read it as an
                        // UpgradeCheckBean, falling back to the one already held by mainViewModel
                        // if parsing fails.
                        Gson().fromJson(Gson().toJson(apiException.data), UpgradeCheckBean::class.java)
                    } catch (ignored: Exception) {
                        mainViewModel.upgradeCheckBean
                    }
                    if (bean != null) {
                        UpdatePopWindow(
                            lifecycle,
                            binding.root,
                            mainViewModel,
                            bean,
                            UpdatePopWindow.PopSource.OTHER
                        ).show()
                    }
                } else {
                    // Code 150004 shows the server's message when present; every other code, or a
                    // missing message, uses the generic match failure string. With no context, no
                    // toast is shown.
                    val message = when (apiException.code) {
                        150004 -> e.message ?: context?.getString(R.string.match_room_fail)
                        else -> context?.getString(R.string.match_room_fail)
                    } ?: context?.getString(R.string.match_room_fail)
                    if (message != null) {
                        ToastUtils.show(message)
                    }
                }
            }
            loadingDialog?.dismiss()
        }
    }

    /**
     * The choice dialog is closed before the request. On failure the exception message is shown,
     * or the default text if it is null.
     */
    private fun receiveAward(id: Long, golds: Int) {
        awardDialog?.dismiss()

        taskViewModel.receiveTaskAwardV1(
            id,
            receiveAwardSuccessCallback(id, golds),
            {
                val msg = it.message
                    ?: getString(R.string.task_list_item_receive_award_failure)
                ToastUtils.show(msg)
            }
        )
    }

    /**
     * On success the base golds are shown, tips are refreshed and TaskRefreshEvent is posted so
     * the list reloads.
     */
    private fun receiveAwardSuccessCallback(id: Long, golds: Int): (data: Any?) -> Unit {
        return {
            val map = mutableMapOf<String, String>()
            map["questId"] = id.toString()
            EventTracker.onEventObject(requireContext(), "questGetRewardsBtnClick", map)
            showTaskAwardDialog(golds)
            viewModel.loadUrgeAccount()
            viewModel.loadMainTips()
            EventBus.post(TaskRefreshEvent())
            trackRewardClick(2)
        }
    }

    /**
     * The type codes come from the call sites: 1 opens the choice, 2 is a direct claim, 3 picks
     * the video, 4 is the verified video reward. With no selected mission, taskId is the string
     * "null".
     */
    private fun trackRewardClick(type: Int) {
        val map = mutableMapOf<String, String>()
        map["id"] = UserManager.getUserId().toString()
        map["taskId"] = selectedMission?.id?.toString().toString()
        map["type"] = type.toString()
        EventTracker.onEventObject(requireContext(), "questGetRewardsBtnClick", map)
    }

    /**
     * Choice 0 claims directly; choice 1 plays a TASK_REWARD video only if one is loaded,
     * otherwise the dialog stays open.
     */
    private fun showAwardChooseDialog(gameMissionBean: GameMissionBean) {
        awardDialog = TaskAwardChooseDialog(requireActivity()).bindMission(gameMissionBean)
        awardDialog?.setLoading(TaskRepository.isLoaded())
        awardDialog?.listener = object : TaskAwardChooseDialog.Listener {
            override fun onItemClick(
                view: View,
                gameMission: GameMissionBean,
                type: Int
            ) {
                when (type) {
                    0 -> {
                        receiveAward(gameMission.id, gameMission.golds)
                    }
                    1 -> {
                        if (TaskRepository.isLoaded()) {
                            TaskRepository.showRewardAd(
                                requireActivity(),
                                TaskType.TASK_REWARD,
                                gameMission.id.toString()
                            )
                            awardDialog?.dismiss()
                            trackRewardClick(3)
                        }
                    }
                }
            }
        }
        awardDialog?.show()
    }

    /**
     * Any click inside the award dialog simply closes it.
     */
    private fun showTaskAwardDialog(golds: Int) {
        val dialog = TaskAwardDialog(requireActivity()).bindGolds(golds)
        dialog.listener = object : TaskAwardDialog.Listener {
            override fun onItemClick(view: View, golds: Int) {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun onNetworkStateChanged(available: Boolean) {
        showNetWorkErrorDialog(available) { taskViewModel.loadTaskList() }
    }

    override fun trackPageView() {
        pageName = "taskPage"
    }

    /**
     * Loads the list and preloads a TASK video only when none is ready.
     */
    override fun lazyLoad() {
        Timber.tag("lazy").i("HomeNewTaskFragment：loadData")
        taskViewModel.loadTaskList()

        if (!TaskRepository.isLoaded()) {
            TaskRepository.loadAd(TaskType.TASK)
        }
    }

    /**
     * Reloads each time the lazily shown page resumes, so statuses changed elsewhere appear.
     */
    override fun onLazyResume() {
        super.onLazyResume()
        taskViewModel.loadTaskList()
    }

    override fun onBackPressed() {
        (parentFragment as HomeFragment?)?.onBackPressed()
    }

    /**
     * The timer cleanup in each task view runs before the base teardown.
     */
    override fun onDestroy() {
        // onDestroy can run without lazyInit having run, and touching an unset lateinit would
        // throw.
        if (::dayTaskView.isInitialized) {
            dayTaskView.releaseTimers()
        }
        if (::weekTaskView.isInitialized) {
            weekTaskView.releaseTimers()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops list updates and listener callbacks once the view is gone.
        taskViewModel.taskScheduleInfo.removeObservers(this)
        TaskRepository.removeListener(this)
    }

    override fun onPause() {
        super.onPause()

        // Turns list scrolling back on whenever the page is left.
        layoutManager.setScrollEnabled(true)
    }

    /**
     * A finished load only refreshes the video-ready flags.
     */
    override fun loadCompleted(entrance: TaskType) {
        lifecycleScope.launch(RequestParams(0, "", false)) { grantEntranceReward(entrance) }
    }

    override fun loadFail(entrance: TaskType) {
    }

    override fun onAdClose(entrance: TaskType) {
        // The refreshed flags will show no video ready until the next one of the same type,
        // preloaded here, finishes loading.
        lifecycleScope.launch(RequestParams(0, "", false)) { grantEntranceReward(entrance) }
        when (entrance) {
            TaskType.TASK, TaskType.TASK_REWARD -> TaskRepository.loadAd(entrance)
            else -> {}
        }
    }

    override fun playFail(entrance: TaskType) {
    }

    /**
     * Completion is tracked with the type code and the mission selected at click time.
     */
    override fun playCompleted(entrance: TaskType) {
        when (entrance) {
            TaskType.TASK, TaskType.TASK_REWARD -> {
                EventTracker.onEventObject(
                    requireContext(),
                    "AdCompleteSuccess",
                    mapOf(
                        "id" to UserManager.getUserId().toString(),
                        "taskId" to selectedMission?.id?.toString().toString(),
                        "type" to entrance.code.toString()
                    )
                )
            }
            else -> {}
        }
    }

    override fun onRewardVerify(rewardVerify: Boolean, entrance: TaskType) {
        // Only task videos are handled: the flags are refreshed first, then the reward is
        // submitted in the background.
        if (entrance == TaskType.TASK || entrance == TaskType.TASK_REWARD) {
            grantEntranceReward(entrance)

            // Reward type code sent to the server: 2 for TASK and 4 for TASK_REWARD; the extra is
            // JSON such as {"missionId":123}.
            val i = if (entrance == TaskType.TASK) 2 else 4
            val extParams = mutableMapOf<String, Long?>()
            extParams["missionId"] = selectedMission?.id
            lifecycleScope.launch(RequestParams(0, "", false)) {
                if (TaskRepository.submitAdReward(i, Gson().toJson(extParams)) != null) {
                    viewModel.loadMainTips()
                    EventBus.post(TaskRefreshEvent())

                    // Only a TASK_REWARD video shows the multiplied golds dialog; a TASK video
                    // just refreshes the list.
                    if (entrance == TaskType.TASK_REWARD) {
                        showTaskAwardDialog(golds)
                        viewModel.loadUrgeAccount()
                        trackRewardClick(4)
                    }
                }
            }
        }
    }

    // Refreshes the video-ready state of the task lists and the award dialog
    private fun grantEntranceReward(entrance: TaskType) {
        // Other entrance types are ignored; the view updates run in the fragment's lifecycleScope.
        if (entrance == TaskType.TASK || entrance == TaskType.TASK_REWARD) {
            lifecycleScope.launch(RequestParams(0, "", false)) {
                dayTaskView.setVideoCacheStatus(TaskRepository.isLoaded())
                weekTaskView.setVideoCacheStatus(TaskRepository.isLoaded())
                awardDialog?.setLoading(TaskRepository.isLoaded())
            }
        }
    }

    private fun updateTaskItem(
        i: Int,
        refreshMission: GameMissionBean,
        list: MutableList<GameMissionBean>?,
        taskView: HomeTaskView
    ) {
        // Out-of-range positions are ignored, e.g. 3 in a list of size 3. After the swap every
        // item loses canRefreshed, which allows one refresh per list until the next load.
        if (list != null && i > -1 && i < list.size) {
            list[i] = refreshMission
            list.forEach { it.canRefreshed = false }

            taskView.setData(list)
            taskView.adapter?.notifyDataSetChanged()
        }
    }
}
