/*
 * Shows a search box for finding users and sends a search through friendsSearchViewModel on every
 * non-empty text change, listing the results in a FriendsSearchAdapter. Tapping a row's follow
 * button follows or unfollows that user and records a followClick event. Tapping the row itself
 * opens a chat with that user. The visibility of the delete and cancel buttons is set from the
 * text watcher, the focus listener, the follow tap and onClick. Results and errors arrive through
 * LiveData observed with the activity as lifecycle owner.
 */
package com.drarivio.pati.ui.home.friend

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.ActivityFriendsSearchBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.User
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.common.EventTracker

class FriendsSearchActivity : BaseStatsActivity<ActivityFriendsSearchBinding>(), View.OnClickListener {

    /**
     * Created in init, which onCreate calls; the watcher and click callbacks reach it through ?.
     * calls.
     */
    private var adapter: FriendsSearchAdapter? = null

    private fun init() {

        binding.friendsSearchEt.setOnFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(view, hasFocus)
        }
        binding.friendsSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, so typing "ab" sends a search for "a" and then one for "ab"; the
            // adapter receives each keyword as it is typed.
            override fun afterTextChanged(s: Editable?) {
                adapter?.setSearchKeyword(s.toString())
                // The if expression sets the delete button's visibility through its value. Each
                // branch also sets cancel, and either starts a search or empties the list.
                binding.friendsSearchDel.visibility = if (s.toString().isNotEmpty()) {
                    friendsSearchViewModel.searchUsers(s.toString())
                    binding.friendsSearchCancel.visibility = View.VISIBLE
                    View.VISIBLE
                } else {
                    adapter?.setData(ArrayList())
                    binding.friendsSearchCancel.visibility = View.GONE
                    View.GONE
                }

            }
        })

        binding.friendsSearchRv.layoutManager = LinearLayoutManager(baseContext)
        adapter = FriendsSearchAdapter(object : ItemClickListener<User> {
            override fun onItemClick(view: View, position: Int, data: User) {
                when (view.id) {
                    R.id.friends_search_item_follow -> {
                        binding.friendsSearchDel.visibility = View.GONE
                        binding.friendsSearchCancel.visibility = View.GONE
                        // If the field had focus, clearing it also runs onSearchFocusChanged with
                        // hasFocus false, which keeps both buttons hidden.
                        hideKeyboard()
                        binding.friendsSearchEt.clearFocus()
                        // The event records the user id and a fixed source value; type is filled
                        // in below from the branch taken.
                        val eventParams = mutableMapOf<String, String>(
                            "id" to data.uid.toString(),
                            "source" to "13"
                        )

                        // The branch follows the follow state shown at the time of the tap; the
                        // row's new state is applied only in the success callbacks.
                        if (data.isFollow()) {
                            friendsSearchViewModel.unFollow(data.uid,
                                {
                                    // Once the request succeeds, the row is found again by its
                                    // user, as the list may have changed since the tap.
                                    adapter?.indexOfItem(data)?.takeIf { it >= 0 }?.let { adapter?.updateFollowState(it, false) }
                                },
                                {
                                    // A failure only shows a fixed toast, and the row keeps its
                                    // previous follow state.
                                    ToastUtils.show("操作失败")
                                })
                            // Type 2 marks an unfollow and 1 a follow; the event is tracked as
                            // soon as the request is started, not when it completes.
                            eventParams["type"] = "2"
                        } else {
                            friendsSearchViewModel.follow(data.uid,
                                {
                                    // Same lookup as for unfollow, here setting the row to
                                    // followed; if the user is no longer listed, the index is
                                    // below 0 and nothing changes.
                                    adapter?.indexOfItem(data)?.takeIf { it >= 0 }?.let { adapter?.updateFollowState(it, true) }
                                },
                                {
                                    ToastUtils.show("操作失败")
                                })
                            eventParams["type"] = "1"
                        }
                        EventTracker.trackEvent(
                            pageName,
                            "followClick",
                            eventParams
                        )
                    }
                    R.id.friends_search_rl -> {
                        // Opens a chat with this user and passes pageName as the page it was
                        // opened from.
                        startActivity(
                            Intent(
                                this@FriendsSearchActivity,
                                ChatActivity::class.java
                            ).putExtras(
                                bundleOf(
                                    "conversation_uid" to data.uid,
                                    "fromPage" to pageName
                                )
                            )
                        )
                    }
                }
            }

        })
        binding.friendsSearchRv.adapter = adapter

        //data
        friendsSearchViewModel.users.observe(this) { users ->
            onSearchResults(users)
        }

        // Errors from the view model show as a toast. Like the results, they are delivered only
        // while the activity's lifecycle is at least started.
        friendsSearchViewModel.exception.observe(this) {
            onSearchError(it)
        }

        // Done last, once the focus listener is attached, so gaining focus here goes through
        // onSearchFocusChanged.
        binding.friendsSearchEt.requestFocus()
    }

    /**
     * Example: focus with text "ab" shows both buttons, focus with empty text shows only cancel,
     * and losing focus hides both.
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        val visibility =
            if (hasFocus && binding.friendsSearchEt.text?.isNotEmpty() == true) View.VISIBLE
            else View.GONE
        binding.friendsSearchDel.visibility = visibility
        binding.friendsSearchCancel.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }


    private fun onSearchResults(list: List<User>?) {
        // A null or empty result shows the empty-state view; the list, even null, is still handed
        // to setData.
        binding.friendsSearchFriendsNull.visibility =
            if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        adapter?.setData(list)
    }

    private fun onSearchError(e: Exception?) {
        // Falls back to a string resource when the exception or its message is null.
        ToastUtils.show(e?.message ?: getString(R.string.surprise_box_fail))
    }

    override fun initPageNameAndReferPageName() {
        // pageName is sent with followClick events and passed to ChatActivity as fromPage.
        pageName = "friendsSearchPage"
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.friends_search_back -> {
                finish()
            }
            R.id.friends_search_del -> {
                // setText fires the text watcher, which for empty text already hides delete and
                // cancel and clears the adapter.
                binding.friendsSearchEt.setText("")
                adapter?.setData(ArrayList())
            }
            R.id.friends_search_cancel -> {
                // If the field had focus, clearing it runs onSearchFocusChanged, which hides both
                // buttons; the typed text stays.
                hideKeyboard()
                binding.friendsSearchEt.clearFocus()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android accepts requestWindowFeature only before a content view is set, so it comes
        // ahead of super.onCreate and any use of binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.friendsSearchContainer.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        init()


    }

}
