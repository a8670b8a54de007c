/*
 * Shows a chat group's details and a paged five-column member grid, both loaded through
 * groupViewModel. The owner can rename the group or enter a remove mode to pick members, and
 * anyone else can quit. Every click goes through onClick, which moves the screen between three
 * states: normal, name editing and remove mode. The isEditingName and isRemoveMode flags gate the
 * name-editing entry. selectedMembers is shared with the adapter and feeds both the remove dialog
 * and the local list update after a removal succeeds. Remote calls report back through success and
 * failure lambdas, which show a toast and then reset the view or log the error.
 */
package com.drarivio.pati.ui.chat.group

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.ActivityChatGroupManageLayoutBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatGroupBean
import com.drarivio.pati.model.GroupMember
import com.drarivio.pati.ui.chat.group.adapter.ChatGroupMemberManagerAdapter
import com.drarivio.pati.dialog.AlertDialogBuilder
import common.pati.core.dialog.RemoveMemberDialog
import com.drarivio.pati.event.EventBus
import common.kit.util.event.RelationEvent
import com.drarivio.pati.model.PageType
import com.drarivio.pati.coroutine.RequestParams
import app.common.core.router.RewardVideoLauncher
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.account.UserManager
import kotlinx.coroutines.launch
import logging.core.Logger

