/*
 * Hosts the create-room screen: it hides the title bar, names the page for stats and tracks
 * exposure of the root view on each resume. It also copies the fromUnity intent extra into a
 * companion flag, which CreateChatRoomFragment reads to pick its starting tab.
 */
package com.drarivio.pati.ui.home.createroom

import android.os.Bundle
import android.view.Window
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.common.view.ExposureTracker
import com.drarivio.pati.databinding.CreateChatRoomActivityBinding

class CreateChatRoomActivity : BaseStatsActivity<CreateChatRoomActivityBinding>() {

    override fun initPageNameAndReferPageName() {
        pageName = "createRoomPage"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        fromUnity = intent.getBooleanExtra("fromUnity", false)
    }


    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        ExposureTracker.track(this, binding.createChatRoomRoot)
    }


    companion object {
        private const val TAG = "CreateChatRoomActivity"

        /**
         * The flag sits in the companion, so it outlives the activity and is overwritten on each
         * onCreate; a missing extra resets it to false.
         */
        private var fromUnity = false

        fun isFromUnity() = fromUnity

        fun setFromUnity(flag: Boolean) {
            fromUnity = flag
        }
    }
}
