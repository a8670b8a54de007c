/*
 * Shows the home party tab: a two-column grid of chat rooms under a header of game-mode entries,
 * filled from feedViewModel LiveData. lazyInit builds the list and its observers, and lazyLoad,
 * swipe refresh, stale resumes and idle scrolls then request data or further pages. An idle scroll
 * also reports each fully visible room once per exposureCache entry. A game-entry tap shows a
 * loading dialog, waits a second, asks feedViewModel.matchRoom and joins the first room returned.
 * A room tap either opens the owner flow or joins the room, with analytics labels chosen by
 * whether the room id is in recs.
 */
package com.drarivio.pati.ui.home.party

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drarivio.pati.annotation.PageTrack
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.model.PageType
import com.drarivio.pati.common.EventTracker
import app.common.core.router.RewardVideoLauncher
import com.drarivio.pati.view.LoadingDialog
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.util.ToastUtils
import app.common.core.util.cache.ExposureCache
import com.drarivio.pati.dialog.AlertDialogBuilder
import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.base.HeaderViewRecyclerAdapter
import com.drarivio.pati.databinding.HomeFragmentPartyLayoutBinding
import com.drarivio.pati.extensions.disableAnimations
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.GameRoomSceneBean
import com.drarivio.pati.model.Self
import com.drarivio.pati.model.UpgradeCheckBean
import com.drarivio.pati.ui.home.HomeFragment
import com.drarivio.pati.ui.home.party.adapter.HomeAdapter
import com.drarivio.pati.ui.home.party.decoration.AllRoomDecoration
import com.drarivio.pati.ui.home.party.head.HomeGameView
import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import com.drarivio.pati.utils.CustomGridLayoutManager
import com.drarivio.pati.viewmodel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.core.Logger

@PageTrack
@AndroidEntryPoint
class HomePartyFragment : Hilt_HomePartyFragment<HomeFragmentPartyLayoutBinding>(), SwipeRefreshLayout.OnRefreshListener {


    @Inject
    lateinit var exposureCache: ExposureCache

    private var adapter: HomeAdapter? = null
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Lets only one load-more request run at a time; loadMoreRooms clears it and sets it again
     * from the loadMoreRoom callback or after an exception.
     */
    private var canLoad = true

    /**
     * Assigned only in setupRecyclerView, so onRefresh, scrolling and the exposure report depend
     * on lazyInit having run first.
     */
    private lateinit var recyclerManager: CustomGridLayoutManager
    /**
     * Shared by the game-click handler, which creates and shows it, and the match and join paths,
     * which dismiss it on failure, on an exception or from the join callbacks.
     */
    var loadingDialog: LoadingDialog? = null

    var currentUser: Self? = null

    private lateinit var homeGameView: HomeGameView

    /**
     * Set on each game-entry tap; match analytics subtract it and the fixed 1000 ms delay, so a
     * tap at t=0 with a result at t=1800 reports matchTime 800.
     */
    var matchStartTime = 0L

