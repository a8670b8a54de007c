/*
 * Joins a ListPopupWindow of albums, backed by a CursorAdapter, to a title TextView whose click
 * opens or closes it. A tap on a row and a call to selectAlbum both go through onItemSelected,
 * which closes the popup and writes the chosen album's name into the title. setAdapter and
 * setSelectedTitle must both have run before a pick can change the title.
 */
package app.core.base.ui.album.widget

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.CursorAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import com.drarivio.pati.model.album.Album

/**
 * The picker's album chooser: a title that opens a drop-down list of the albums under an anchor
 * view. Picking an album shows its name in the title and tells the listener.
 */
class AlbumSpinner(context: Context) {

    private val popup = ListPopupWindow(context, null, android.R.attr.listPopupWindowStyle)
    private var adapter: CursorAdapter? = null
    private var selectedTitle: TextView? = null
    private var onItemSelectedListener: AdapterView.OnItemSelectedListener? = null

    init {
        // A modal popup takes the touch input while it is open, so a tap outside it closes the
        // popup instead of reaching the screen below.
        popup.isModal = true
        popup.setOnItemClickListener { parent, view, position, id ->
            onItemSelected(parent.context, position)
            // The title is already updated when the listener runs.
            onItemSelectedListener?.onItemSelected(parent, view, position, id)
        }
    }

    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener) {
        onItemSelectedListener = listener
    }

    /** The drop-down opens under this view. */
    fun setDivider(view: View) {
        popup.anchorView = view
    }

    fun setAdapter(adapter: CursorAdapter?) {
        popup.setAdapter(adapter)
        this.adapter = adapter
    }

    fun setSelectedTitle(textView: TextView) {
        selectedTitle = textView
        textView.setOnClickListener {
            if (popup.isShowing) popup.dismiss() else popup.show()
        }
    }

    /** Marks the album at position as chosen, without telling the listener. */
    fun selectAlbum(context: Context, position: Int) {
        popup.setSelection(position)
        onItemSelected(context, position)
    }

    private fun onItemSelected(context: Context, position: Int) {
        popup.dismiss()
        // With no adapter or cursor the popup has still closed, but the title keeps its old text.
        val cursor = adapter?.cursor ?: return
        // The cursor is moved to position before Album.valueOf reads it; a null album leaves the
        // title with null text.
        cursor.moveToPosition(position)
        selectedTitle?.text = Album.valueOf(cursor)?.displayName
    }
}
