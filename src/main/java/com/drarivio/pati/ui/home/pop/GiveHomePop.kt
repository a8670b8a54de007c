/*
 * Shows a popup that lists the props of a GiveHome gift in a grid. The user can close it, or
 * accept, which runs the receive callback and then dismisses the popup.
 */
package com.drarivio.pati.ui.home.pop

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.drarivio.pati.R
import com.drarivio.pati.base.BasePopWindow
import com.drarivio.pati.databinding.PopGiveHomeBinding
import com.drarivio.pati.model.GiveHome
import com.drarivio.pati.ui.chat.notice.adapter.GiveHomeAdapter

class GiveHomePop(lifecycle: Lifecycle, val parent: View, giveHome: GiveHome, var receive: () -> Unit) :
    BasePopWindow<PopGiveHomeBinding>(
        lifecycle,
        parent,
        R.layout.pop_give_home
    ), LifecycleObserver, View.OnClickListener {

    private var adapter: GiveHomeAdapter? = null

    init {
        // A single prop, or an empty list, gets one column; two or more props get two columns.
        binding.multiple.layoutManager = GridLayoutManager(parent.context, if (giveHome.props.size > 1) 2 else 1)
        adapter = GiveHomeAdapter()
        binding.multiple.adapter = adapter
        // The adapter is created and attached before the props are handed to it.
        adapter?.setData(giveHome.props)
        binding.acceptContainer.setOnClickListener(this)
        binding.close.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> {
                dismiss()
            }
            R.id.accept_container -> {
                // Unlike close, accept runs receive first and dismisses afterwards.
                receive.invoke()
                dismiss()
            }
        }
    }
}
