/*
 * Holds no content of its own: it registers itself as its binding's click listener, leaves
 * initData and onClick empty, and passes back presses to the parent CreateChatRoomFragment.
 */
package com.drarivio.pati.ui.home.createroom

import android.os.Bundle
import android.view.View
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.CreateRoomHomelandFragmentBinding

class CreateChatRoomHomelandFragment : BaseStatsFragment<CreateRoomHomelandFragmentBinding>(),
    View.OnClickListener {

    companion object {
        const val TAG = "CreateChatRoomHomelandFragment"

        fun newInstance() =
            CreateChatRoomHomelandFragment()
    }

    override fun CreateRoomHomelandFragmentBinding.initBinding(
        savedInstanceState: Bundle?
    ) {
        setOnClick(this@CreateChatRoomHomelandFragment)
    }

    /**
     * This is a no-op without a parent, and any parent other than CreateChatRoomFragment throws.
     */
    override fun onBackPressed() {
        (parentFragment as CreateChatRoomFragment?)?.onBackPressed()
    }

    override fun initData() {

    }

    override fun onClick(v: View) {
    }
}
