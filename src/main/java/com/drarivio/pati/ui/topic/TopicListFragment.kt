/*
 * Shows one of two TopicHotListFragment children, built with types 1 and 2, in R.id.content and
 * switches between them with two radio buttons. Both children share one listener and are tagged
 * "topicList1" and "topicList2", so after recreation they are found again by tag rather than added
 * a second time. The ViewModel's tabType picks which child is shown first. onResume asks the
 * ViewModel to load topics only when its list is null or empty.
 */
package com.drarivio.pati.ui.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.ui.LoadState
import com.drarivio.pati.common.util.ScreenUtils

class TopicListFragment : BaseFragment(), View.OnClickListener {

    lateinit var ft: FragmentTransaction
    lateinit var topicListViewModel: TopicListViewModel
    var fragmentLists: ArrayList<Fragment>? = null
    /**
     * Built once per fragment instance and handed to both children, so both report back through
     * the same TopicListListener.
     */
    var listener: TopicHotListFragment.viewListener = TopicListListener(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_topic_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sourceId = view.findViewById<View>(args.sourceId)

        topicListViewModel = ViewModelProviders.of(this).get(TopicListViewModel::class.java)
        // Reset each time the view is created, before any loading starts in onResume.
        topicListViewModel.loadState = LoadState.NOT_SET

        // The top margin equals the status bar height, which keeps the toolbar from sitting under
        // the status bar.
        val toolbar = requireView().findViewById<LinearLayout>(R.id.toolBar)
        (toolbar.layoutParams as LinearLayout.LayoutParams).topMargin = ScreenUtils.getStatusBarHeight()


        requireView().findViewById<RadioButton>(R.id.topicTitleNew).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.topicTitleHot).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.toolbarBack).setOnClickListener(this)

        // After recreation the child manager already holds the pair; reuse it by tag and hand it
        // its type and listener again.
        if (fragmentLists == null) {
            val restoredFirst = childFragmentManager.findFragmentByTag("topicList1") as TopicHotListFragment?
            val restoredSecond = childFragmentManager.findFragmentByTag("topicList2") as TopicHotListFragment?
            if (restoredFirst != null && restoredSecond != null) {
                restoredFirst.listener = listener
                restoredSecond.apply { type = 2; this.listener = this@TopicListFragment.listener }
                fragmentLists = arrayListOf<Fragment>(restoredFirst, restoredSecond)
            }
        }


        // Runs on first creation, or when either tagged child could not be found.
        if (fragmentLists == null) {

            ft = childFragmentManager.beginTransaction()

            fragmentLists = arrayListOf(
                TopicHotListFragment(1, listener),
                TopicHotListFragment(2, listener)
            )

            fragmentLists?.apply {
                ft.add(R.id.content, this[0], "topicList1")
                ft.add(R.id.content, this[1], "topicList2")

                // Only tabType 1 shows the first child; any other value, such as 2 or 0, shows the
                // second.
                if (topicListViewModel.tabType == 1) {
                    ft.hide(this[1]).show(this[0])
                } else {
                    ft.hide(this[0]).show(this[1])
                }
                ft.commit()

            }
        }
    }


    override fun onClick(v: View?) {
        // Matches the clicked view against each button, then hides one child and shows the other
        // in a new transaction. It relies on fragmentLists having been filled in onViewCreated.
        if (v == requireView().findViewById<RadioButton>(R.id.topicTitleNew)) {
            ft = childFragmentManager.beginTransaction()
            ft.hide(fragmentLists!![1]).show(fragmentLists!![0]).commit()
        } else if (v == requireView().findViewById<RadioButton>(R.id.topicTitleHot)) {
            ft = childFragmentManager.beginTransaction()
            ft.hide(fragmentLists!![0]).show(fragmentLists!![1]).commit()
        } else if ((v == requireView().findViewById<ImageView>(R.id.toolbarBack))) {
            onBackPressed()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    override fun onResume() {
        super.onResume()
        // A null value and an empty list both trigger loading, so coming back to a screen that
        // already has topics does not fetch them again.
        topicListViewModel.topicList.value.let {
            if (it.isNullOrEmpty()) {
                topicListViewModel.loadTopicList()
            }
        }
    }

    /**
     * Read lazily from the navigation arguments the first time it is accessed.
     */
    val args: TopicListFragmentArgs by navArgs()

}
