package com.drarivio.pati.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The pull-to-refresh container of the friends pager lists (messages, fans, followed, groups).
 * Its callers use only the SwipeRefreshLayout API: the refresh listener, isRefreshing, isEnabled.
 */
class CustomSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs)
