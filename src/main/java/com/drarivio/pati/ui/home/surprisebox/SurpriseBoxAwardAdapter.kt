/*
 * Binds one award cell. The level picks a gradient background and a level label, the image is
 * requested at a set size through URL parameters, and the name is shown. A price in yuan appears
 * only when isShowPrice is set. Items with a negative id are placeholders and get only their
 * binding variables.
 */
package com.drarivio.pati.ui.home.surprisebox

import android.view.View
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.SurpriseBoxAwardItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.Award
import app.common.core.util.AmountUtils
import com.drarivio.pati.ext.loadImage
import java.text.DecimalFormat

class SurpriseBoxAwardAdapter(
    private var awardListener: ItemClickListener<Award>,
    var isShowPrice: Boolean = false
) : BindBaseAdapter<Award, SurpriseBoxAwardItemBinding>() {

    override fun areItemsTheSame(
        oldItem: Award,
        newItem: Award,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Equal items at different positions count as different rows.
        return oldItem == newItem && oldItemPosition == newItemPosition
    }

    override fun SurpriseBoxAwardItemBinding.bindItem(
        award: Award,
        position: Int
    ) {
        this.award = award
        this.position = position
        // placeholder items carry a negative id and stay empty
        if (award.id < 0) return
        // Levels 2, 3 and 4 get coloured gradients; any other level falls back to white.
        val bgRes = when (award.level) {
            2 -> {
                R.drawable.goods_green_gradient_bg
            }
            3 -> {
                R.drawable.goods_pink_gradient_bg
            }
            4 -> {
                R.drawable.goods_yellow_gradient_bg
            }
            else -> {
                R.drawable.goods_white_gradient_bg
            }
        }
        val imgSize = this.root.resources.getDimensionPixelSize(R.dimen.dp_14)
        this.surpriseBoxAwardImgBg.loadImage(bgRes, cornerRadius = imgSize)
        // The query asks the image service for a 220 by 220 fill-cropped copy at quality 90.
        this.surpriseBoxAwardImg.loadImage(
            "${award.image}?x-oss-process=image/resize,m_fill,w_220,h_220/quality,q_90",
            cornerRadius = imgSize
        )
        this.surpriseBoxAwardSignBg.loadImage(R.drawable.award_item_sign_bg, cornerRadius = imgSize)
        this.surpriseBoxAwardName.text = award.name
        if (isShowPrice) {
            // Price is held in hundredths: 1250 gives 12.50 through two-decimal formatting, while
            // 1200 has no remainder and gives 12.
            val price =
                if (award.price % 100 > 0) "${
                    DecimalFormat("0.00").format(
                        AmountUtils.toYuan(award.price)
                    )
                }".toString() else "${(award.price / 100)}"
            this.surpriseBoxAwardPrice.text = "$price 元"
            this.surpriseBoxAwardPrice.visibility = View.VISIBLE
        } else {
            this.surpriseBoxAwardPrice.visibility = View.GONE
        }
        this.surpriseBoxAwardLevel.setBackgroundResource(
            when (award.level) {
                2 -> {
                    R.drawable.award_level_boutique
                }
                3 -> {
                    R.drawable.award_level_rare
                }
                4 -> {
                    R.drawable.award_level_legend
                }
                else -> {
                    // Resource 0 clears the label background for levels outside 2 to 4.
                    0
                }
            }
        )
        // Only has equal to 1 shows the owned sign and its background.
        this.surpriseBoxAwardSignBg.visibility = if (award.has == 1) View.VISIBLE else View.GONE
        this.surpriseBoxAwardSign.visibility = if (award.has == 1) View.VISIBLE else View.GONE
    }

    override fun SurpriseBoxAwardItemBinding.bindClickListener() {
        this.itemClickListener = awardListener
    }

}
