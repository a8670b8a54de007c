/*
 * Runs a two-tab create-room screen where a ViewPager and a RadioGroup are kept in step: page 0 is
 * the game-mode tab and page 1 is the homeland tab. Checking a radio moves the pager. Selecting a
 * page checks the matching radio and enables or disables the create button. A create click
 * navigates with the current page and, on page 0, the game and chat room selections held in the
 * companion. The starting tab comes from CreateChatRoomActivity's fromUnity flag.
 */
package com.drarivio.pati.ui.home.createroom

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.ui.home.createroom.RoomCreateDirections
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.ext.ViewUtils
import com.drarivio.pati.databinding.CreateChatRoomFragmentBinding
import com.drarivio.pati.model.ChatRoomSceneBean
import com.drarivio.pati.model.GameRoomSceneBean
import kotlinx.coroutines.launch

class CreateChatRoomFragment : BaseStatsFragment<CreateChatRoomFragmentBinding>(),
    View.OnClickListener,
    RadioGroup.OnCheckedChangeListener,
    ViewPager.OnPageChangeListener {

    private var pagerAdapter: CreateRoomFragmentPagerAdapter? = null

    /**
     * Index of the selected page, 0 or 1; onClick uses it to decide which arguments to pass.
     */
    private var currentPage = 0

    override fun trackPageView() {
        pageName = "createRoomPage"
    }

    override fun CreateChatRoomFragmentBinding.initBinding(savedInstanceState: Bundle?) {
        setOnClick(this@CreateChatRoomFragment)
        val toolBarLp =
            toolBar.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the toolbar down by the status bar height.
        toolBarLp.topMargin = ScreenUtils.getStatusBarHeight()
        createRoomBtn.isEnabled = true
        val fm = childFragmentManager
        // With this behavior only the visible page is moved to RESUMED, and the other page stays
        // at STARTED.
        pagerAdapter = CreateRoomFragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.createRoomVp.adapter = pagerAdapter
        binding.createRoomVp.addOnPageChangeListener(this@CreateChatRoomFragment)
        binding.radioGroup.setOnCheckedChangeListener(this@CreateChatRoomFragment)
    }

    override fun onBackPressed() {
        hideSoftInputOnLayout()
        // popBackStack returns false when there is nothing left to pop, and then the hosting
        // activity is closed instead.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Picks the starting tab: homeland (1) when the activity was opened with fromUnity true,
        // otherwise game mode (0).
        if (CreateChatRoomActivity.isFromUnity()) {
            binding.createRoomVp.currentItem = 1
        } else {
            binding.createRoomVp.currentItem = 0
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Moving the pager leads to onPageSelected checking this same radio again, which stops
        // there because it is already checked.
        when (checkedId) {
            R.id.game_model_rb -> {
                binding.createRoomVp.currentItem = 0
            }

            R.id.homeland_rb -> {
                binding.createRoomVp.currentItem = 1
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                binding.gameModelRb.isChecked = true
                currentPage = 0
                // The game-mode tab can create only once both a game room and a chat room are
                // chosen; for example, a game room alone leaves the button disabled.
                if (selectedGameRoom != null && selectedChatRoom != null) {
                    updateCreateButton(true)
                } else {
                    updateCreateButton(false)
                }
            }

            1 -> {
                binding.homelandRb.isChecked = true
                currentPage = 1
                // The homeland tab needs no selection, so the button is enabled as soon as the tab
                // is shown.
                updateCreateButton(true)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backBtnArea -> onBackPressed()

            R.id.createRoomBtn -> {
                when (currentPage) {
                    0 -> {
                        // Navigation happens only when both selections are non-null; otherwise the
                        // click does nothing.
                        selectedGameRoom?.let {
                            selectedChatRoom?.let { chatRoomBean ->
                                navigateToRoomCreation(v, it, chatRoomBean)
                            }
                        }
                    }

                    1 -> {
                        navigateToRoomCreation(v, null, null)
                    }
                }
            }
        }
    }

    fun updateCreateButton(isEnable: Boolean) {
        // Runs in the fragment's lifecycleScope, so it is cancelled along with that scope.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            binding.createRoomBtn.isEnabled = isEnable
        }
    }

    private fun navigateToRoomCreation(
        v: View,
        selectedGame: GameRoomSceneBean?,
        selectedChat: ChatRoomSceneBean?
    ) {
        // If no NavController is found for the clicked view, no navigation happens.
        val navController = ViewUtils.findNavController(v)
        navController?.navigate(
            RoomCreateDirections.createChatRoomToRoomCreate(
                currentPage, selectedGame, selectedChat
            )
        )
    }

    companion object {
        private const val TAG = "CreateChatRoomFragment"

        /**
         * Selections live in the companion, so they outlast any fragment instance and keep their
         * values until reassigned.
         */
        var selectedGameRoom: GameRoomSceneBean? = null
        var selectedChatRoom: ChatRoomSceneBean? = null

        fun newInstance() = CreateChatRoomFragment()
    }
}
