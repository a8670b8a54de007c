/*
 * Observes a LoadState and reacts only to CANCEL; every other state is ignored.
 */
package com.drarivio.pati.ui.topic

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.ui.LoadState

/** The topic lists' load state: a cancelled load stops the list's refresh indicator. */
class LoadStateObserver(private val fragment: BaseFragment) : Observer<LoadState> {
    override fun onChanged(value: LoadState) {
        if (value == LoadState.CANCEL) {
            // With no view yet, or no swipeRefreshLayout inside it, the null checks make this do
            // nothing.
            fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
        }
    }
}