    companion object {
        private const val TAG = "HomePartyFragment"
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            // Only the settle to idle matters: it reports exposure for what is now fully visible,
            // then asks for the next page.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportRoomExposure()
                    loadMoreRooms()
                }
            }
        }

    private fun setupRecyclerView() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        recyclerManager =
            CustomGridLayoutManager(baseActivity, 2)
        // Items whose view type is -1 or below fill the whole row of 2 columns, and every other
        // item takes one cell. Any other adapter type, or an exception, falls back to one cell.
        recyclerManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                try {
                    val adapter = binding.partyRecycleView.adapter
                    if (adapter is HeaderViewRecyclerAdapter) {
                        return if (adapter.getItemViewType(position) <= -1) {
                            2//一行多少格
                        } else {
                            1//占几格
                        }
                    } else {
                        return 1
                    }
                } catch (e: Exception) {
                    Logger.error("getSpanSize : " + e.message)
                    return 1
                }
            }
        }
        binding.partyRecycleView.layoutManager = recyclerManager
        binding.partyRecycleView.addItemDecoration(AllRoomDecoration(resources))
        // The adapter gets the fragment through a WeakReference together with the room click
        // listener.
        adapter =
            HomeAdapter(WeakReference(this), feedViewModel, null, roomClickListener)

        binding.partyRecycleView.adapter = adapter
        // The game header is added above the rooms, so adapter positions are offset by headLength,
        // which the preloader and reportRoomExposure both take into account.
        homeGameView = HomeGameView(binding.partyRecycleView,gameClickListener)
        binding.partyRecycleView.addHead(homeGameView.binding)
        // A preloader built from 30 and the header length is attached as an extra scroll listener
        // when the adapter supplies one.
        val loader = adapter?.createPreloader(30, binding.partyRecycleView.headLength)
        loader?.let {
            binding.partyRecycleView.addOnScrollListener(it)
        }
        //取消局部刷新动画
        binding.partyRecycleView.disableAnimations()
        // The spinner shows until the first allRoom emission turns it off.
        binding.swipeRefreshLayout.isRefreshing = true


        feedViewModel.gameLiveData.observe(viewLifecycleOwner) {
            if (it != null) homeGameView.setData(it)
        }
        // Each emission stamps the time that onLazyResume checks against 60 seconds, replaces the
        // rows, notifies both HomeAdapter and the RecyclerView's adapter when that is a
        // HeaderViewRecyclerAdapter, ends the refresh and turns back on the scrolling that
        // onRefresh turned off.
        feedViewModel.allRoom.observe(viewLifecycleOwner) {
            AppPreferences.setRoomListTime(System.currentTimeMillis())
            adapter?.updateRooms(it)
            adapter?.notifyDataSetChanged()
            (binding.partyRecycleView.adapter as? HeaderViewRecyclerAdapter)?.notifyDataSetChanged()
            binding.swipeRefreshLayout.isRefreshing = false
            recyclerManager.setScrollEnabled(true)
        }
        // The retry action of the network error dialog reloads the whole home feed.
        feedViewModel.networkNotAvailable.observe(viewLifecycleOwner)
        {
            showNetWorkErrorDialog(it) {
                feedViewModel.loadHomeData()
            }
        }
        binding.partyRecycleView.addOnScrollListener(scrollListener)
    }

    override fun trackPageView() {
        // Sets the page name that every tracking call in this fragment sends.
        pageName = "roomListPage"
    }

    /**
     * Sorts a room tap into an analytics label and popup source, then passes it on to
     * handleRoomClick.
     */
    private inner class ChatRoomClickListener : ItemClickListener<ChatRoomInfo> {
        override fun onItemClick(
            view: View,
            position: Int,
            data: ChatRoomInfo,
        ) {
            // A room counts as hot only when its id is in recs; a null bean or null recs makes it
            // an ordinary room.
            val isHot = feedViewModel.allRoomIdBean?.recs?.contains(data.roomId) == true
            if (isHot) {
                // Among hot rooms, any friendCount above 0 picks the friend label and source over
                // the hot-room ones.
                val sourcePage =
                    if (data.friendCount > 0) UpdatePopWindow.PopSource.FRIEND_ROOM else UpdatePopWindow.PopSource.HOT_ROOM
                val btnName =
                    if (data.friendCount > 0) "friendsPlayingClick" else "hotRoomClick"
                handleRoomClick(view, data, btnName, sourcePage)
            } else {
                handleRoomClick(view, data, "roomClick", UpdatePopWindow.PopSource.ALL_ROOM)
            }
        }
    }

    /**
     * Handles taps on the header's game entries by starting a match and always logging the tap.
     */
    private inner class GameRoomClickListener : ItemClickListener<GameRoomSceneBean> {
        override fun onItemClick(view: View, position: Int, data: GameRoomSceneBean) {
            Logger.error("data: $data")
            matchStartTime = System.currentTimeMillis()
            // Mode 9999 skips matching and is only tracked. Mode 1001 maps to gameId 10006, and
            // every other mode maps to 10003.
            if (data.gameMode != 9999) {
                val gameId =
                    if (data.gameMode == 1001) 10006 else 10003
                loadingDialog = LoadingDialog(view.context)
                loadingDialog?.show()
                startRoomMatch(
                    data.gameMode, gameId, PageType.PAGE_MATCHING
                )

            }
            // Tracked for every mode, including the ones that start no match.
            val map = mapOf("type" to data.gameMode.toString())
            EventTracker.trackClick(pageName, "gameEntry", param = map)
        }
    }


    /**
     * Both listeners are built with the fragment and handed to the adapter and header in
     * setupRecyclerView.
     */
    private var roomClickListener: ChatRoomClickListener = ChatRoomClickListener()

    private var gameClickListener: GameRoomClickListener = GameRoomClickListener()

    override fun lazyInit() {
        Logger.tag("lazy").debug("HomePartyFragment：lazyInit")
        setupRecyclerView()
    }

    override fun lazyLoad() {
        feedViewModel.loadHomeData()
    }


    /**
     * Reloads the feed and friend data only when the last room list is more than 60000 ms old:
     * stamped at 100000 and resumed at 170000 gives 70000, so it reloads.
     */
    override fun onLazyResume() {
        Logger.tag("lazy").debug("HomePartyFragment：reFreshViewData")
        lifecycleScope.launch(Dispatchers.Main + RequestParams(0, "", false)) {
            if (System.currentTimeMillis() - AppPreferences.getRoomListTime() > 60000L) {
                feedViewModel.loadHomeData()
                viewModel.getFriendPlay()
            }
        }
    }

    /**
     * Hands the back press to the parent, which is cast to HomeFragment.
     */
    override fun onBackPressed() {
        parentFragment?.let {
            (it as HomeFragment).onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        feedViewModel.gameLiveData.removeObservers(this)
        feedViewModel.allRoom.removeObservers(this)
        // Clearing the cache lets rooms be reported as exposed again once the view is recreated.
        exposureCache.clear()
    }

    /**
     * Reloads the feed, friend play and main tips, and stops scrolling until the next allRoom
     * emission turns it back on.
     */
    override fun onRefresh() {
        feedViewModel.loadHomeData()
        viewModel.getFriendPlay()
        viewModel.loadMainTips()
        recyclerManager.setScrollEnabled(false)
    }

    private fun loadMoreRooms() {
        if (canLoad) {
            canLoad = false
            lifecycleScope.launch(Dispatchers.Main + RequestParams(0, "", false)) {
                try {
                    // This is a raw adapter position, header rows included.
                    val lastItem = recyclerManager.findLastVisibleItemPosition()
                    val isRefreshing = binding.swipeRefreshLayout.isRefreshing
                    // loadMoreRoom gets true only when more rooms exist and no pull refresh is
                    // showing: hasMoreRoom true while refreshing gives false.
                    val isRefresh = !isRefreshing
                    val hasMoreRoom = feedViewModel.hasMoreChatRooms.value ?: false
                    feedViewModel.loadMoreRoom(
                        lastItem,
                        hasMoreRoom && isRefresh
                    ) {
                        //callback set load succ
                        canLoad = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    canLoad = true
                }
            }
        }

    }

    private fun startRoomMatch(
        roomMode: Int, gameId: Int, sourcePage: PageType
    ) {
        val roomMode = if (roomMode == 0) 0 else roomMode
        // The outer coroutine waits 1000 ms on Main before the inner one runs the match request.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            withContext(Dispatchers.Main) {
                delay(1000)
            }
            // initStatus 10 marks a new user, which changes the match request, the failure
            // handling, the event name and the popup source.
            val isNewUser = UserManager.getSelf().initStatus == 10
            lifecycleScope.launch(RequestParams(0, "", false)) {
                try {
                    withContext(Dispatchers.Main) {
                        val matchRoom =
                            feedViewModel.matchRoom(
                                roomMode,
                                UserManager.getUserId(),
                                gameId,
                                "",
                                isNewUser
                            )
                        // A null or empty result is a failure. Only new users get the status
                        // update to 20, the fail dialog and a result "2" event, but every user
                        // gets the dismissal.
                        if (matchRoom == null || matchRoom.isEmpty()) {
                            //匹配房间失败
                            if (isNewUser) {
                                //新手引导页匹配失败，引导重新修改初始化数据
                                UserManager.updateUserInfo(null, null, null, null, null, null, 20
                                )
                                showMatchFailDialog()
                                val map = mapOf(
                                    "mode" to roomMode.toString(),
                                    "result" to "2",
                                    "matchTime" to (System.currentTimeMillis() - matchStartTime - 1000).toString()
                                )
                                EventTracker.trackEvent(pageName, "newUserJoinGame" ,param = map)
                            }
                            loadingDialog?.dismiss()
                        } else {
                            val matchTime =
                                System.currentTimeMillis() - matchStartTime - 1000
                            // result is "1" when someone else created the matched room and "2"
                            // when the current user did. Only the first room in the list is used.
                            val map = mapOf(
                                "mode" to roomMode.toString(),
                                "roomId" to matchRoom[0].roomId.toString(),
                                "realRoomId" to matchRoom[0].realRoomId.toString(),
                                "result" to (if (UserManager.getUserId() != matchRoom[0].creatorInfo.uid) "1" else "2"),
                                "matchTime" to matchTime.toString()
                            )
                            if (isNewUser) {

                                EventTracker.trackEvent(pageName, "newUserJoinGame", param = map)
                            } else {
                                EventTracker.trackEvent(pageName, "joinGame", param = map)
                            }

                            Logger.error("matchRoom  :" + matchRoom)
                            // The join runs only while the fragment still has a view.
                            view?.let { showRoomPopWindow(it, matchRoom[0], if (isNewUser) PageType.PAGE_NOVICE_GUIDANCE else sourcePage, if (isNewUser) UpdatePopWindow.PopSource.NEW_USER else UpdatePopWindow.PopSource.QUICK_GAME)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only ApiException codes get user feedback; any other exception is just
                    // printed before the dialog is dismissed.
                    if (e is ApiException) {
                        if (e.code == 100027) {
                            var upgradeCheckBean: UpgradeCheckBean? = null
                            try {
                                // The error payload goes through Gson to JSON and back into an
                                // UpgradeCheckBean. If that fails, mainViewModel's stored bean is
                                // used, and with neither one no popup is shown.
                                val dataJson = Gson().toJson(e.data)
                                upgradeCheckBean =
                                    Gson().fromJson(
                                        dataJson,
                                        UpgradeCheckBean::class.java
                                    )
                            } catch (e: Exception) {
                                upgradeCheckBean = mainViewModel.upgradeCheckBean
                            }
                            upgradeCheckBean?.let {
                                UpdatePopWindow(
                                    lifecycle, binding.root, mainViewModel,
                                    it,
                                    UpdatePopWindow.PopSource.QUICK_GAME
                                ).show2()
                            }
                        } else if (e.code == 150005) {
                            // Shows the server message, or the anchor-room fallback string when
                            // there is none, with a button that only dismisses.
                            AlertDialogBuilder(baseActivity)
                                .setMessage(
                                    e.message ?: context?.getString(R.string.home_game_match_anchor_room_fail)
                                )
                                .setNegativeButton(resources.getString(R.string.get_it_other), DismissClickListener)
                                .show()
                        } else {
                            // Code 150004 uses the server message when present, and all other
                            // codes use the generic match-failure string.
                            val showMsg: String? = if (e.code == 150004) {
                                e.message ?: context?.getString(R.string.match_room_fail)
                            } else {
                                context?.getString(R.string.match_room_fail)
                            }
                            (showMsg ?: context?.getString(R.string.match_room_fail))?.let {
                                ToastUtils.show(it)
                            }
                        }
                    }
                    // Runs for every exception, so the loading dialog never stays up after a
                    // failure.
                    loadingDialog?.dismiss()
                }
            }
        }

    }

    /**
     * Turns fully visible adapter positions into list indices by subtracting headerLength and
     * raising negatives to 0. With one header row and positions 0..5, indices 0..4 are checked.
     */
    private fun reportRoomExposure() {
        adapter?.getRoomListOrNull()?.let {
            val headerLength = binding.partyRecycleView.headLength
            val startPos = recyclerManager.findFirstCompletelyVisibleItemPosition()
            val endPos = recyclerManager.findLastCompletelyVisibleItemPosition()
            // Leaves when the layout manager reports an inverted range.
            if (startPos > endPos) return
            var visibleMinPos = startPos - headerLength
            if (visibleMinPos < 0) visibleMinPos = 0
            var visibleMaxPos = endPos - headerLength
            if (visibleMaxPos < 0) visibleMaxPos = 0
            if (visibleMinPos > visibleMaxPos) return
            try {
                val timeStamp = System.currentTimeMillis()
                for (i in visibleMinPos..visibleMaxPos) {
                    // Only ChatRoomInfo entries are reported; other list items are skipped.
                    if (it[i] is ChatRoomInfo) {
                        (it[i] as ChatRoomInfo).let { data ->
                            val cacheKey = "AllRoom:${data.roomId}"
                            // The key "AllRoom:<roomId>" makes each room report once until the
                            // cache forgets it or onDestroyView clears it.
                            val cacheData = exposureCache.get(cacheKey)
                            if (cacheData == null) {
                                exposureCache.put(cacheKey, timeStamp)
                                reportRoomClick(data, "roomListExposure")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches bad indices when the list changes between layout and this loop, for
                // example during frequent refreshes.
                Logger.error("复杂情况频繁刷新:$e")
            }
        }
    }

    /**
     * Sends an exposure event, not a click, under the given content name, carrying the room's
     * type, mode and both room ids.
     */
    private fun reportRoomClick(data: ChatRoomInfo, contentName: String) {
        val map = mapOf(
            "type" to data.getChatRoomType().toString(),
            "mode" to data.getChatRoomMode().toString(),
            "roomId" to data.roomId.toString(),
            "realRoomId" to data.realRoomId.toString(),
        )
        EventTracker.trackExposure(pageName, contentName, param = map)

    }

    /**
     * Joins the room through queryAndJoinChatRoom with false, and either callback closes the
     * loading dialog.
     */
    private fun showRoomPopWindow(
        view: View,
        chatRoomInfo: ChatRoomInfo,
        sourcePage: PageType,
        updateSource: UpdatePopWindow.PopSource
    ) {
        queryAndJoinChatRoom(view, chatRoomInfo.roomId, sourcePage, updateSource, false, {
            loadingDialog?.dismiss()
        }, {
            loadingDialog?.dismiss()
        })
    }

    /**
     * Chooses the action from the id of the tapped view: the owner's avatar or area starts
     * RewardVideoLauncher for the creator, the card itself joins the room, and any other id does
     * nothing.
     */
    private fun handleRoomClick(
        view: View, data: ChatRoomInfo, btnName: String = "roomClick", updateSource: UpdatePopWindow.PopSource
    ) {
        when (view.id) {
            R.id.room_card_owner_head_iv, R.id.room_card_owner_ll -> {
                RewardVideoLauncher.startFullScreenReward(
                    view,
                    4,
                    1005,
                    data.creator,
                    entrance = PageType.PAGE_UNKNOWN
                )
                val map = mapOf(
                    "id" to data.creator.toString()
                )
                EventTracker.trackClick(pageName, "feedAvatarClick", param = map)
            }

            R.id.root_card -> {
                // For friendsPlayingClick, the type is 3 when gameId is 10006 and 2 otherwise;
                // every other label uses the room's own type.
                val type = if (btnName == "friendsPlayingClick") {
                    if (data.gameId != 10006)
                        2
                    else 3
                } else
                    data.getChatRoomType()
                val map = mapOf(
                    "newUser" to if (UserManager.getSelf().initStatus == 10) "1" else "0",
                    "type" to type.toString(),
                    "mode" to data.getChatRoomMode().toString(),
                    "roomId" to data.roomId.toString(),
                    "realRoomId" to data.realRoomId.toString(),
                )
                EventTracker.trackClick(pageName, btnName, param = map)
                showRoomPopWindow(view, data, PageType.PAGE_CHAT_ROOM_CARD, updateSource)
            }
        }
    }

    /**
     * Shown only after a new user's match fails; its one button closes it.
     */
    private fun showMatchFailDialog() {
        AlertDialogBuilder(baseActivity)
            .setMessage(resources.getString(R.string.game_match_room_fail_tips))
            .setPositiveButton(resources.getString(R.string.get_it)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }


    /**
     * A stateless shared listener that just closes the dialog, used for the 150005 error dialog.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, `when`: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Reports the page exposure on each resume while pageName is not empty.
     */
    override fun onResume() {
        super.onResume()
        //曝光
        pageName.takeIf { name ->
            name.length > 0
        }?.let {
            val initStatus = UserManager.getSelf().initStatus
            // initStatus 10 gives 0. For initStatus 2..9 or 20, the first open gives 1 and clears
            // the flag, so initStatus 5 gives 1 and then 2 on the next resume. Everything else
            // gives 2.
            val type: Int = when {
                initStatus == 10 -> 0
                //新手
                initStatus in 2..9 || initStatus == 20 -> {
                    if (AppPreferences.isFirstOpen()) {
                        AppPreferences.setFirstOpen(false)
                        1
                    } else 2
                }
                else -> 2
            }
            val map = mapOf("type" to type)
            EventTracker.trackExposure(pageName, "roomListPageExposure", param = map)
        }
    }

}
