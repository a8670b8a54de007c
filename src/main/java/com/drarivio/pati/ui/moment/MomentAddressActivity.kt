/*
 * Lets the user pick an address from a paged, pull-to-refresh list of points of interest and hands
 * the chosen one back to the calling fragment. start packs the current PoiItem and an optional
 * AMapLocation into the intent. onCreate reads them back, gives them to MomentAddressViewModel
 * when both are present, feeds its LiveData into the adapter and loads the first page. Scrolling
 * to the end and swipe-refresh both request pages through loadData, and a click returns the picked
 * PoiItemBean under "data" with RESULT_OK.
 */
package com.drarivio.pati.ui.moment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.drarivio.pati.base.BaseActivity
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.utils.location.PoiItemBean
import com.drarivio.pati.R
import kotlinx.android.synthetic.main.activity_moment_address.*
import org.jetbrains.anko.intentFor

class MomentAddressActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseAdapter.Listener,
        View.OnClickListener {

    private var poiItem: PoiItem? = null
    private var aMapLocation: AMapLocation? = null

    private lateinit var adapter: MomentAddressAdapter
    private lateinit var momentAddressViewModel: MomentAddressViewModel

    companion object {
        /**
         * The result goes to the fragment's onActivityResult under requestCode. If the fragment
         * has no context, nothing starts.
         */
        fun start(fragment: Fragment, poiItem: PoiItem, aMapLocation: AMapLocation?, requestCode: Int) {
            val intent = fragment.context?.intentFor<MomentAddressActivity>()
            intent?.putExtra("poiItem", poiItem)
            // The location extra is written only when non-null, so onCreate reads null for it when
            // the caller had no fix.
            aMapLocation?.let {
                intent?.putExtra("aMapLocation", aMapLocation)
            }

            return fragment.startActivityForResult(intent ?: return, requestCode)
        }
    }

    /**
     * Set true on create and on refresh, and cleared by the first view holder attached to the
     * window; nothing else in this class reads it.
     */
    var refreshedPlay = true
    /**
     * pageNum starts at 1 and changes only in onRefresh and the scroll listener, so the first
     * end-of-list scroll after creation requests page 2.
     */
    var pageNum = 1

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.toolbarBack -> finish()
            else ->{}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_moment_address)

        val toolbar = this.findViewById<ConstraintLayout>(R.id.toolbar)

        // The cast requires the toolbar's parent to be a ConstraintLayout; the top margin pushes
        // the toolbar below the status bar.
        val params = toolbar.layoutParams as ConstraintLayout.LayoutParams
        params.run {
            topMargin = ScreenUtils.getStatusBarHeight()
        }

        poiItem = intent.getParcelableExtra<PoiItem?>("poiItem")
        aMapLocation = intent.getParcelableExtra<AMapLocation?>("aMapLocation")

        this.findViewById<TextView>(R.id.selected_title).text = getString(R.string.moment_select_address)
        this.findViewById<TextView>(R.id.toolbarSend).visibility = View.GONE

        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager

        adapter = MomentAddressAdapter()
        recyclerView.adapter = adapter
        adapter.setListener(this)

        // Loads the next page once the list has been scrolled to its end
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This fires on every idle state while the last row is visible, e.g. with 20 items
                // and last visible position 19, so each settle at the end advances pageNum again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.itemCount) {
                    pageNum++
                    momentAddressViewModel.loadData(pageNum)
                }
            }
        })

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)

        // The scroll listener above reads this lateinit only when a scroll happens, which is after
        // this assignment.
        momentAddressViewModel = ViewModelProviders.of(this).get(MomentAddressViewModel::class.java)

        // Both the POI and the location must be present; otherwise the ViewModel gets no current
        // location.
        poiItem?.let { item ->
            aMapLocation?.let { location ->
                momentAddressViewModel.setCurrentLocation(item, location)
            }
        }

        momentAddressViewModel.momentAddressLiveData.observe(this, Observer {
            // Every emission stops the spinner, including those caused by end-of-list loads.
            swipeRefreshLayout.isRefreshing = false
            adapter.submitList(it)
        })

        this.findViewById<ImageView>(R.id.toolbarBack).setOnClickListener(this)

        refreshedPlay = true

        swipeRefreshLayout.isRefreshing = true
        momentAddressViewModel.loadData(0)
    }

    override fun onRefresh() {
        // Pull-to-refresh restarts paging at page 1 and re-arms refreshedPlay.
        refreshedPlay = true
        pageNum = 1
        momentAddressViewModel.loadData(pageNum)
    }

    override fun onViewAttachedToWindow(viewHolder: BaseAdapter.ViewHolder<*>) {
        if (refreshedPlay) {
            refreshedPlay = false
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: BaseAdapter.ViewHolder<*>) {
    }

    // Moves the selection from the previously selected item to the clicked one and returns it
    override fun onViewClick(position: Int, view: View) {
        // Negative positions, such as a holder that no longer has an adapter position, are
        // ignored.
        if (position < 0) {
            return
        }

        // Finds the first item marked selected so its flag can be cleared before the new one is
        // set.
        var unselectedIndex = -1
        for (i in momentAddressViewModel.momentAddressListData.indices) {
            val model = (momentAddressViewModel.momentAddressListData[i] as PoiItemBean)
            if (model.isSelected) {
                unselectedIndex = i
                break
            }
        }
        val model = momentAddressViewModel.momentAddressListData[unselectedIndex] as PoiItemBean
        // The item is replaced with a new PoiItemBean carrying the same fields and isSelected
        // false instead of being changed in place.
        momentAddressViewModel.updateItem(unselectedIndex, PoiItemBean(model.poiId, model.latLonPoint, model.title, model.snippet, false))

        val selectedModel = momentAddressViewModel.momentAddressListData[position] as PoiItemBean
        momentAddressViewModel.updateItem(position, PoiItemBean(selectedModel.poiId, selectedModel.latLonPoint, selectedModel.title, selectedModel.snippet, true))

        // The caller's onActivityResult receives the bean read from the clicked position under the
        // "data" key.
        val intent = Intent()
        intent.putExtra("data", selectedModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onItemClick(position: Int) {
    }
}
