/*
 * Observes the view model's send result and triggers the page's refresh listener on success.
 */
package com.app.main.ui.comment

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Once a comment is sent, reloads the moment's comments so that it shows. */
class SendResultObserver(private val refreshListener: SwipeRefreshLayout.OnRefreshListener) :
    Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // false and null are ignored.
        if (value == true) refreshListener.onRefresh()
    }
}