class ChatGroupManageActivity : BaseStatsActivity<ActivityChatGroupManageLayoutBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Set as the activity result only after a successful quit, so the caller can tell that
         * membership changed.
         */
        const val RESULT_UPDATED = 888
    }

    /**
     * Pixel sizes read from dimens in onCreate; itemDecoration uses them, so they must be set
     * before the grid lays out.
     */
    private var marginTop = 0
    private var marginLeft = 0
    private var groupId = 0L
    private var groupInfo: ChatGroupBean? = null
    private var openFromUnity = false
    /**
     * Gives each cell marginLeft on both sides and marginTop above. The first five adapter
     * positions, which form the top row of the five-column grid, get a smaller top gap: with
     * marginTop 30px, that is (30 / 1.5) = 20px.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val index = parent.getChildAdapterPosition(view)
            outRect.left = marginLeft
            outRect.top = marginTop
            outRect.right = marginLeft
            outRect.bottom = 0
            if (index < 5) {
                outRect.top = (marginTop / 1.5).toInt()
            }
        }
    }
    private lateinit var adapter: ChatGroupMemberManagerAdapter
    private var isRemoveMode = false
    private var isEditingName = false
    private var clearHistory = false
    /**
     * Maps adapter position to the selected member. LinkedHashMap keeps tap order, so removal ids
     * follow selection order. The same instance is passed to the adapter, which reads it to draw
     * the selected state.
     */
    private val selectedMembers = LinkedHashMap<Int, GroupMember>()
    /**
     * In remove mode a tap toggles selection, but the current user's own entry is ignored so the
     * owner can't select themselves. The confirm button is enabled with a count, for example "(3)"
     * for three members, or disabled and relabelled when the selection is empty. Outside remove
     * mode a tap opens the reward launcher for that member, unless the screen was opened from
     * Unity.
     */
    private val memberClickListener = object : ItemClickListener<GroupMember> {
        override fun onItemClick(v: View, position: Int, bean: GroupMember) {
            if (isRemoveMode) {
                if (bean.uid == UserManager.getUserId()) {
                    return
                }
                if (selectedMembers.containsKey(position)) {
                    selectedMembers.remove(position)
                } else {
                    selectedMembers[position] = bean
                }
                adapter.notifyItemChanged(position)
                if (selectedMembers.isNotEmpty()) {
                    binding.chatGroupRemoveSureTv.isEnabled = true
                    binding.chatGroupRemoveSureTv.text = getString(R.string.member_remove, "(${selectedMembers.size})")
                } else {
                    binding.chatGroupRemoveSureTv.isEnabled = false
                    binding.chatGroupRemoveSureTv.text = getString(R.string.remove)
                }
            } else {
                if (openFromUnity) {
                    return
                }
                RewardVideoLauncher.startFullScreenReward(v, 4, 1005, bean.uid, entrance = PageType.PAGE_UNKNOWN)
            }
        }
    }

    /**
     * On ACTION_DOWN, hides the keyboard when isShouldHideKeyboard approves for the current focus.
     * The event is always passed on to super, so touches still reach the views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && isShouldHideKeyboard(currentFocus, ev)) {
            hideKeyboard()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * On success, the edit UI is reset before the field is set to the confirmed name. On failure,
     * the typed text stays in the field.
     */
    private fun editGroupName2(groupId: Long, name: String) {
        groupViewModel.editGroupName(groupId, name, {
            resetEditView()
            binding.chatGroupNameEt.setText(name)
            ToastUtils.show(getString(R.string.edit_success))
        }, {
            ToastUtils.show(getString(R.string.edit_fail))
            Logger.error("removeChatGroupMember : ${it.message}")
        })
    }

    override fun initPageNameAndReferPageName() {
        pageName = "groupInformationPage"
    }

    override fun onClick(v: View) {
        when (v) {
            binding.toolbarBack -> finish()
            // Cancelling, or tapping the mask, restores the last loaded name from groupInfo and
            // discards the typed text.
            binding.editMasked, binding.chatGroupEditNameCancelTv -> {
                groupInfo?.run {
                    binding.chatGroupNameEt.setText(this.name)
                }
                resetEditView()
            }
            // Ignored while either mode is active. Otherwise it makes the field focusable, puts
            // the caret at the end of the text and toggles the soft keyboard open.
            binding.chatGroupNameLl, binding.chatGroupNameTipsTv, binding.chatGroupNameEt -> {
                if (isRemoveMode || isEditingName) return
                binding.selectedTitle.text = getString(R.string.chat_group_edit_title)
                binding.editMasked.visibility = View.VISIBLE
                binding.chatGroupEditNameSureTv.visibility = View.VISIBLE
                binding.chatGroupEditNameCancelTv.visibility = View.VISIBLE
                binding.chatGroupManageTv.visibility = View.INVISIBLE
                binding.toolbarBack.visibility = View.INVISIBLE
                binding.chatGroupNameEt.isFocusable = true;
                binding.chatGroupNameEt.isFocusableInTouchMode = true;
                binding.chatGroupNameEt.requestFocus()
                binding.chatGroupNameEt.setSelection(binding.chatGroupNameEt.text.toString().length)
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                isEditingName = true
            }
            // Does nothing until group info has loaded. The owner enters remove mode; any other
            // member gets the quit confirmation.
            binding.chatGroupManageTv -> {
                groupInfo?.run {
                    if (this.owner.uid == UserManager.getUserId()) {
                        isRemoveMode = true
                        binding.selectedTitle.text = getString(R.string.chat_group_member_manager_title)
                        binding.chatGroupRemoveCancelTv.visibility = View.VISIBLE
                        binding.chatGroupRemoveSureTv.visibility = View.VISIBLE
                        binding.chatGroupManageTv.visibility = View.INVISIBLE
                        binding.toolbarBack.visibility = View.INVISIBLE
                        adapter.setEditMode(isRemoveMode)
                    } else {
                        showQuitDialog(this.id)
                    }
                }
            }
            binding.chatGroupRemoveCancelTv -> {
                resetRemoveView()
            }
            // groupInfo only gates the call; the id passed is the activity's groupId field from
            // the intent.
            binding.chatGroupRemoveSureTv -> {
                groupInfo?.run {
                    showRemoveDialog(this@ChatGroupManageActivity.groupId, selectedMembers)
                }
            }
            // Only an empty string is rejected; any other text is sent as it is.
            binding.chatGroupEditNameSureTv -> {
                val newName = binding.chatGroupNameEt.text.toString()
                if (newName.isEmpty()) {
                    ToastUtils.show("小组名称不能为空")
                    return
                } else {
                    groupInfo?.run {
                        editGroupName2(this.id, newName)
                    }
                }
            }
            else -> {}
        }

    }

    /**
     * Reverses the edit-mode setup. Turning off focusableInTouchMode stops a later tap on the
     * field from focusing it, so onClick can start editing again.
     */
    private fun resetEditView() {
        isEditingName = false
        binding.selectedTitle.text = getString(R.string.chat_group_info)
        binding.editMasked.visibility = View.INVISIBLE
        binding.chatGroupEditNameSureTv.visibility = View.INVISIBLE
        binding.chatGroupEditNameCancelTv.visibility = View.INVISIBLE
        binding.chatGroupManageTv.visibility = View.VISIBLE
        binding.toolbarBack.visibility = View.VISIBLE
        binding.chatGroupNameEt.clearFocus()
        binding.chatGroupNameEt.isFocusableInTouchMode = false
        hideKeyboard()
    }

    /**
     * Clears the selection and disables the confirm button, so the next remove session starts
     * empty.
     */
    private fun resetRemoveView() {
        isRemoveMode = false
        binding.selectedTitle.text = getString(R.string.chat_group_info)
        binding.chatGroupRemoveCancelTv.visibility = View.INVISIBLE
        binding.chatGroupRemoveSureTv.visibility = View.INVISIBLE
        binding.chatGroupManageTv.visibility = View.VISIBLE
        binding.toolbarBack.visibility = View.VISIBLE
        selectedMembers.clear()
        binding.chatGroupRemoveSureTv.isEnabled = false
        binding.chatGroupRemoveSureTv.text = getString(R.string.remove)
        adapter.setEditMode(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding.click = this
        // Defaults to 0 when the extra is missing.
        groupId = intent.getLongExtra("chat_group_id", 0)
        intent?.run {
            openFromUnity = getBooleanExtra("chat_open_from_unity", false)
        }
        marginTop = resources.getDimensionPixelSize(R.dimen.chat_group_member_manager_margin_top)
        marginLeft = resources.getDimensionPixelSize(R.dimen.chat_group_member_manager_margin_left)
        initMemberView()
        observeViewModel()
    }

    /**
     * Null emissions are ignored. The owner sees a text label and the name row; other members see
     * a quit icon with no text, and the name row is hidden.
     */
    private fun observeViewModel() {
        groupViewModel.chatGroupInfoLiveData.observe(this) {
            if (it != null) {
                groupInfo = it
                binding.chatGroupNameEt.setText(it.name)
                if (it.owner.uid == UserManager.getUserId()) {
                    binding.chatGroupManageTv.setBackgroundResource(0)
                    binding.chatGroupManageTv.text = "管理"
                    binding.chatGroupNameLl.visibility = View.VISIBLE
                } else {
                    binding.chatGroupManageTv.setBackgroundResource(R.drawable.icon_chat_group_quit)
                    binding.chatGroupManageTv.text = ""
                    binding.chatGroupNameLl.visibility = View.GONE
                }
            }
        }
        // Each emission replaces the adapter's whole data set.
        groupViewModel.memberListLiveData.observe(this) {
            adapter.setData(it)
        }
    }

    private fun initMemberView() {
        // Group info loads in a coroutine tied to the activity lifecycle, while the member fetch
        // is started directly.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            groupViewModel.loadChatGroupInfo(groupId)
        }
        groupViewModel.getGroupMemberInfo(groupId)
        // Five columns, matching the index < 5 first-row check in itemDecoration.
        val lm = GridLayoutManager(this, 5)
        // With splitting off, touches are not split across child cells, so two members can't be
        // tapped at the same time.
        binding.chatGroupMemberManagerRv.setMotionEventSplittingEnabled(false)
        binding.chatGroupMemberManagerRv.setClipToPadding(false)
        (binding.chatGroupMemberManagerRv.itemAnimator as? SimpleItemAnimator)?.run {
            this.supportsChangeAnimations = false
        }
        binding.chatGroupMemberManagerRv.layoutManager = lm
        binding.chatGroupMemberManagerRv.addItemDecoration(itemDecoration)
        adapter = ChatGroupMemberManagerAdapter(selectedMembers, isRemoveMode, memberClickListener)
        binding.chatGroupMemberManagerRv.adapter = adapter
        binding.chatGroupMemberManagerRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Asks for the next page once scrolling stops and the list can't scroll further
                // down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    groupViewModel.loadMoreGroupMemberInfo(groupId)
                }
            }
        })
    }
    /**
     * On success it sets RESULT_UPDATED, posts a relation event and closes the screen; on failure
     * it only shows a toast and logs.
     */
    private fun quitGroup2(groupId: Long) {
        groupViewModel.quitGroup(groupId, {
            setResult(RESULT_UPDATED)
            EventBus.post(RelationEvent(2))
            finish()
        }, {
            ToastUtils.show(getString(R.string.quit_chat_group_fail))
            Logger.error("removeChatGroupMember : ${it.message}")
        })
    }

    /**
     * The success lambda reads selectedMembers before resetRemoveView clears it, so this order
     * must be kept or the local list would drop nothing.
     */
    private fun removeMembers(groupId: Long, memberList: List<Long>) {
        groupViewModel.removeGroupMember(groupId, memberList, clearHistory, {
            groupViewModel.removeLocalGroupMember(selectedMembers.values.toList())
            ToastUtils.show(getString(R.string.remove_success))
            resetRemoveView()
        }, {
            ToastUtils.show(getString(R.string.remove_fail))
            Logger.error("removeChatGroupMember : ${it.message}")
        })
    }

    /**
     * Choosing option 0 sets clearHistory to true, and any other option sets it to false. If no
     * option is chosen, the value left from an earlier dialog is used. On confirm, ids are
     * collected in selection order.
     */
    private fun showRemoveDialog(groupId: Long, memberList: Map<Int, GroupMember>) {
        RemoveMemberDialog(this).title(getString(R.string.remove_chat_group_title, memberList.size))
            .content(getString(R.string.remove_chat_group_conetnt))
            .onOptionSelected { _, chosenIndex -> clearHistory = chosenIndex == 0 }
            .positive(getString(R.string.confirm)) { dialog, _ ->
                val ids = ArrayList<Long>(memberList.size)
                for (member in memberList.values) {
                    ids.add(member.uid)
                }
                removeMembers(groupId, ids)
                dialog.dismiss()
            }
            .negative(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showQuitDialog(groupId: Long) {
        AlertDialogBuilder(this).setTitle(getString(R.string.quit_chat_group_title))
            .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                quitGroup2(groupId)
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Drops the selection, the clear-history choice and the cached group info along with the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearHistory = false
        selectedMembers.clear()
        groupInfo = null
    }
}
