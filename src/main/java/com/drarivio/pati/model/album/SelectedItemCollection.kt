/*
 * Holds the picks in a LinkedHashSet, so pick order is kept and an Item equal in every field can't
 * be added twice. add and remove recompute the collection type from what is left, while onCreate
 * and overwrite take the type they are given. The saved Bundle uses the same two keys that
 * onCreate reads, and dataWithBundle builds one through onSaveInstanceState.
 */
package com.drarivio.pati.model.album

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

/**
 * The media picked in the album, in the order they were picked, with the kind of collection they
 * form. It survives recreation through onSaveInstanceState / onCreate.
 */
class SelectedItemCollection(private val context: Context) {

    companion object {
        const val STATE_SELECTION = "state_selection"
        const val STATE_COLLECTION_TYPE = "state_collection_type"

        const val COLLECTION_UNDEFINED = 0x00
        const val COLLECTION_IMAGE = 0x01
        /**
         * Bit flags: IMAGE is 1 and VIDEO is 2, so MIXED, their or, is 3.
         */
        const val COLLECTION_VIDEO = 0x01 shl 1
        const val COLLECTION_MIXED = COLLECTION_IMAGE or COLLECTION_VIDEO
    }

    private val items = LinkedHashSet<Item>()
    private var collectionType = COLLECTION_UNDEFINED

    fun onCreate(bundle: Bundle?) {
        if (bundle == null) return
        // Adds to the current items rather than replacing them; the restored type is taken as
        // saved, not recomputed.
        bundle.getParcelableArrayList<Item>(STATE_SELECTION)?.let { items.addAll(it) }
        collectionType = bundle.getInt(STATE_COLLECTION_TYPE, COLLECTION_UNDEFINED)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList(STATE_SELECTION, ArrayList(items))
        outState.putInt(STATE_COLLECTION_TYPE, collectionType)
    }

    /** The selection and its collection type, in the form onCreate reads back. */
    val dataWithBundle: Bundle
        get() = Bundle().also { onSaveInstanceState(it) }

    /** Replaces the selection, e.g. with the one edited in the preview. */
    fun overwrite(items: List<Item>, collectionType: Int) {
        this.items.clear()
        this.items.addAll(items)
        // An empty list always resets the type to undefined, whatever is passed; a non-empty list
        // keeps the given type unchecked.
        this.collectionType = if (items.isEmpty()) COLLECTION_UNDEFINED else collectionType
    }

    fun add(item: Item): Boolean = items.add(item).also { if (it) refineCollectionType() }

    fun remove(item: Item): Boolean = items.remove(item).also { if (it) refineCollectionType() }

    fun isSelected(item: Item): Boolean = items.contains(item)

    fun asList(): List<Item> = ArrayList(items)

    fun asListOfUri(): List<Uri> = items.mapNotNull { it.contentUri ?: it.imgUrl?.let(Uri::parse) }

    /** The local path of each picked item (its address when it has none). */
    fun asListOfString(): List<String> = items.mapNotNull { pathOf(it) }

    fun count(): Int = items.size

    /**
     * An item that is neither image nor video sets neither flag; an empty set, or one holding only
     * such items, gives undefined.
     */
    private fun refineCollectionType() {
        val hasImage = items.any { it.isImage }
        val hasVideo = items.any { it.isVideo }
        collectionType = when {
            hasImage && hasVideo -> COLLECTION_MIXED
            hasImage -> COLLECTION_IMAGE
            hasVideo -> COLLECTION_VIDEO
            else -> COLLECTION_UNDEFINED
        }
    }

    private fun pathOf(item: Item): String? {
        val uri = item.contentUri ?: return item.imgUrl
        // A file uri yields its path; any other non-content scheme, such as http, yields the whole
        // uri string.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return uri.toString()
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        // Reads the DATA column of the content row; when the query returns null or no row, the
        // item's address, possibly null, is returned instead.
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
            }
        }
        return item.imgUrl
    }
}
