package com.drarivio.pati.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The game grid of the party home header (home_game_layout). HomeGameView gives it a fixed
 * two-row horizontal grid, its decoration and adapter.
 */
class GameRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle)
