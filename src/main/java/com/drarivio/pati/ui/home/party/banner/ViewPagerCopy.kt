package com.drarivio.pati.ui.home.party.banner

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The pager of the party banner item (home_fragment_party_item_banner_layout). */
class ViewPagerCopy @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs)
