/*
 * Applies the et_cursor drawable through setTextCursorDrawable, which exists only from Android Q
 * (API 29); on older versions, with a null context or with a view that isn't a TextView, nothing
 * changes.
 */
package common.widget.edit.cursor

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView
import com.drarivio.pati.R

/** Gives an input field the app's own cursor (drawable/et_cursor). */
object CursorUtils {
    fun setCursorDrawable(context: Context?, view: View?) {
        if (context == null || view !is TextView) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setTextCursorDrawable(R.drawable.et_cursor)
        }
    }
}
