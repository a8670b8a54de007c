/*
 * Routes View.OnClickListener.onClick straight to the abstract onViewClick, which gives subclasses
 * one hook to implement.
 */
package core.lib.base.listener

import android.view.View

/** A click listener whose subclasses handle the clicked view in onViewClick. */
abstract class BaseClickListener : View.OnClickListener {

    abstract fun onViewClick(v: View)

    override fun onClick(v: View) {
        onViewClick(v)
    }
}
