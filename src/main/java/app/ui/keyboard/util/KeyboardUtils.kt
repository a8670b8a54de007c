/*
 * Opens and closes the soft keyboard through InputMethodManager.
 */
package app.ui.keyboard.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /** Focuses [view] and opens the soft keyboard for it. */
    @JvmStatic
    fun showSoftInput(context: Context?, view: View) {
        view.requestFocus()
        val imm = (context ?: view.context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Posting moves the request to the view's next message-queue turn, after requestFocus has
        // taken effect.
        view.post { imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }
    }

    /** Closes the soft keyboard of [activity]'s focused window. */
    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        // With nothing focused, the decor view's window token still lets the keyboard close; with
        // no window there is nothing to do.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
