/*
 * Shows one album's items in a grid and loads them off the main thread. The host activity must
 * implement SelectionProvider, or attaching throws; AlbumMediaAdapter's listener interfaces are
 * optional and are wired only when the host implements them. onViewCreated builds the adapter,
 * sets the grid's columns from the spec and starts loadMedia, which queries MediaStore on the
 * single worker and posts the list back to the adapter on the main thread. The album arrives
 * through the arguments that newInstance sets.
 */
package com.drarivio.pati.ui.album

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.ui.album.SelectionSpec
import com.drarivio.pati.model.album.Album
import com.drarivio.pati.model.album.Item
import com.drarivio.pati.model.album.SelectedItemCollection
import java.io.File
import java.util.concurrent.Executors

/**
 * The media of one album as a grid. The host activity supplies the selection (SelectionProvider)
 * and hears about picks, taps and the camera cell through AlbumMediaAdapter's listeners.
 */
class MediaSelectionFragment : Fragment() {

    interface SelectionProvider {
        fun provideSelectedItemCollection(): SelectedItemCollection
    }

    private var selectionProvider: SelectionProvider? = null
    private var adapter: AlbumMediaAdapter? = null
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time rather than later, when the grid first needs the selection.
        selectionProvider = context as? SelectionProvider
            ?: throw IllegalStateException("$context must implement SelectionProvider")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an album argument or a provider, the grid is left empty and nothing is loaded.
        val album: Album = requireArguments().getParcelable(EXTRA_ALBUM) ?: return
        val selected = selectionProvider?.provideSelectedItemCollection() ?: return
        val host = activity
        val mediaAdapter = AlbumMediaAdapter(album, selected).apply {
            // Each listener is null when the host lacks that interface, so the matching taps do
            // nothing.
            checkStateListener = host as? AlbumMediaAdapter.CheckStateListener
            onMediaClickListener = host as? AlbumMediaAdapter.OnMediaClickListener
            onPhotoCapture = host as? AlbumMediaAdapter.OnPhotoCapture
        }
        adapter = mediaAdapter
        (view as RecyclerView).apply {
            layoutManager = GridLayoutManager(context, SelectionSpec.getInstance().spanCount)
            adapter = mediaAdapter
        }
        loadMedia(album)
    }

    /** Redraws the grid, e.g. after the selection was changed elsewhere. */
    fun refreshMediaGrid() {
        // Cells read the selection state again on bind, so a redraw is enough and the items are
        // not queried again.
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Interrupts the worker and discards any queued load.
        executor.shutdownNow()
    }

    override fun onDetach() {
        super.onDetach()
        selectionProvider = null
    }

    private fun loadMedia(album: Album) {
        // The application context is used so that the worker holds no reference to the fragment's
        // activity.
        val appContext = requireContext().applicationContext
        val spec = SelectionSpec.getInstance()
        executor.execute {
            val items = queryMedia(appContext, album, spec)
            // adapter is read on the main thread when the result arrives, not when the load
            // starts.
            mainHandler.post { adapter?.setItems(items) }
        }
    }

    private fun queryMedia(context: Context, album: Album, spec: SelectionSpec): List<Item> {
        val items = ArrayList<Item>()
        // Uses the same media filter as the album list, so a folder's count matches its grid; a
        // folder album also narrows the query to its bucket id.
        var selection = AlbumCollection.mediaSelection(spec)
        var args: Array<String>? = null
        if (!album.isAll) {
            selection += " AND ${MediaStore.MediaColumns.BUCKET_ID}=?"
            // The bucket id goes in as a bind argument, not as text in the selection string.
            args = arrayOf(album.id)
        }
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.MediaColumns.DATA
        )
        try {
            context.contentResolver.query(
                MediaStore.Files.getContentUri("external"), projection, selection, args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
            )?.use { c ->
                while (c.moveToNext()) {
                    // Columns are read by position, so they must stay in the projection's order:
                    // id, MIME type, size, duration, data path.
                    val id = c.getLong(0)
                    val mimeType = c.getString(1)
                    // A missing MIME type makes the item count as an image.
                    val isVideo = mimeType?.startsWith("video/") == true
                    val base = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    // The file itself where the store names it: the preview plays and the upload reads it by path.
                    val uri = c.getString(4)?.let { Uri.fromFile(File(it)) } ?: ContentUris.withAppendedId(base, id)
                    items.add(Item(id, mimeType, c.getLong(2), c.getLong(3), uri))
                }
            }
        } catch (e: SecurityException) {
            // Without the storage permission the grid stays empty.
        }
        return items
    }

    companion object {
        const val EXTRA_ALBUM = "extra_album"

        fun newInstance(album: Album): MediaSelectionFragment = MediaSelectionFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_ALBUM, album) }
        }
    }
}
