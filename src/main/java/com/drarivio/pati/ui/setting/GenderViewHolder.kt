/*
 * Connects the girl and boy text views to an optional listener, reporting the tapped view with
 * GenderChooseDialog's matching gender code. Nothing happens on a tap until a listener is set.
 */
package com.drarivio.pati.ui.setting

import android.view.View
import android.widget.TextView
import com.drarivio.pati.R
import app.common.core.base.BaseViewHolder

class GenderViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Read at click time, so a listener set after construction still works; while it is null, taps
     * are ignored.
     */
    var listener: Listener? = null

    interface Listener {
        fun onItemClick(view: View, gender: Int)
    }

    init {
        view.findViewById<TextView>(R.id.gender_girl).setOnClickListener{
            onGirlClicked(this, it)
        }

        view.findViewById<TextView>(R.id.gender_boy).setOnClickListener {
            onBoyClicked(this, it)
        }
    }

    private fun onGirlClicked(holder: GenderViewHolder,view: View) {
        val listener = holder.listener
        listener?.onItemClick(view = view, gender = GenderChooseDialog.genderGirl)
    }

    private fun onBoyClicked(holder: GenderViewHolder,view: View) {
        val listener = holder.listener
        listener?.onItemClick(view = view, gender = GenderChooseDialog.genderBoy)
    }
}
