/*
 * Shows a scrolling list of recommended chat groups inside a parent friends screen, fed by a
 * shared group view model whose feed LiveData replaces the adapter's list on each non-empty
 * emission. initRecyclerView must run before the observers fire, since they use the lateinit
 * adapter. Scrolling drives paging through loadMoreGroups, guarded by canLoadMore, and, once the
 * list comes to rest, exposure reporting through exposeVisibleRange, deduplicated by exposureCache
 * and exposedGroupIds. A tap either opens the chat or joins the group first, and the tapped
 * position and id let onResume refetch that group and redraw its row.
 */
package com.drarivio.pati.ui.home.friend

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.databinding.FragmentFeedGroupLayoutBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.extensions.disableAnimations
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatGroupBean
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.chat.group.adapter.ChatGroupAdapter
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.util.ToastUtils
import app.common.core.util.cache.ExposureCache
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

@AndroidEntryPoint
class HomeFriendsFeedGroupPagerFragment : Hilt_HomeFriendsFeedGroupPagerFragment<FragmentFeedGroupLayoutBinding>() {
    companion object {
        private const val TAG = "HomeFriendsFeedGroupPagerFragment"
    }

    // 添加一个变量存储选中的位置
    private var selectedPosition: Int? = null
    /**
     * Set together with selectedPosition on each tap and never cleared, so every later onResume
     * refetches this same group again.
     */
    private var selectedGroupId:Long?=null


    private lateinit var adapter: ChatGroupAdapter

    /**
     * Cleared before a page request starts and set back only by the view model callback or a
     * thrown exception, so scroll events during a request don't start another one.
     */
    private var canLoadMore = true
    /**
     * Ids already sent to groupExpose during this view's lifetime, emptied in onDestroyView.
     */
    private val exposedGroupIds = mutableSetOf<Long>()
    private var emptyView: View? = null
    private lateinit var recycleLayoutManager: LinearLayoutManager


    @Inject
    lateinit var exposureCache: ExposureCache


    /**
     * pageName is the page key in every tracking call and the fromPage extra passed to
     * ChatActivity.
     */
    override fun trackPageView() {
        pageName = "groupRecommendPage"
    }

    override fun lazyInit() {
        Timber.tag("lazy").i("HomeFriendsFeedGroupPagerFragment：lazyInit")
        initRecyclerView()
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun lazyLoad() {
        //监听群列表数据以及网络状态
        groupViewModel?.feedChatGroup?.observe(viewLifecycleOwner) { groups ->
            onFeedGroupsChanged(groups)
        }
        groupViewModel.networkNotAvailable.observe(viewLifecycleOwner){networkNotAvailable->
            onNetworkStateChanged(networkNotAvailable)
        }
    }

    override fun onLazyResume() {
        super.onLazyResume()
    }

    /**
     * The cast assumes the parent is HomeFriendsFragment; with no parent nothing happens.
     */
    override fun onBackPressed() {
        parentFragment?.let {
            (it as HomeFriendsFragment).onBackPressed()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both exposure records means rows shown again in a recreated view are reported
        // as new exposures.
        exposedGroupIds.clear()
        exposureCache.clear()

    }

    override fun onPause() {
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        Timber.d("HomeFriendsFeedGroupPagerFragment：onResume")
        // 返回页面时，更新点击过的 position 的数据
        selectedGroupId?.let {
            // The refetched group replaces the row only if the stored position is still inside the
            // list, e.g. position 5 is replaced with 6 groups but not with 5.
            lifecycleScope.launch(RequestParams(0, "", false)) {
                val updatedGroup = groupViewModel.getChatGroupInfo(it)
                selectedPosition?.let { selectedPosition ->
                    updatedGroup?.let { newGroupData ->
                        // 获取当前列表
                        adapter.getGroups()?.let { groups ->
                            if (groups.size > selectedPosition) {
                                // 更新数据
                                val mutableGroups = groups.toMutableList()
                                // The list is copied, changed and handed back through setGroups
                                // rather than edited in place.
                                mutableGroups[selectedPosition] = newGroupData
                                adapter.setGroups(mutableGroups)
                            }
                        }
                        // 只通知该 position 的数据变化
                        adapter.notifyItemChanged(selectedPosition)
                    }
                }
            }
        }
    }
    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        // Null if the fragment has no view yet, which is why every later use goes through ?.
        emptyView = view?.findViewById<LinearLayout>(R.id.empty_ll)
        emptyView?.visibility = View.GONE
        recycleLayoutManager = LinearLayoutManager(requireActivity())
        binding.chatGroupRv.layoutManager = recycleLayoutManager

        binding.chatGroupRv.disableAnimations()

        // With no item animator, the notifyItemChanged calls elsewhere redraw rows without a
        // change animation.
        binding.chatGroupRv.itemAnimator = null

        // 添加间距装饰器
        binding.chatGroupRv.addBottomSpacing(
            resources.getDimensionPixelSize(R.dimen.chat_group_radio_text_size),
            resources.getDimensionPixelSize(R.dimen.home_main_margin_bottom)
        )

        // Created with no list, so getGroups can return null until the first feed emission;
        // callers guard with ?.
        adapter = ChatGroupAdapter(binding.chatGroupRv.context, null, itemClickListener)
        binding.chatGroupRv.adapter = adapter

        binding.chatGroupRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Image loads are paused while dragging or settling and resumed when idle, and
                // exposure is only counted once the list is at rest.
                when (newState) {
                    // 滑动状态
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Glide.with(recyclerView).resumeRequests()
                        exposeVisibleRange()
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        Glide.with(recyclerView).pauseAllRequests()
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        Glide.with(recyclerView).pauseAllRequests()
                    }
                }
            }

