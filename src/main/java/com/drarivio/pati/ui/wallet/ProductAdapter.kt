/*
 * Wallet product adapter built on BindBaseAdapter. Each row shows its gold count and its price in
 * yuan with two decimals, themed white or black by sceneType. One selection index starts at 0, so
 * the first item is selected by default. setSelectedPosition moves that index and redraws both
 * affected rows, and getSelectedItem reads it. Every binding gets the same click listener, and the
 * listener's owner is what calls setSelectedPosition.
 */
package com.drarivio.pati.ui.wallet

import android.graphics.Color
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.WalletProductItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.PayProductBean
import app.common.core.util.AmountUtils
import java.text.DecimalFormat

class ProductAdapter(
    val sceneType: Int = ProductConstants.SCENE_BLACK,
    var listener: ItemClickListener<PayProductBean>
) :
    BindBaseAdapter<PayProductBean, WalletProductItemBinding>() {
    private var selectedPosition = 0

    override fun areItemsTheSame(
        oldItem: PayProductBean,
        newItem: PayProductBean,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Items match only when they are equal and at the same index, so a moved item is treated
        // as a removal plus an insertion.
        return oldItem == newItem && oldItemPosition == newItemPosition
    }

    fun getSelectedItem(): PayProductBean? {
        // Guards against an index past the end. For example, before any data arrives itemCount is
        // 0, so this returns null.
        return if (selectedPosition < itemCount) getItem(selectedPosition) else null
    }

    override fun WalletProductItemBinding.bindItem(
        payProductBean: PayProductBean, position: Int
    ) {
        this.payProductBean = payProductBean
        this.position = position

        // Resource 0 clears the background, so a recycled row loses a stale highlight.
        container.setBackgroundResource(if (selectedPosition == position) R.drawable.wallet_product_select_bg else 0)
        // Any sceneType other than SCENE_WHITE gets the black theme.
        if (sceneType == ProductConstants.SCENE_WHITE) {
            scene.setBackgroundResource(R.drawable.wallet_product_white_bg)
            gold.setTextColor(Color.BLACK)
            price.setTextColor(Color.BLACK)
        } else {
            scene.setBackgroundResource(R.drawable.wallet_product_black_bg)
            gold.setTextColor(Color.WHITE)
            price.setTextColor(Color.WHITE)
        }
        gold.text = payProductBean.golds.toString()
        price.text = "¥ " + DecimalFormat("0.00").format(
            AmountUtils.toYuan(
                payProductBean.price
            )
        )

    }

    override fun WalletProductItemBinding.bindClickListener() {
        itemClickListener = listener
    }


    fun setSelectedPosition(pos: Int) {
        // Does nothing for the same index or an index ≥ itemCount. For example, going from 0 to 3
        // with five items redraws rows 0 and 3.
        if (selectedPosition != pos && pos < itemCount) {
            val lastSelectedPosition = selectedPosition
            this.selectedPosition = pos
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    object ProductConstants {
        const val SCENE_WHITE: Int = 0
        const val SCENE_BLACK: Int = 1
        const val SCENE_DEFAULT: Int = SCENE_WHITE
    }

}
