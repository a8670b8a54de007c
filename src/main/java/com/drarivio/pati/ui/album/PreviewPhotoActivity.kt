/*
 * Shows a swipeable full-screen preview of image or video items and, in the AR mode, lets the user
 * delete or share the page on screen. The companion turns URL strings into Items and passes them
 * as intent extras with a start index and the mode flag, and onCreate loads them into a
 * PreviewPagerAdapter. onPageSelected keeps currentPosition in step with the pager, and onClick
 * uses that index to pick the Item for the delete dialog or the share chooser.
 */
package com.drarivio.pati.ui.album

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseActivity
import com.drarivio.pati.model.album.Item
import shared.kit.base.media.share.provider.ShareUriHelper
import com.drarivio.pati.ui.record.util.FileUtils
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.dialog.AlertDialogBuilder
import java.io.File

class PreviewPhotoActivity : BaseActivity(), ViewPager.OnPageChangeListener, OnFragmentInteractionListener, View.OnClickListener  {

    private lateinit var pager: ViewPager
    private lateinit var adapter: PreviewPagerAdapter

    /**
     * Index last reported by onPageSelected. It starts at 0 to match the pager's first page and
     * decides which Item the delete and share buttons act on.
     */
    private var currentPosition: Int = 0

    private lateinit var deleteIcon: ImageView
    private lateinit var shareIcon: ImageView
    private lateinit var backIcon: ImageView

    companion object {
         val bundleKey = "extra_default_bundle"

        fun startPreview(context: Context, imgUrls: List<String>, pos: Int) {
            launch(context, imgUrls, pos, false)
        }

        fun start(context: Context, imgUrls: List<String>, pos: Int) = startPreview(context, imgUrls, pos)

        /**
         * Each entry of imgUrls becomes one Item, stored under the selection-state key so that
         * onCreate can read it back under the same key along with pos and fromAR.
         */
        fun launch(context: Context, imgUrls: List<String>, pos: Int, fromAR: Boolean) {
            val items = ArrayList<Item>()
            imgUrls.forEach {
                items.add(Item(it))
            }

            context.startActivity(Intent(context, PreviewPhotoActivity::class.java).putExtras(bundleOf(
                    com.drarivio.pati.model.album.SelectedItemCollection.STATE_SELECTION to items, "pos" to pos,
                    "fromAR" to fromAR
            )))
        }

        fun startPreviewFromAR(context: Context, imgUrls: List<String>, pos: Int) {
            launch(context, imgUrls, pos, true)
        }
    }

    /**
     * Videos are deleted through their content Uri and images through their imgUrl parsed as a
     * Uri. The message joins a generic delete prompt with a video or image suffix.
     */
    private fun showDeleteDialog(item: Item) {
        val deleteMsg: String
        val uri: Uri?
        if (item.isVideo) {
            deleteMsg = resources.getString(R.string.message_delete_file) + resources.getString(R.string.message_video)
            uri = item.contentUri
        } else {
            deleteMsg = resources.getString(R.string.message_delete_file) + resources.getString(R.string.message_image)
            uri = Uri.parse(item.imgUrl)
        }
        AlertDialogBuilder(this)
                .setMessage(deleteMsg)
                .setPositiveButton(
                        resources.getString(R.string.message_confirm_delete),
                        DialogInterface.OnClickListener { dialog, which -> onDeleteConfirmed(uri, dialog, which) })
                .setNegativeButton(
                        resources.getString(R.string.message_cancel_delete),
                        DialogInterface.OnClickListener { dialog, which -> onDeleteCancelled(dialog, which) }
                )
                .show()
    }

    /**
     * A null uri or a failed deleteFile leaves the pages unchanged. On success, if this was the
     * only page the activity is finished, yet the page at pager.currentItem is still removed, so
     * the adapter is empty as the screen closes.
     */
    private fun onDeleteConfirmed(uri: Uri?, dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()

        uri?.let {
            if (FileUtils.deleteFile(this, it)) {
                ToastUtils.show(resources.getString(R.string.message_delete_success))
                val adapter = pager.adapter as PreviewPagerAdapter
                if (adapter.count == 1) {
                    finish()
                }
                adapter.removeItem(pager.currentItem)
            } else ToastUtils.show(resources.getString(R.string.message_delete_failed))
        }
    }

