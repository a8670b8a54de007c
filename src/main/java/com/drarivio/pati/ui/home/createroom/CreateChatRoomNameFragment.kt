/*
 * Lets the user type a room name, checks its length, and on confirm asks the view model whether a
 * creation limit applies, then either creates the room at once or offers a dialog to create anyway
 * or match into an existing room. The roomMode value from the navigation args picks between
 * chat-room creation, which needs both scene beans, and homeland creation. A successful creation
 * starts a full-screen reward route with a JSON extra, logs a startRoom event and finishes the
 * host activity. Server errors become an inline warning, an update popup, a retry dialog, an alert
 * or a toast. The keyboard listener keeps the enter button above the soft keyboard, and
 * pendingName carries the checked text from the text watcher to the click handler.
 */
package com.drarivio.pati.ui.home.createroom

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.CreateRoomNameFragmentBinding
import com.drarivio.pati.model.ChatRoomSceneBean
import com.drarivio.pati.model.GameRoomSceneBean
import com.drarivio.pati.model.UpgradeCheckBean
import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import app.ui.keyboard.util.KeyboardUtils
import app.common.core.router.RewardVideoLauncher
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.dialog.AlertDialogBuilder
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.model.PageType
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.EventTracker
import logging.core.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the click handler given to the binding, and as a key listener whose onKey always
 * returns false, so a back press still goes on to its default handling after the keyboard is
 * hidden.
 */