            // Called on every scroll step, so loadMoreGroups runs often and relies on canLoadMore
            // to limit requests.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //滑动的时候检查 是否需要加载下一页的数据
                loadMoreGroups()
                // RecyclerView reports a zero offset after a layout pass, so rows visible right
                // after data loads are exposed without any user scroll.
                if (dx == 0 && dy == 0) {
                    exposeVisibleRange()
                }
            }
        })
    }


    private val itemClickListener: ItemClickListener<ChatGroupBean> =
        object : ItemClickListener<ChatGroupBean> {
            override fun onItemClick(
                view: View,
                position: Int,
                data: ChatGroupBean,
            ) {
                // 记录当前点击的位置
                selectedPosition = position
                selectedGroupId=data.id
                // Joined groups open the chat at once; others go through joinGroupAndOpenChat
                // first.
                if (data.joined) {
                    startActivity(
                        Intent(
                            context,
                            ChatActivity::class.java
                        ).putExtras(
                            bundleOf(
                                Pair("conversation_uid", data.id),
                                Pair("conversation_name", data.name),
                                Pair("conversation_type", 1),
                                Pair("fromPage", pageName)
                            )
                        ))
                } else {
                    joinGroupAndOpenChat(position,data)
                }
                // type is 2 or 1 according to whether the group was already joined at the moment
                // of the tap.
                val map = mapOf(
                    "id" to data.id.toString(),
                    "type" to if(data.joined) "2" else "1"
                )
                EventTracker.trackClick(pageName, "joinGroupClick", map)

            }
        }

    /**
     * 根据群 id 加入群聊并发起聊天
     */
    private fun joinGroupAndOpenChat(position:Int,group: ChatGroupBean) {
        // On success the adapter's bean at that position is marked joined in place and redrawn,
        // then result 1 is tracked and the chat opens; on error result 2 is tracked and a toast is
        // shown.
        groupViewModel.joinGroupById(group.id, onSuccess = {
            // 更新 adapter 中该 position 的数据
            adapter.getGroups()?.takeIf { it.size > position }?.let { groups ->
                groups[position].joined = true
                adapter.notifyItemChanged(position)
            }
            val map = mapOf(
                "result" to "1",
                "id" to group.id.toString()
            )
            EventTracker.trackResult(pageName, "joinGroup", map)

            startActivity(
                Intent(
                    context,
                    ChatActivity::class.java
                ).putExtras(
                    bundleOf(
                        Pair("conversation_uid", group.id),
                        Pair("conversation_name", group.name),
                        Pair("conversation_type", 1),
                        Pair("fromPage", pageName)
                    )
                ))
        }, onError = {
            val map = mapOf(
                "result" to "2",
                "id" to group.id.toString()
            )
            EventTracker.trackResult(pageName, "joinGroup", map)
            if (it is ApiException) {
                // API error code 500102 gets the join_chat_group_fail_by_black message; any other
                // error gets the generic failure message.
                if (it.code == 500102) {
                    ToastUtils.show(
                        getString(R.string.join_chat_group_fail_by_black)
                    )
                } else {
                    ToastUtils.show(getString(R.string.join_chat_group_fail))
                }
            } else {
                ToastUtils.show(getString(R.string.join_chat_group_fail))
            }
        })
    }


    /**
     * Null or empty emissions keep the current list but still update the empty state.
     */
    private fun onFeedGroupsChanged(groups: List<ChatGroupBean>?) {
        if (!groups.isNullOrEmpty()) {
            // 获取最后一个位置
            val lastPosition = if (adapter.itemCount > 0) adapter.itemCount - 1 else 0

            // lastPosition is taken before setGroups, so the row that was last before the update
            // is redrawn 50 ms later, e.g. index 19 when 20 rows were shown, or 0 when the list
            // was empty.
            binding.chatGroupRv.postDelayed({
                // 刷新最后一个 item
                refreshItemAt(lastPosition)
            }, 50)

            adapter.setGroups(groups)
        }
        updateEmptyState()
    }

    private fun refreshItemAt(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * 加載更多
     */
    private fun loadMoreGroups() {
        // The last visible position goes to the view model, which decides whether a page is
        // needed; the request runs on the IO dispatcher.
        if (!canLoadMore) return

        canLoadMore = false
        // 在协程中执行
        lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
            try {
                groupViewModel.loadMoreFeedGroup(recycleLayoutManager.findLastVisibleItemPosition()) {
                    canLoadMore = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                canLoadMore = true
            }
        }
    }


    /**
     * With items the emptyView is hidden; otherwise the empty text inside includeEmpty is shown
     * and the group content hidden.
     */
    private fun updateEmptyState() {
        if (adapter.itemCount > 0) {
            emptyView?.visibility = View.GONE
        } else {
            binding.includeEmpty.feedGroupEmptyTv?.visibility = View.VISIBLE
            binding.includeEmpty.friendGroupContentLl?.visibility = View.GONE
        }
    }

    private fun exposeVisibleRange() {
        val rvLayoutManager = binding.chatGroupRv?.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = rvLayoutManager.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition returns -1 when nothing is visible, and then no exposure is
        // reported.
        if (firstVisibleItemPosition < 0) {
            return
        }
        val lastVisibleItemPosition = rvLayoutManager.findLastVisibleItemPosition()
        if (lastVisibleItemPosition < 0) {
            return
        }

        // 在协程中执行
        lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
            val items = adapter.getGroups() ?: return@launch
            val exposedIds = mutableListOf<Long>()
            val properties = mutableMapOf<String, String>()
            val currentTime = System.currentTimeMillis()

            // Each visible row missing from the cache under "FeedGroup:<id>" is stored with the
            // current time and tracked once. For example, with rows 3 to 6 visible and row 4
            // already cached, rows 3, 5 and 6 are tracked.
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                val item = items[i]

                // use the ExposureCache to check if this item has been exposed
                if (exposureCache.get("FeedGroup:${item.id}") == null) {
                    // mark this item as exposed to record the exposure time
                    exposureCache.put("FeedGroup:${item.id}", currentTime)

                    // The same properties map is reused, with only id overwritten for each tracked
                    // row.
                    properties["id"] = item.id.toString()
                    // if the id is not in the set, add it to the set
                    if (item.id !in exposedGroupIds) {
                        exposedGroupIds.add(item.id)
                        exposedIds.add(item.id)
                    }
                    EventTracker.trackExposure(pageName, "groupListExposure", properties)
                }
            }

            // Only ids not yet in exposedGroupIds are sent, all together in one groupExpose call.
            if (exposedIds.isNotEmpty()) {
                groupViewModel.groupExpose(exposedIds)
            }
        }
    }

    private fun onNetworkStateChanged(networkNotAvailable: Boolean) {
        // The lambda given with the network state reloads the group feed through loadFeedGroup.
        showNetWorkErrorDialog(networkNotAvailable){
            groupViewModel.loadFeedGroup()


        }

    }

}