    private fun onDeleteCancelled(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }

    /**
     * Builds an ACTION_SEND intent carrying the item as EXTRA_STREAM and opens a chooser. Nothing
     * is sent when a video has no contentUri or an image has no imgUrl.
     */
    private fun shareItem(item: Item) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        if (item.isVideo) {
            item.contentUri?.let {
                var shareUri: Uri? = it
                // From Android N on, a video Uri that has a path is rewrapped by ShareUriHelper
                // from that file. If that gives null, the original content Uri is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (it.path != null) {
                        shareUri = ShareUriHelper.getFileUri(this, File(it.path!!))
                    }
                    if (shareUri == null) {
                        shareUri = it
                    }
                }
                shareIntent.type = "video/*"
                if (shareUri != null) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
                }
                startActivity(Intent.createChooser(shareIntent, "分享"))
            }
        } else {
        item.imgUrl?.let {
            var shareUri = Uri.parse(it)
            // Images follow the same rule: ShareUriHelper's result wins, and otherwise the plainly
            // parsed imgUrl is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shareUri = ShareUriHelper.getShareUri(this, Uri.parse(it)) ?: Uri.parse(it)
                    }
                    shareIntent.type = "image/*"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
                    startActivity(Intent.createChooser(shareIntent, "分享"))
                }
        }
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    /**
     * Called through OnFragmentInteractionListener and closes the preview.
     */
    override fun onClick() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_preview)

        val selected = intent.getParcelableArrayListExtra<Item>(com.drarivio.pati.model.album.SelectedItemCollection.STATE_SELECTION)
        val pos = intent.getIntExtra("pos", 0)

        // The delete and share views are looked up, shown and given this activity as click
        // listener only in the AR mode. Otherwise those lateinit fields stay unset.
        if (intent.getBooleanExtra("fromAR", false)) {
            deleteIcon = findViewById(R.id.icon_delete)
            shareIcon = findViewById(R.id.icon_share)
            deleteIcon.visibility = View.VISIBLE
            shareIcon.visibility = View.VISIBLE
            shareIcon.setOnClickListener(this)
            deleteIcon.setOnClickListener(this)
        }


        pager = findViewById<ViewPager>(R.id.pager)
        backIcon = findViewById(R.id.iconBack)
        backIcon.setOnClickListener(this)
        pager.addOnPageChangeListener(this)
        adapter = PreviewPagerAdapter(supportFragmentManager, null)
        pager.adapter = adapter

        // With no selection extra the pager stays empty. Otherwise the items are added, the pager
        // jumps to pos without animation, and the adapter is notified so the pager picks up the
        // new count.
        selected?.run {
            adapter.addItems(this)

            pager.setCurrentItem(pos, false)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The old fragment is told it is hidden only when the page really changes and the old index
     * still exists. Example: moving from 0 to 2 with three items hides page 0 and passes item 2 to
     * onCurrentItemChanged. After the last of three pages is deleted and page 1 is reported,
     * currentPosition 2 is not below the count of 2, so nothing is hidden.
     */
    override fun onPageSelected(position: Int) {
        val adapter = pager.adapter as PreviewPagerAdapter
        if (currentPosition != -1 && currentPosition != position && currentPosition < adapter.count) {
            (adapter.instantiateItem(pager, currentPosition) as PreviewItemFragment).onPageHidden()
            adapter.getItemAt(position)?.run {
                onCurrentItemChanged(this)
            }
        }

        currentPosition = position
    }

    /**
     * A hook with an empty body that receives the newly selected Item.
     */
    open fun onCurrentItemChanged(item: Item) {
    }

    /**
     * The Item acted on comes from currentPosition. If no Item exists there, delete and share do
     * nothing.
     */
    override fun onClick(v: View) {
        val adapter = pager.adapter as PreviewPagerAdapter
        val item = adapter.getItemAt(currentPosition)
        when(v.id) {
            R.id.iconBack -> finish()
            R.id.icon_delete -> item?.run { showDeleteDialog(this) }
            R.id.icon_share -> item?.run { shareItem(this) }
        }
    }
}
