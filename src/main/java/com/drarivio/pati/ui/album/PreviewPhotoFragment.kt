/*
 * Shows a swipeable full-screen preview of album items. It reads the items and a start position
 * from navigation arguments, loads them into a PreviewPagerAdapter and jumps straight to that
 * page. When the page changes, the page just left is told it is hidden. The companion's start
 * helper instead opens PreviewPhotoActivity with the URLs wrapped as Items. Both click callbacks
 * lead to onBackPressed.
 */
package com.drarivio.pati.ui.album

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.drarivio.pati.model.album.Item
import com.drarivio.pati.model.album.SelectedItemCollection
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.R
import kotlinx.android.synthetic.main.activity_preview.*
import org.jetbrains.anko.intentFor

/**
 * 使用方法
 * PreviewPhotoFragment.start(requireContext(), imgUrls, 0)
 */
class PreviewPhotoFragment :
    BaseFragment(),
    ViewPager.OnPageChangeListener,
    OnFragmentInteractionListener, View.OnClickListener {

    companion object {
        /**
         * Only read through getBundleKey; nothing in this class reassigns it.
         */
        private var bundleKey: String = "extra_default_bundle"

        fun getBundleKey(): String {
            return bundleKey
        }

        /**
         * Each URL becomes one Item in the same order, so position indexes the same sequence:
         * three URLs with position 2 open on the third.
         */
        fun start(context: Context, imgUrls: List<String>, position: Int) {
            val intent = context.intentFor<PreviewPhotoActivity>()
            val list = ArrayList<Item?>()
            for (i in imgUrls.indices) {
                list.add(Item(imgUrls[i]))
            }
            // The selection list and "pos" go in as the top-level extras that the activity reads.
            intent.putExtras(
                bundleOf().apply {
                    putParcelableArrayList(SelectedItemCollection.STATE_SELECTION, list)
                    putInt("pos", position)
                }
            )
            context.startActivity(intent)
        }
    }

    private val args: PreviewPhotoFragmentArgs by navArgs()

    private lateinit var mPager: ViewPager
    private lateinit var mAdapter: PreviewPagerAdapter
    /**
     * Holds the last selected page so onPageSelected can find the fragment being left; starts at
     * 0, the pager's first page.
     */
    private var mPreviousPos = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.drarivio.pati.R.layout.activity_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(args.viewId)
        // Null items give an empty list, so the adapter gets no pages instead of failing.
        val selectedImgUrls = args.items?.toList() ?: listOf()
        val pos = args.pos
        mPager = pager
        iconBack.setOnClickListener(this)
        mPager.setOnPageChangeListener(this)
        mAdapter = PreviewPagerAdapter(childFragmentManager, null)
        mPager.adapter = mAdapter
        mAdapter.addItems(selectedImgUrls)
        // false switches pages without a scroll animation.
        mPager.setCurrentItem(pos, false)
        // Items are added after the adapter is attached, so the pager must be told its contents
        // changed.
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        val adapter = mPager.adapter as PreviewPagerAdapter
        // Moving from page 1 to page 2 hides page 1's fragment and passes item 2 to updateSize;
        // reselecting the same page only stores the position.
        if (mPreviousPos != -1 && mPreviousPos != position) {
            // The cast requires every page to be a PreviewItemFragment.
            val photo = adapter.instantiateItem(mPager, mPreviousPos) as PreviewItemFragment
            photo.onPageHidden()
            // Throws if the adapter has no item at this position.
            val item = adapter.getItemAt(position)!!
            updateSize(item)
        }
        mPreviousPos = position
    }

    fun updateSize(item: Item) {
    }

    override fun onPageScrollStateChanged(state: Int) {}
    /**
     * Callback from OnFragmentInteractionListener; it acts like the back icon.
     */
    override fun onClick() {
        onBackPressed()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.iconBack -> {
                onBackPressed()
            }
        }
    }
}
