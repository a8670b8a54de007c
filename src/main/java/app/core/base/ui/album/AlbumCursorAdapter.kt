package app.core.base.ui.album

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.TextView
import com.drarivio.pati.model.album.Album

/** The album list of the picker's drop-down: each row shows the album's name and its count. */
class AlbumCursorAdapter(context: Context, cursor: Cursor?, autoRequery: Boolean) :
    CursorAdapter(context, cursor, autoRequery) {

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val album = Album.valueOf(cursor) ?: return
        (view as TextView).text = "${album.displayName} (${album.count})"
    }
}
