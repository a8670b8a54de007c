/*
 * Shows notices in a RecyclerView backed by NoticeListViewModel, with pull-to-refresh and
 * scroll-based loading of more items. Once the view exists, setup wires the toolbar, adapter, two
 * LiveData observers, a divider and a scroll listener. It requests a refresh only when the view
 * model holds no notices, so a recreated view reuses the data already loaded. Tapping an item's
 * icon opens a Unity scene for the sender, and tapping any other view of the item opens that
 * item's moment detail.
 */
package com.drarivio.pati.ui.notice

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drarivio.pati.ext.NavUtils
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.model.NoticeBean
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.R
import lib.common.view.ext.dpToPx

class MessageListFragment : BaseFragment(),
    View.OnClickListener,
    BaseAdapter.Listener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {

        /**
         * Navigates through the activity's nav host, so the activity layout must contain
         * nav_host_fragment.
         */
        fun start(context: Activity) {
            Navigation.findNavController(context, R.id.nav_host_fragment).navigate(R.id.messageListFragment)
        }
    }

    override fun onClick(v: View?) {
        // Only the toolbar back button is handled, and any other id, including a null view, is
        // ignored.
        when (v?.id) {
            R.id.toolbarBack -> onBackPressed()
        }
    }

    /**
     * Both fields are assigned in setup, so reading them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var noticeListViewModel: NoticeListViewModel
    private lateinit var adapter: NoticeListAdapter

    /** The args. */
    val args by navArgs<MessageListFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_notice_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup(view)
    }

    /**
     * Setup.
     */
    private fun setup(view: View) {
        requireView().findViewById<View>(args.viewId)
        val toolbar = requireView().findViewById<ConstraintLayout>(R.id.toolbar)
        val toolbarLayoutParams = toolbar.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the toolbar down by the status bar height so it starts below the status bar.
        toolbarLayoutParams.topMargin = ScreenUtils.getStatusBarHeight()

        requireView().findViewById<ImageView>(R.id.toolbarBack).setOnClickListener(this)
        // The view model is scoped to the fragment rather than to its view, so it outlives a
        // destroyed view, which is what makes the empty check below meaningful.
        noticeListViewModel = ViewModelProviders.of(this).get(NoticeListViewModel::class.java)

        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            linearLayoutManager
        adapter = NoticeListAdapter().also {
            it.setListener(this)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = it
        }
        // Both observers are bound to this view's lifecycle and only deliver while it is at
        // least started.
        noticeListViewModel.noticeListData.observe(viewLifecycleOwner, ListObserver(this))
        noticeListViewModel.stateData.observe(viewLifecycleOwner, StateObserver(this@MessageListFragment))
        view.context.let { it.dpToPx(1f) }
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(
                ListDividerDecoration(
                    requireContext(),
                    ListDividerDecoration.VERTICAL_LIST,
                    false,
                    R.drawable.shape_listdivider
                )
            )
        // The scroll listener gets the same layout manager that was given to the RecyclerView
        // above.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(
            LoadMoreListener(
                this,
                linearLayoutManager
            )
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener(this)
        // The spinner is switched on before the initial load is decided.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        // Refreshes only on a first load, so existing notices are kept when the view is recreated.
        if (noticeListViewModel.notices.isEmpty()) {
            noticeListViewModel.refresh()
        }
    }

    override fun onItemClick(position: Int) {}

    override fun onViewClick(position: Int, view: View) {
        // Negative positions, such as RecyclerView's no-position value of -1, are ignored.
        if (position < 0) return
        when (view.id) {
            R.id.icon -> {
                // The item is cast to NoticeBean, so any other item type throws. A missing sender
                // or uid skips navigation entirely.
                val senderId = (adapter.getItem(position) as NoticeBean).sender?.uid
                if (senderId != null) {
                    this.view?.let { rootView ->
                        NavUtils.findNavController(rootView)?.let {
                            // The current destination's label is passed as the first argument. If
                            // that label is null, toString yields the text "null".
                            val toUnity = MessageListFragmentDirections.actionToUnity(
                                findNavController()?.currentDestination?.label.toString(),
                                UnitySceneArgs(
                                    4,
                                    senderId,
                                    1012
                                )
                            )
                            it.navigate(toUnity)
                        }
                    }
                }
            }

            else -> {
                // When the item has no moment or no momentId, the tap does nothing.
                val momentId = (adapter.getItem(position) as NoticeBean).moment?.momentId
                if (momentId != null) {
                    this.view?.let { rootView ->
                        NavUtils.findNavController(rootView)?.let {
                            val toMomentDetail = MessageListFragmentDirections.actionToMomentDetail(
                                findNavController()?.currentDestination?.label.toString(),
                                momentId = momentId
                            )
                            it.navigate(toMomentDetail)
                        }
                    }
                }
            }
        }

    }

    override fun onViewAttachedToWindow(viewHolder: BaseAdapter.ViewHolder<*>) {}
    override fun onViewDetachedFromWindow(viewHolder: BaseAdapter.ViewHolder<*>) {}

    /**
     * A swipe gesture reloads through the same view model call used for the first load.
     */
    override fun onRefresh() = noticeListViewModel.refresh()

    /**
     * Only delegates to the superclass, so the observers are released through viewLifecycleOwner
     * alone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
