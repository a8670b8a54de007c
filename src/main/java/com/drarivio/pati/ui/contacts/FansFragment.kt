/*
 * Shows a paged list of fans in a RecyclerView fed by contactsViewModel.fansList. lazyInit sets up
 * the list, pull-to-refresh and scroll listeners, and then lazyLoad requests the first page. A tap
 * on a row's follow button either follows the user right away or opens a confirm dialog for
 * unfollowing, and either way it reports a click event. A tap anywhere else on the row opens a
 * chat. A successful follow or unfollow shifts the bean's friend value and redraws only that row,
 * and onFragmentCleanup dismisses the single dialog held in unfollowDialog.
 */
package com.drarivio.pati.ui.contacts

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseLazyFragment
import com.drarivio.pati.databinding.HomeFriendsFragmentPagerFansListLayoutBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.RelationFansBean
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.contacts.adapter.ContactFansAdapter
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.dialog.AlertDialogBuilder
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.common.EventTracker
import logging.core.Logger

class FansFragment: BaseLazyFragment<HomeFriendsFragmentPagerFansListLayoutBinding>() {

    private var unfollowDialog: AlertDialogBuilder? = null
    private lateinit var adapter: ContactFansAdapter
    private lateinit var recycleLayoutManager: LinearLayoutManager

    private val itemClickListener = object : ItemClickListener<RelationFansBean> {
        override fun onItemClick(view: View, position: Int, fansBean: RelationFansBean) {
            when(view.id) {
                R.id.friend_fans_follow_btn -> {
                    // The type is fixed when the button is tapped, before the dialog's outcome is
                    // known, so "2" is tracked even if the user then cancels.
                    val type = if (fansBean.isFollowed()) {
                        showUnfollowDialog(view.context, position, fansBean)
                        "2"
                    } else {
                        follow2(position, fansBean)
                        "1"
                    }
                    val map = LinkedHashMap<String, String>()
                    map["id"] = fansBean.uid.toString()
                    map["type"] = type
                    map["source"] = "1"
                    EventTracker.trackEvent(pageName, "followClick", map)
                }
                // Opens the chat for this fan and passes the page name, so ChatActivity receives
                // the uid and where it was opened from.
                R.id.root_view -> {
                    startActivity(
                        Intent(context, ChatActivity::class.java)
                            .putExtras(bundleOf("conversation_uid" to fansBean.uid,
                                "fromPage" to pageName))
                    )
                    val map = LinkedHashMap<String, String>()
                    map["id"] = fansBean.uid.toString()
                    map["type"] = "1"
                    EventTracker.trackEvent(pageName, "friendsListClick", map)
                }
            }
        }

    }

    companion object {
        private const val TAG = "ChatContactsFansPagerFragment"
    }
    override fun trackPageView() {
        pageName = "friendsFansPage"
    }
    override fun lazyInit() {
        Logger.tag("lazy").debug("ChatContactsFansPagerFragment：initView")
        setupRecyclerView()
        // The spinner is turned on here and stays on until the fansList observer runs, both for
        // the first load and for each pull.
        binding.swipeRefreshLayout.setOnRefreshListener { contactsViewModel.getFans() }
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun lazyLoad() {
        Logger.tag("lazy").debug("ChatContactsFansPagerFragment：loadData")
        contactsViewModel.getFans()
    }

    /**
     * Dismisses any open unfollow dialog and drops the reference to it.
     */
    override fun onFragmentCleanup() {
        unfollowDialog?.dismiss()
        unfollowDialog = null
    }

    private fun setupRecyclerView() {
        adapter = ContactFansAdapter(itemClickListener)
        binding.recycleView.adapter = adapter
        binding.recycleView.addBottomSpacing(0, resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space))
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Load the next page once scrolling stops at the bottom
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The check runs only when scrolling comes to rest with no room left to scroll
                // down. Every such stop at the bottom calls loadMoreFans again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    contactsViewModel.loadMoreFans()
                }
            }

            // Pull-to-refresh is only enabled while the first child is not scrolled above the top
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With no children, top is 0 and refresh stays enabled. A first child at top -20
                // disables refresh, so the pull gesture only starts when the list is scrolled
                // fully to the top.
                val top = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                binding.swipeRefreshLayout.isEnabled = top >= 0
            }
        })
        recycleLayoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.layoutManager = recycleLayoutManager
        // Each emission clears the spinner, then switches between the empty view and the list.
        contactsViewModel.fansList.observe(this) { fansList ->
            binding.swipeRefreshLayout.isRefreshing = false
            // A null or empty result hides the whole swipe layout, not just the rows.
            if (fansList.isNullOrEmpty()) {
                binding.emptyInclude.conversationEmptyRoot.visibility = View.VISIBLE
                binding.swipeRefreshLayout.visibility = View.GONE
            } else {
                binding.emptyInclude.conversationEmptyRoot.visibility = View.GONE
                binding.swipeRefreshLayout.visibility = View.VISIBLE
                // The index of the last row before the new data is applied: 10 rows give 9, and 0
                // rows give 0. That row is redrawn 50 ms after setData.
                val prePost = if (adapter.itemCount > 0) adapter.itemCount - 1 else 0
                adapter.setData(fansList)
                binding.recycleView.postDelayed({ adapter.notifyItemChanged(prePost) }, 50)
            }
        }
    }

    /**
     * On success, friend is shifted right by one bit (2 becomes 1) and only the tapped position is
     * redrawn. On error, the bean is left unchanged and a toast is shown. The position is the one
     * captured at tap time.
     */
    fun follow2(position: Int, fans: RelationFansBean) {
        contactsViewModel.follow(
            fans.uid,
            onSuccess = {
                fans.friend = fans.friend shr 1
                adapter.notifyItemChanged(position)
                UserManager.refresh()
            },
            onError = {
                ToastUtils.show(msg = "操作失败")
                Logger.tag("zivon").debug("operateFollow error: $it")
            }
        )
    }
    /**
     * This mirrors follow2, but shifts friend left by one bit on success (1 becomes 2). It is only
     * reached through the confirm button of showUnfollowDialog.
     */
    fun unfollow(position: Int, fans: RelationFansBean) {
        contactsViewModel.unFollow(
            fans.uid,
            onSuccess = {
                fans.friend = fans.friend shl 1
                adapter.notifyItemChanged(position)
                UserManager.refresh()
            },
            onError = {
                ToastUtils.show(msg = "操作失败")
                Logger.tag("zivon").debug("operateUnFollow error: $it")
            }
        )
    }

    private fun showUnfollowDialog(context: Context, position: Int, fansBean: RelationFansBean) {
        // Any earlier dialog is dismissed and a new one is built for each tap. Its confirm action
        // keeps the position and bean from the tap that built it. Both buttons clear the field so
        // the next tap builds a dialog for its own row.
        unfollowDialog?.dismiss()
        unfollowDialog = null
        if (unfollowDialog == null) {
            unfollowDialog = AlertDialogBuilder(requireContext())
                .setMessage(getString(R.string.unfollow_tips))
                .setPositiveButton(resources.getString(R.string.confirm)) { dialog, _ ->
                    unfollow(position, fansBean)
                    dialog?.dismiss()
                    // Clearing the field lets onFragmentCleanup and the next tap see that no
                    // dialog is open.
                    unfollowDialog = null
                }
                .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                    dialog?.dismiss()
                    unfollowDialog = null
                }
        }
        // The dialog built just above is shown. Its confirm action acts on this tap's position and
        // bean.
        unfollowDialog?.show()
    }

}