class CreateChatRoomNameFragment : BaseStatsFragment<CreateRoomNameFragmentBinding>(), View.OnClickListener,
    View.OnKeyListener {

    /**
     * Gives curGameBean, curSceneBean and pageType, which are read once in initBinding into the
     * fields below.
     */
    private val args by navArgs<CreateChatRoomNameFragmentArgs>()

    companion object {
        // Used both as the counter's denominator and as the cutoff: 24 characters shows "24/24"
        // and enables enter, while 25 shows the too-long warning and disables it.
        const val MAX_NAME_LENGTH = 24
        const val TAG = "CreateChatRoomNameFragment"
        fun newInstance() = CreateChatRoomNameFragment()
    }

    /**
     * Written only by the text watcher when the text is non-blank and short enough, set to null on
     * blank text and on back. While the text is too long it keeps the last valid value, but the
     * enter button is disabled then.
     */
    private var pendingName: String? = null
    private var curScene: GameRoomSceneBean? = null
    private var chatRoomScene: ChatRoomSceneBean? = null
    /**
     * Created in initBinding; the non-null assertions in onClick and onKey rely on initBinding
     * having run first.
     */
    private var softKeyBroadManager: SoftKeyBroadManager? = null

    //roomMode: 0-chat room, 1-homeland
    private var roomMode = 0
    /**
     * Set when the user chooses matching, and read in startMatch to work out matchTime.
     */
    private var startTime = 0L

    override fun trackPageView() {
        pageName = "partyNamePage"
    }

    @SuppressLint("SetTextI18n")
    override fun CreateRoomNameFragmentBinding.initBinding(savedInstanceState: Bundle?) {
        this.onClick = this@CreateChatRoomNameFragment
        // Moves the toolbar down by the status bar height so it is not drawn under it.
        val params = toolBar.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = ScreenUtils.getStatusBarHeight()

        curScene = args.curGameBean
        chatRoomScene = args.curSceneBean
        roomMode = args.pageType

        KeyboardUtils.showSoftInput(context, createChatRoomInput)
        setEnterEnabled(false)
        inputLength.text = "0/${MAX_NAME_LENGTH}"

        createChatRoomInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit and clears any earlier warning, including a server-side
            // sensitive-word warning, before checking the new text again.
            override fun afterTextChanged(s: Editable?) {
                nameWarn.visibility = View.GONE
                s?.let {
                    inputLength.text = "${it.length}/${MAX_NAME_LENGTH}"
                }
                // Whitespace-only text counts as blank, so "   " leaves pendingName null and enter
                // disabled.
                if (s == null || s.isBlank()) {
                    pendingName = null
                    setEnterEnabled(false)
                } else {
                    // Length is the CharSequence length in chars, so the early return skips the
                    // pendingName update.
                    if (s.length > MAX_NAME_LENGTH) {
                        nameWarn.visibility = View.VISIBLE
                        nameWarn.text = getString(R.string.create_home_name_too_long)
                        setEnterEnabled(false)
                        return
                    }
                    setEnterEnabled(true)
                    pendingName = s.toString()
                }
            }

        })
        // Watches the root layout for keyboard changes; the listener is removed again in
        // onDestroyView.
        softKeyBroadManager = SoftKeyBroadManager(layout)
        softKeyBroadManager?.addListener(softKeyListener)
    }

    /**
     * Mode 0 returns silently unless both scene beans are present, then passes the scene key and
     * image, or "" for either if null, and the game mode, or 0. Mode 1 creates a homeland room
     * with the name alone, and any other mode does nothing.
     */
    private fun dispatchName(name: String) {
        when (roomMode) {
            0 -> {
                if (curScene == null || chatRoomScene == null) {
                    return
                }
                createChatRoom(
                    name,
                    chatRoomScene?.key ?: "",
                    chatRoomScene?.image ?: "",
                    curScene?.gameMode ?: 0
                )
            }

            1 -> {
                createHomelandRoom(name)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.enter_parent -> {
                hideSoftInputOnLayout()
                binding.nameWarn.visibility = View.GONE
                // With no pending name the click only hides the keyboard and clears the warning.
                pendingName?.let { name ->
                    val type =
                        if (roomMode == 0) 10005 else 10006
                    // The result callback opens the choose dialog for true, creates at once for
                    // false, and does nothing for null; the failure callback only shows a network
                    // error toast.
                    createRoomViewModel.createRoomLimit(type.toLong(), {
                        it?.let {
                            if (it) {
                                showChooseDialog(name)
                            } else {
                                dispatchName(name)
                            }
                        }
                    }, {
                        ToastUtils.show(R.string.network_error)
                    })
                }
            }

            R.id.backBtnArea -> {
                pendingName = null
                navigateBack()
            }

            // Tapping the empty background hides the keyboard, but only while it is open.
            R.id.layout -> {
                if (softKeyBroadManager!!.isSoftKeyboardOpened()) {
                    hideSoftInputOnLayout()
                }
            }

        }
    }

    /**
     * Both the container and its text take the same enabled state.
     */
    private fun setEnterEnabled(isEnable: Boolean) {
        binding.enterParent.isEnabled = isEnable
        binding.enterText.isEnabled = isEnable
    }

    /**
     * On open, the button's bottom margin is set to the keyboard height so it sits just above the
     * keyboard; on close it goes back to the dp_37 dimension.
     */
    var softKeyListener = object : SoftKeyBroadManager.SoftKeyboardStateListener {
        override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
            val lp = binding.enterParent.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomMargin = keyboardHeightInPx
            binding.enterParent.requestLayout()
        }

        override fun onSoftKeyboardClosed() {
            val lp = binding.enterParent.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_37)
            binding.enterParent.requestLayout()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the keyboard listener so its callbacks stop touching binding after the view is
        // gone.
        softKeyBroadManager?.removeListener(softKeyListener)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (softKeyBroadManager!!.isSoftKeyboardOpened()) {
                    hideSoftInputOnLayout()
                }
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Loading is shown here and hidden in both callbacks. A null info hides loading and leaves the
     * screen open. A non-null info is sent on as {"action":2,"param":info} in JSON, logged as a
     * type 2 start with the game mode and scene key, and then the host activity, which must be a
     * CreateChatRoomActivity for the cast to hold, is finished.
     */
    private fun createChatRoom(name: String, key: String, image: String, mode: Int) {
        showLoading()
        createRoomViewModel.createChatRoomV2(name, key, image, mode, { info ->
            hideLoading()
            info?.let {
                val map = mapOf("action" to 2, "param" to it)
                RewardVideoLauncher.startFullScreenReward(
                    binding.enterParent,
                    10003,
                    1005,
                    extra = Gson().toJson(map),
                    entrance = PageType.PAGE_CREATE_UNITY,
                    from = "mainActivity"
                )
                trackStartRoom(
                    mode.toString(),
                    key,
                    2,
                    it.roomId,
                    it.realRoomId
                )
                (activity as CreateChatRoomActivity).finish()
            }
        }, {
            hideLoading()
            if (it is ApiException) {
                handleCreateException(it, name)
            }
        })
    }

    /**
     * Same flow as chat-room creation, but keyed by the current user id, using route value 10006,
     * and logged as type 3 with empty game and scene.
     */
    private fun createHomelandRoom(name: String) {
        showLoading()
        createRoomViewModel.getHomelandCreateInfo(
            UserManager.getUserId(),
            name,
            { info ->
                hideLoading()
                info?.let {
                    val map = mapOf("action" to 2, "param" to it)
                    RewardVideoLauncher.startFullScreenReward(
                        binding.enterParent,
                        10006,
                        1005,
                        extra = Gson().toJson(map),
                        entrance = PageType.PAGE_CREATE_UNITY,
                        from = "mainActivity"
                    )
                    trackStartRoom("", "", 3, it.roomId, it.realRoomId)
                    (activity as CreateChatRoomActivity).finish()
                }

            },
            {
                hideLoading()
                if (it is ApiException) {
                    handleCreateException(it, name)
                }
            })
    }

    /**
     * Code 100010 shows the sensitive-word warning under the input and logs the rejected name with
     * type "6". Code 100027 shows an update popup. Any other code offers a retry dialog that runs
     * dispatchName again with the same name, so a retry follows the current roomMode.
     */
    private fun handleCreateException(it: ApiException, name: String) {
        when (it.code) {
            100010 -> {
                binding.nameWarn.visibility = View.VISIBLE
                binding.nameWarn.text = getString(R.string.create_home_include_sensitive_word)
                val map = mapOf("type" to "6", "value" to name)
                EventTracker.trackEvent(pageName, "sensitiveWordsMonitor", map)
            }

            100027 -> {
                lifecycleScope.launch(RequestParams(0, "", false)) {
                    // Serializing it.data back to JSON and parsing it as UpgradeCheckBean turns
                    // whatever object Gson left there, such as a map, into the bean; if that
                    // throws, the bean comes from mainViewModel.getUpgradeCheckInfo() instead.
                    val bean = try {
                        Gson().fromJson(
                            Gson().toJson(it.data),
                            UpgradeCheckBean::class.java
                        )
                    } catch (e: Exception) {
                        mainViewModel.getUpgradeCheckInfo()
                    }
                    bean?.let {
                        UpdatePopWindow(
                            lifecycle,
                            binding.root,
                            mainViewModel,
                            bean,
                            UpdatePopWindow.PopSource.CREATE_ROOM
                        ).show2()
                    }
                }
            }

            else -> {
                lifecycleScope.launch(RequestParams(0, "", false)) {
                    AlertDialogBuilder(baseActivity).setMessage(
                        resources.getString(R.string.error_create_chat_room)
                    ).setPositiveButton(
                        resources.getString(R.string.retry)
                    ) { dialog, _ ->
                        dispatchName(name)
                        dialog.dismiss()
                    }.setNegativeButton(
                        resources.getString(R.string.cancel)
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
                }
            }
        }
    }

    private var chooseDialog: CreateRoomChooseDialog? = null

    /**
     * Each call builds a new dialog and replaces the field, so the listener's dismiss calls act on
     * the latest dialog.
     */
    private fun showChooseDialog(name: String) {
        chooseDialog = CreateRoomChooseDialog(baseActivity).initViews()
        chooseDialog?.setListener(
            object : CreateRoomChooseDialog.Listener {
                override fun onItemClick(view: View, type: Int) {
                    when (type) {
                        0 -> {
                            dispatchName(name)
                            chooseDialog?.dismiss()
                        }

                        1 -> {
                            chooseDialog?.dismiss()
                            startTime = System.currentTimeMillis()
                            // Homeland mode matches with the pair (10006, 1001); any other mode
                            // uses (10003, the scene's game mode, or 0 without a scene).
                            val (metType, gameId) = when (roomMode) {
                                1 -> {
                                    10006 to 1001
                                }

                                else -> {
                                    10003 to (curScene?.gameMode ?: 0)
                                }
                            }
                            startMatch(gameId, metType, PageType.PAGE_MATCHING)
                        }

                    }
                }
            })
        chooseDialog?.show()
    }

    //==================================================== match ==============================================
    private fun startMatch(gameId: Int = 0, type: Int, fromPage: PageType) {
        showLoading()
        val mode = if (gameId == 0) {
            0
        } else {
            gameId
        }
        lifecycleScope.launch(RequestParams(0, "", false)) {
            withContext(Dispatchers.IO) {
                delay(1000)
            }
            lifecycleScope.launch(RequestParams(0, "", false)) {
                try {
                    withContext(Dispatchers.IO) {
                        val categories = feedViewModel.matchRoom(
                            mode,
                            UserManager.getUserId(),
                            type,
                            "",
                            false
                        )

                        if (categories.isNullOrEmpty()) {
                            hideLoading()
                        } else {
                            val endTime = System.currentTimeMillis()
                            // matchTime leaves out the fixed one-second wait; with startTime 10000
                            // and endTime 13500 it logs "2500". result is "2" when the current
                            // user created the matched room, otherwise "1".
                            val map = mapOf(
                                "mode" to gameId.toString(),
                                "roomId" to categories[0].roomId.toString(),
                                "realRoomId" to categories[0].realRoomId.toString(),
                                "result" to if (UserManager.getUserId() == categories[0].creatorInfo.uid) "2" else "1",
                                "matchTime" to (endTime - startTime - 1000).toString()
                            )

                            EventTracker.trackEvent(pageName, "joinGame", map)

                            Logger.debug("matchRoom  :$categories")
                            view?.let { queryAndJoinChatRoom(it, categories[0].roomId, fromPage, UpdatePopWindow.PopSource.QUICK_GAME,
                                false,
                                successBlock = {
                                    hideLoading()
                                    (activity as CreateChatRoomActivity).finish()
                                },
                                errorBlock = {
                                    hideLoading()
                                }) }
                        }
                    }
                } catch (e: Exception) {
                    // Failures from matchRoom or the join call land here, and loading is hidden
                    // after the error is handled.
                    handleMatchError(e)
                    hideLoading()
                }
            }

        }
    }

    /**
     * Only ApiException gets a visible response; any other exception is just printed. Code 100027
     * matches the creation path, except that when parsing fails it falls back to the bean stored
     * in mainViewModel and uses the QUICK_GAME source. Code 150005 shows an alert and 150004 a
     * toast, each with the server message or a fallback string. Other codes always show the
     * generic match-failure toast.
     */
    private fun handleMatchError(e: Exception) {
        e.printStackTrace()
        if (e is ApiException) {
            when (e.code) {
                100027 -> {
                    val bean = try {
                        Gson().fromJson(
                            Gson().toJson(e.data),
                            UpgradeCheckBean::class.java
                        )
                    } catch (e: Exception) {
                        mainViewModel.upgradeCheckBean
                    }

                    bean?.let {
                        UpdatePopWindow(
                            lifecycle,
                            binding.root,
                            mainViewModel,
                            bean,
                            UpdatePopWindow.PopSource.QUICK_GAME
                        ).show2()
                    }
                }

                150005 -> {
                    AlertDialogBuilder(baseActivity)
                        .setMessage(e.message ?: context?.getString(R.string.home_game_match_anchor_room_fail))
                        .setPositiveButton(resources.getString(R.string.get_it_other)
                        ) { dialog, _ ->
                            dialog?.dismiss()
                        }.show()
                }

                150004 -> {
                    val message = e.message ?: context?.getString(R.string.match_room_fail)
                    message?.let { ToastUtils.show(it) }
                }

                else -> {
                    val message = context?.getString(R.string.match_room_fail)
                    message?.let { ToastUtils.show(it) }
                }
            }
        }
    }

    /**
     * All values go out as strings; for example, type 2 with roomId 5 gives {"game":mode,
     * "scene":key, "type":"2", "roomId":"5", "realRoomId":...}.
     */
    private fun trackStartRoom(game: String, scene: String, type: Int, roomId: Long, realRoomId: Long) {
        val map = mutableMapOf<String, String>()
        map["game"] = game
        map["scene"] = scene
        map["type"] = type.toString()
        map["roomId"] = "${roomId}"
        map["realRoomId"] = "${realRoomId}"
        EventTracker.trackEvent(pageName, "startRoom", map)
    }
}
