/*
 * Previews one item and edits its picked state before returning to the caller. The selection comes
 * from the saved state on recreation, otherwise from the bundle the caller passed, and it is saved
 * back in onSaveInstanceState. The check box follows the same rules as AlbumMediaAdapter.toggle:
 * single selection replaces the pick, and multiple selection stops at maxSelectable. Apply, the
 * back icon and the back key all end with RESULT_OK and the whole selection; only
 * EXTRA_RESULT_APPLY tells a confirm from a cancel.
 */
package com.drarivio.pati.ui.album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.base.ui.album.SelectionSpec
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseActivity
import com.drarivio.pati.model.album.Item
import com.drarivio.pati.model.album.SelectedItemCollection

/**
 * Shows one picked-from-album item large (a zoomable image or a playing video), lets the user pick
 * or unpick it, and hands the selection back to MatisseActivity: "extra_result_apply" when the
 * user confirms, else only the edited selection.
 */
class AlbumPreviewActivity : BaseActivity(), OnFragmentInteractionListener {

    private lateinit var selectedCollection: SelectedItemCollection
    private var originalEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album_preview)

        selectedCollection = SelectedItemCollection(this)
        // Saved state wins over the intent's bundle, so picks made here survive rotation.
        selectedCollection.onCreate(savedInstanceState ?: intent.getBundleExtra(EXTRA_DEFAULT_BUNDLE))
        // Passed through unchanged, so the caller gets back the flag it sent.
        originalEnabled = intent.getBooleanExtra(MatisseActivity.EXTRA_RESULT_ORIGINAL_ENABLE, false)
        val item: Item? = intent.getParcelableExtra(EXTRA_ITEM)

        val pager = findViewById<ViewPager>(R.id.pager)
        // Holds at most one page: the item from the intent, or none when that extra is missing.
        val adapter = PreviewPagerAdapter(supportFragmentManager, null)
        item?.let { adapter.addItems(listOf(it)) }
        pager.adapter = adapter

        val check = findViewById<CheckBox>(R.id.previewCheck)
        // Starts unchecked when no item came with the intent; taps then change nothing.
        check.isChecked = item != null && selectedCollection.isSelected(item)
        check.setOnClickListener {
            if (item == null) return@setOnClickListener
            if (selectedCollection.isSelected(item)) {
                selectedCollection.remove(item)
            } else {
                val spec = SelectionSpec.getInstance()
                if (spec.isSingleSelection) {
                    selectedCollection.asList().forEach { selectedCollection.remove(it) }
                } else if (selectedCollection.count() >= spec.maxSelectable) {
                    // The tap has already ticked the box, so the tick is undone when the limit is
                    // reached.
                    check.isChecked = false
                    return@setOnClickListener
                }
                selectedCollection.add(item)
            }
            // Set from the collection rather than from the tap, so the box mirrors the selection.
            check.isChecked = selectedCollection.isSelected(item)
        }

        findViewById<TextView>(R.id.previewApply).setOnClickListener {
            // Confirming with nothing picked sends the previewed item.
            if (selectedCollection.count() == 0 && item != null) selectedCollection.add(item)
            finishWithResult(true)
        }
        findViewById<ImageView>(R.id.iconBack).setOnClickListener { finishWithResult(false) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedCollection.onSaveInstanceState(outState)
    }

    /**
     * Back is turned into a result so that the caller still receives the edits made here.
     */
    override fun onBackPressed() {
        finishWithResult(false)
    }

    /** A tap on the previewed image: nothing to do here. */
    override fun onClick() {
    }

    /**
     * The result code is RESULT_OK even without apply, so the caller must read EXTRA_RESULT_APPLY
     * to tell the two exits apart.
     */
    private fun finishWithResult(apply: Boolean) {
        val data = Intent()
            .putExtra(EXTRA_RESULT_BUNDLE, selectedCollection.dataWithBundle)
            .putExtra(EXTRA_RESULT_APPLY, apply)
            .putExtra(MatisseActivity.EXTRA_RESULT_ORIGINAL_ENABLE, originalEnabled)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        const val EXTRA_ITEM = "extra_item"
        const val EXTRA_DEFAULT_BUNDLE = "extra_default_bundle"
        const val EXTRA_RESULT_BUNDLE = "extra_result_bundle"
        const val EXTRA_RESULT_APPLY = "extra_result_apply"
    }
}
