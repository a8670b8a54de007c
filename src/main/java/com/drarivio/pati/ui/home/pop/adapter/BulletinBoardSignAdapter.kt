/*
 * Binds sign-in reward days into grid cells. Each cell's enabled, selected, retroactive and signed
 * looks come from comparing the item's status and days with currSignDay. The reward level picks a
 * label, a background and a text colour, and the reward type picks the caption. One
 * AnimationDrawable reference is shared by all cells: every bind stops it, and only the signed
 * current day can restart it, and only while isStartSignAnim is set. updateSignAnim changes that
 * flag and rebinds one position.
 */
package com.drarivio.pati.ui.home.pop.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.RvItemBulletBoardSignBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.SignRule
import common.app.core.view.ViewSelectionUtils
import com.drarivio.pati.ext.loadImage

class BulletinBoardSignAdapter(
    private val currSignDay: Int = 0,
    private val userType: Int = TYPE_NORMAL,
    private var isStartSignAnim: Boolean = false,
    val listener: ItemClickListener<SignRule>? = null,
) :
    BindBaseAdapter<SignRule, RvItemBulletBoardSignBinding>() {

    /**
     * Holds only the most recently started animation; an earlier one is no longer referenced once
     * a later bind replaces it.
     */
    private var signAnimation: AnimationDrawable? = null

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_SPECIAL = 1
        const val TYPE_AWARD = 2
        const val TYPE_EXTRA = 3
        const val TYPE_DEFAULT = 0
        const val TYPE_ANIMATED = 1
    }

    override fun areItemsTheSame(oldItem: SignRule, newItem: SignRule, oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows are matched by days alone, so two rules with equal days are treated as the same
        // row.
        return oldItem.days == newItem.days
    }

    override fun RvItemBulletBoardSignBinding.bindItem(item: SignRule, position: Int) {
        this.bean = item
        this.position = position
        val imgSize = this.root.resources.getDimensionPixelSize(R.dimen.dp_15)
        // Example: with currSignDay 3, a day-2 rule of status 1 is enabled, a day-4 rule is not,
        // and no rule of status 2 or more is enabled.
        this.itemSignCl.isEnabled = item.status < 2 && currSignDay >= item.days
        this.signDaySelect.isSelected =
            if (item.status < 2 && currSignDay == item.days) true else false
        ViewSelectionUtils.onSelectedChanged(this.signDaySelect.isSelected)
        // Days before today with status under 3 show the retroactive mark; a status of 3 or more
        // never does.
        this.signRetroactive.visibility =
            if (item.status < 3 && item.days < currSignDay) View.VISIBLE else View.GONE
        this.signDayStatus01.setBackgroundResource(R.drawable.bulletin_board_select_default_bg)
        // Signed days other than today show both status views with the default background; the
        // block below overrides this for today.
        this.signDayStatus01.visibility =
            if (item.status == 3 && currSignDay != item.days) View.VISIBLE else View.GONE
        this.signDayStatus02.visibility = this.signDayStatus01.visibility
        // The animation is stopped before any new start, so a recycled cell cannot keep a previous
        // day's animation running.
        signAnimation?.stop()
        if (item.status == 3 && currSignDay == item.days) {
            this.signDayStatus01.visibility = View.VISIBLE
            if (isStartSignAnim) {
                this.signDayStatus02.visibility = View.GONE
                this.signDayStatus01.setBackgroundResource(R.drawable.bulletin_sign_item_anim)
                // The as? cast gives null if the drawable is not an AnimationDrawable, and the
                // start call is then skipped.
                signAnimation = (this.signDayStatus01.background as? AnimationDrawable)
                signAnimation?.start()
            } else {
                this.signDayStatus02.visibility = View.VISIBLE
                this.signDayStatus01.setBackgroundResource(R.drawable.bulletin_board_select_default_bg)
            }
        }
        val signLabel: Int
        val signDayBg: Int
        val awardNameColor: Int
        // Levels 2 to 4 pick a matching label, background and colour; every other level gets no
        // label and the default look.
        when (item.level) {
            2 -> {
                signLabel = R.drawable.award_level_boutique
                signDayBg = R.drawable.goods_green_gradient_bg
                awardNameColor = R.color.green
            }
            3 -> {
                signLabel = R.drawable.award_level_rare
                signDayBg = R.drawable.goods_pink_gradient_bg
                awardNameColor = R.color.pink
            }
            4 -> {
                signLabel = R.drawable.award_level_legend
                signDayBg = R.drawable.goods_yellow_gradient_bg
                awardNameColor = R.color.yellow
            }
            else -> {
                signLabel = 0
                signDayBg = R.drawable.bulletin_board_default_bg
                awardNameColor = R.color.light_blue
            }
        }

        this.signLabel.setBackgroundResource(signLabel)
        this.signDayBg.loadImage(signDayBg, cornerRadius = imgSize)
        this.signDayIv.loadImage(item.icon, cornerRadius = imgSize)
        this.signAwardName.setTextColor(
            ContextCompat.getColor(
                this.root.context,
                awardNameColor
            )
        )
        // Only GOLD and MATERIAL set the caption; any other type leaves whatever text the view
        // already had.
        when (item.type) {
            "GOLD" -> {
                this.signAwardName.setText("${item.golds} 金币")
            }
            "MATERIAL" -> {
                this.signAwardName.setText(item.name)
            }
        }
        when (userType) {
            TYPE_NORMAL -> {
                // Positions 0 to 5 get weekday names; position 6 and above keep the view's
                // previous text.
                when (position) {
                    0 -> {
                        this.signDayNum.setText("周一")
                    }
                    1 -> {
                        this.signDayNum.setText("周二")
                    }
                    2 -> {
                        this.signDayNum.setText("周三")
                    }
                    3 -> {
                        this.signDayNum.setText("周四")
                    }
                    4 -> {
                        this.signDayNum.setText("周五")
                    }
                    5 -> {
                        this.signDayNum.setText("周六")
                    }
                }
            }
            TYPE_SPECIAL -> {
                // The same as above, with ordinal day names; userType values other than these two
                // set no label at all.
                when (position) {
                    0 -> {
                        this.signDayNum.setText("首日")
                    }
                    1 -> {
                        this.signDayNum.setText("次日")
                    }
                    2 -> {
                        this.signDayNum.setText("三日")
                    }
                    3 -> {
                        this.signDayNum.setText("四日")
                    }
                    4 -> {
                        this.signDayNum.setText("五日")
                    }
                    5 -> {
                        this.signDayNum.setText("六日")
                    }
                }
            }
        }
    }

    override fun RvItemBulletBoardSignBinding.bindClickListener() {
        this.itemClickListener = listener
    }

    /**
     * The flag applies to every later bind, not only this position; notifyItemChanged triggers the
     * rebind that starts or stops today's animation.
     */
    fun updateSignAnim(isStartSignAnim: Boolean, position: Int) {
        this.isStartSignAnim = isStartSignAnim
        notifyItemChanged(position)
    }

    fun stopSignAnim() {
        signAnimation?.stop()
    }

}
