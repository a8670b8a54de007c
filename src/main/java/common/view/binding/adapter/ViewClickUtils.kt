/*
 * Sets a view's click listener, or clears it when given null; @JvmStatic exposes it to Java as a
 * plain static method.
 */
package common.view.binding.adapter

import android.view.View

/**
 * Click binding used by the generated binding classes: hands the view its click listener.
 */
object ViewClickUtils {

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }
}
