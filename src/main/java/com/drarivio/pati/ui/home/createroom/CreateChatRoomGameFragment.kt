/*
 * Shows games and chat-room scenes as two header sections of one recycler view, and both sections
 * report taps to one shared click listener. Each tap writes the chosen bean into
 * CreateChatRoomFragment's shared selectedGameRoom or selectedChatRoom, highlights it, and tells
 * the parent fragment whether the create button should be enabled. Both lists load through
 * createRoomViewModel callbacks. The scene list gets a default entry prepended and preselected.
 * The parent must be a CreateChatRoomFragment, because every parent call uses a non-null cast.
 */
package com.drarivio.pati.ui.home.createroom

import android.os.Bundle
import android.view.View
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.CreateRoomGameFragmentBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.AbsRoomSceneData
import com.drarivio.pati.model.ChatRoomSceneBean
import com.drarivio.pati.model.GameRoomSceneBean
import com.drarivio.pati.utils.CustomLinearLayoutManager
import com.drarivio.pati.util.ToastUtils

class CreateChatRoomGameFragment : BaseStatsFragment<CreateRoomGameFragmentBinding>(),
    View.OnClickListener {

    companion object {
        const val TAG = "CreateChatRoomGameFragment"

        fun newInstance() = CreateChatRoomGameFragment()
    }

    private lateinit var layoutManager: CustomLinearLayoutManager

    private lateinit var gameView: HomeCreateRoomView
    private lateinit var sceneView: HomeCreateRoomView
    /**
     * Index of the highlighted game, or -1 when a gameMode 1 tap has cleared the selection.
     */
    private var selectedGamePos = 0
    private var selectedScenePos = 0
    /**
     * In the shown code this only goes from 0 to 1, so the special gameMode 1 handling runs just
     * once.
     */
    private var clickCount = 0 //随机模式次数
    private var gameList = mutableListOf<GameRoomSceneBean>()
    private var sceneList = mutableListOf<ChatRoomSceneBean>()
    /**
     * Both sections share this listener and tell games from scenes only by the runtime type of
     * data.
     */
    private val itemClickListener = object : ItemClickListener<AbsRoomSceneData> {
        override fun onItemClick(
            view: View,
            position: Int,
            data: AbsRoomSceneData
        ) {
            // Negative positions are ignored and leave all selections unchanged.
            if (position < 0) {
                return
            }
            if (data is GameRoomSceneBean) {
                //点击的游戏房间数据

                if (data.gameMode == 1 && clickCount == 0) {
                    // The first tap on a gameMode 1 entry only switches the view to more-mode,
                    // clears the game choice and disables create; later taps on it select it
                    // normally.
                    clickCount++
                    gameView.setMoreMode(clickCount)
                    selectedGamePos = -1;
                    CreateChatRoomFragment.selectedGameRoom = null;
                    (parentFragment as CreateChatRoomFragment).updateCreateButton(false)
                } else {
                    selectedGamePos = position
                    CreateChatRoomFragment.selectedGameRoom = data
                    (parentFragment as CreateChatRoomFragment).updateCreateButton(true)
                }

                // In the more-mode branch this is -1, so no game stays highlighted.
                gameView.setSelectedPosition(selectedGamePos)

            } else if (data is ChatRoomSceneBean) {
                //点击的聊天室场景数据
                selectedScenePos = position
                CreateChatRoomFragment.selectedChatRoom = data
                // Choosing a scene enables create only if a game is already selected.
                sceneView.setSelectedPosition(position)
                (parentFragment as CreateChatRoomFragment).updateCreateButton(CreateChatRoomFragment.selectedGameRoom != null)
            }
        }
    }

    /**
     * The nullable cast makes this do nothing when there is no parent, but another parent type
     * throws ClassCastException.
     */
    override fun onBackPressed() {
        (parentFragment as CreateChatRoomFragment?)?.onBackPressed()
    }

    override fun CreateRoomGameFragmentBinding.initBinding(savedInstanceState: Bundle?) {
        setOnClick(this@CreateChatRoomGameFragment)

        layoutManager = CustomLinearLayoutManager(baseActivity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = null
        gameView = HomeCreateRoomView(binding.recyclerView, 1, itemClickListener)
        // The game section is added as a header before the scene section.
        binding.recyclerView.addHead(gameView.getBinding())
        //聊天列表
        sceneView = HomeCreateRoomView(binding.recyclerView, 2, itemClickListener)
        binding.recyclerView.addHead(sceneView.getBinding())

        // The first game is preselected, matching selectedGamePos 0. An empty list leaves no
        // game chosen.
        createRoomViewModel.getGameRoomList(2, {
            if (it != null) {
                // A null result skips this block, leaving the list empty and the shared selection
                // unchanged.
                gameList = it as MutableList<GameRoomSceneBean>
                gameView.setData(gameList)
                CreateChatRoomFragment.selectedGameRoom = gameList.getOrNull(0)

            }
        }, {
            (parentFragment as CreateChatRoomFragment).updateCreateButton(false)
        })

        //场景房间数据,添加一个默认房间
        createRoomViewModel.getUserScene({
            if (it != null) {

                sceneList = it as MutableList<ChatRoomSceneBean>
                // The default entry sits at index 0 and shifts every loaded scene down by one, so
                // loaded item 0 shows at position 1.
                sceneList.add(0, ChatRoomSceneBean("0", "", "random_scene", "", "随机"))
                sceneView.setData(sceneList)
                // This path enables create whether or not a game was loaded, unlike the scene-tap
                // path.
                CreateChatRoomFragment.selectedChatRoom = sceneList[0]
                (parentFragment as CreateChatRoomFragment).updateCreateButton(true)

            }
        }, {
            // On failure it shows a network error toast and disables create.
            ToastUtils.show("网络异常，请重试")
            (parentFragment as CreateChatRoomFragment).updateCreateButton(false)

        })


    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

}
