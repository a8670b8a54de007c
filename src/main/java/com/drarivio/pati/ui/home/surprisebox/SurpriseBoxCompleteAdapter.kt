/*
 * Shows a list of awards in a RecyclerView, one row per award, using the
 * surprise_box_complete_item layout through data binding. The constructor's list is kept as given.
 * onCreateViewHolder inflates a row, and the holder keeps its binding. onBindViewHolder then fills
 * that row's image and its name-and-count label for the position.
 */
package com.drarivio.pati.ui.home.surprisebox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.core.helper.ImageLoader
import com.drarivio.pati.R
import com.drarivio.pati.databinding.SurpriseBoxCompleteItemBinding
import com.drarivio.pati.model.Award

class SurpriseBoxCompleteAdapter(datas: List<Award>) :
    RecyclerView.Adapter<SurpriseBoxCompleteAdapter.SurpriseBoxCompleteViewHolder>() {
    private var awards: List<Award> = datas
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SurpriseBoxCompleteViewHolder {
        val binding = DataBindingUtil.inflate<SurpriseBoxCompleteItemBinding>(
            LayoutInflater.from(
                parent.context
            ), R.layout.surprise_box_complete_item, parent, false
        )
        return SurpriseBoxCompleteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SurpriseBoxCompleteViewHolder, position: Int) {
        val award =awards[position]
        ImageLoader.loadImage(holder.binding.surpriseBoxCompleteItemImg, award.image)
        // The label joins name and count with a multiplication sign, so an award named "Gem" with
        // num 3 shows "Gem×3".
        holder.binding.surpriseBoxCompleteItemName.text ="${award.name}\u00d7${award.num}"
    }

    override fun getItemCount(): Int {
        return awards.size
    }

    inner class SurpriseBoxCompleteViewHolder( binding: SurpriseBoxCompleteItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        var binding: SurpriseBoxCompleteItemBinding =binding
    }
}
