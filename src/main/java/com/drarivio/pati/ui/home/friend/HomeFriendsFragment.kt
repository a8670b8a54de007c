/*
 * Builds a two-page friends pager when lazyInit runs and keeps it in sync with the activity-scoped
 * HomeViewModel. Selected pages are reported through setMessageTab, and the pager follows values
 * from mMessageTabPosition. Back presses are handed to the parent HomeFragment.
 */
package com.drarivio.pati.ui.home.friend

import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.drarivio.pati.base.BaseLazyFragment
import com.drarivio.pati.databinding.HomeFragmentFriendsLayoutBinding
import com.drarivio.pati.ui.home.HomeFragment
import com.drarivio.pati.viewmodel.HomeViewModel
import logging.core.Logger

class HomeFriendsFragment : BaseLazyFragment<HomeFragmentFriendsLayoutBinding>(), View.OnClickListener,
    ViewPager.OnPageChangeListener {
    lateinit var rootView: View

    private val viewModel: HomeViewModel by activityViewModels()

    override fun onClick(v: View?) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun trackPageView() {
        // Only assigns the inherited pageName; nothing else is tracked here.
        pageName = "messageTabPage"
    }

    override fun onBackPressed() {
        // The nullable cast gives null when there is no parent, so the call is skipped; a parent
        // of another type would throw ClassCastException.
        val parentFrag = parentFragment as HomeFragment?
        parentFrag?.onBackPressed()
    }

    override fun lazyInit() {
        Logger.tag("lazy").debug("HomeFriendsFragment：lazyInit")
        //adapter 处理切换界面逻辑
        val friendsFragmentPagerAdapter = HomeFriendsFragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        binding.friendViewPager?.adapter = friendsFragmentPagerAdapter
        binding.friendViewPager?.addOnPageChangeListener(this)
        // ViewPager does not report the first page when an adapter is set, so tab 0 is pushed by
        // hand.
        onPageSelected(0)

        viewModel.apply {
            mMessageTabPosition.observe(this@HomeFriendsFragment){
                // Moves the pager with a smooth scroll, which in turn reports the page back
                // through onPageSelected.
                binding.friendViewPager.setCurrentItem(it, true)
            }
        }
    }
    override fun onPageSelected(position: Int){
        viewModel.setMessageTab(position)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun lazyLoad() {
    }

    companion object{
        private const val TAG = "HomeFriendsFragment"
    }
}
