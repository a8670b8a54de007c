/*
 * containerView returns itemView, the view given to the constructor, on each read.
 */
package app.common.core.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView row holder over a plain view; containerView is that view. */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val containerView: View get() = itemView
}
