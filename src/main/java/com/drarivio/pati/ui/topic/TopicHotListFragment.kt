/*
 * Shows a swipe-to-refresh list of topics held in TopicHotListViewModel and passes item and moment
 * clicks on to a host viewListener. onViewCreated must run first, because it fills the lateinit
 * ViewModel and adapter fields that onResume and the click handlers read. It also hands the
 * ViewModel's list and load-state LiveData to observer objects tied to the view lifecycle. The
 * list is reloaded by a swipe (onRefresh) or by onResume when no topics are held yet.
 */
package com.drarivio.pati.ui.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.ui.LoadState
import com.drarivio.pati.R
import com.drarivio.pati.model.TopicListBean

/**
 * type is passed to the ViewModel through setType on each view creation, and a null listener means
 * clicks are dropped.
 */
class TopicHotListFragment(
        var type: Int = 1,
        var listener: TopicHotListFragment.viewListener? = null//回调
) : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, BaseAdapter.Listener, TopicHotListAdapter.Listener {
    //定义话题列表VM
    lateinit var topicHotListViewModel: TopicHotListViewModel
    //定义RecycleView 的adapter
    lateinit var adapter: TopicHotListAdapter
    /**当前是否已刷新*/
    var refreshedPlay = true

    override fun onResume() {
        super.onResume()
        // A list that is already filled is kept on resume, so only a null or empty list starts a
        // reload.
        if (topicHotListViewModel.topicListData().value.isNullOrEmpty()) {
            //刷新数据
            topicHotListViewModel.refresh()
        }
    }

    override fun onViewClick(position: Int, view: View) {
        // A negative position, such as -1, is dropped before getItem can be called with it.
        if (position < 0) {
            return
        }
        // The cast throws if the adapter holds an item that is not a TopicListBean.
        val data = adapter.getItem(position) as TopicListBean
        listener?.onViewClick(position, data, view)
    }

    override fun onRefresh() {
        // The flag is set before the reload is requested, the same way onViewCreated sets it for
        // an empty list.
        refreshedPlay = true
        topicHotListViewModel.refresh()
    }


    override fun onItemClick(position: Int) {

    }

    override fun onMomentClick(adapterPosition: Int, momentPosition: Int) {
        // Both indexes must be zero or more, or the click is ignored.
        if (adapterPosition < 0 || momentPosition < 0) {
            return
        }
        listener?.onMomentClick(adapterPosition, momentPosition, adapter.getItem(adapterPosition) as TopicListBean)
    }

    override fun onViewAttachedToWindow(viewHolder: BaseAdapter.ViewHolder<*>) {

    }

    override fun onViewDetachedFromWindow(viewHolder: BaseAdapter.ViewHolder<*>) {

    }

    override fun onBind(data: TopicListBean) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_topic_hot_list, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isReady = true
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so its data can
        // outlive a recreated view.
        topicHotListViewModel = ViewModelProviders.of(this).get(TopicHotListViewModel::class.java)

        topicHotListViewModel.setType(type)
        // The load state is reset to NOT_SET each time the view is built.
        topicHotListViewModel.setLoadState(LoadState.NOT_SET)
        //初始化列表
        val layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        //定义rv列表适配器
        adapter = TopicHotListAdapter()
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        //刷新控件添加加载监听器
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)
        //设置观察者
        topicHotListViewModel.topicListData().observe(viewLifecycleOwner, ListObserver(this))
        //状态观察者
        topicHotListViewModel.loadStateData().observe(viewLifecycleOwner, LoadStateObserver(this))

        //如果 liveData获取数据为空或length为0
        if (topicHotListViewModel.topicListData().value.isNullOrEmpty()) {
            // With no data yet, the spinner is shown at once, while onResume requests the first
            // load.
            refreshedPlay = true
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        }
        //设置滚动监听
        view.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(ScrollListener(this, layoutManager))
        //设置监听
        adapter.setListener(this as BaseAdapter.Listener)
        // The two casts pick the two setListener overloads, so this fragment is registered for
        // both callback sets.
        adapter.setListener(this as TopicHotListAdapter.Listener)

    }

    /**
     * The host implements this to get the clicked position together with its TopicListBean.
     */
    interface viewListener {
        fun onViewClick(position: Int, data: TopicListBean, view: View)
        fun onMomentClick(adapterPosition: Int, momentPosition: Int, data: TopicListBean)
    }

    override fun onDestroy() {
        // Only calls super, so no cleanup is added here.
        super.onDestroy()
    }
}
