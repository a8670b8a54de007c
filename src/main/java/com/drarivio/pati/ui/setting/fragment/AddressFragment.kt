/*
 * Lets the user pick a province and city for their profile, offering the device's current location
 * as a shortcut. initBinding sets up the list, observes citiesLive and calls loadProvinces. Each
 * load first gets a one-shot AMap location, inserts a synthetic row with level "location" built
 * from it, then fetches the province or city list and passes its rows to AddressViewModel. Tapping
 * the location row, or a city row, writes province and city through the activity-scoped
 * SettingViewModel and navigates back. Tapping a province row loads that province's cities.
 */
package com.drarivio.pati.ui.setting.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.FragmentAddressBinding
import com.drarivio.pati.model.RowsBean
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.common.util.ScreenUtils
import framework.common.core.util.exception.LocationException
import app.common.core.net.api.ApiClient
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AddressFragment : BaseStatsFragment<FragmentAddressBinding>(), BaseAdapter.Listener {
    private val addressViewModel: AddressViewModel by viewModels()
    private val settingViewModel: SettingViewModel by activityViewModels()
    var selectedProvince: RowsBean? = null
    var selectedCity: RowsBean? = null
    private var adapter: AddressAdapter? = null
    var lastLocation: AMapLocation? = null
    /**
     * Asks for a fresh location and adds it as the top row before fetching the cities for adcode.
     * If location fails, the coroutine returns early and no cities are requested.
     */
    private fun loadCities(adcode: String) {
        lifecycleScope.launchWhenCreated {
            val location = requestLocation() ?: return@launchWhenCreated
            val province = RowsBean().apply {
                this.adcode = "001"
                level = "location"
                name = "${location.province} ${location.city}"
            }
            addressViewModel.addCity(province)
            try {
                val result = ApiClient.alipayService.getCityList(adcode)
                // A null response leaves only the location row added above.
                result ?: return@launchWhenCreated
                addressViewModel.loadCities(result.rows)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show(getString(R.string.get_location_fail))
            }
        }
    }

    private fun loadProvinces() {
        lifecycleScope.launchWhenCreated {
            val location = requestLocation() ?: return@launchWhenCreated
            // Kept so that a tap on the location row can save this province and city later;
            // loadCities does not update it.
            lastLocation = location
            val first = RowsBean().apply {
                adcode = "001"
                level = "location"
                name = "${location.province} ${location.city}"
            }
            addressViewModel.addProvince(first)
            try {
                val result = ApiClient.alipayService.getProvinceList()
                result ?: return@launchWhenCreated
                addressViewModel.loadProvinces(result.rows)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show(getString(R.string.get_location_fail))
            }
        }

    }

    /**
     * Configures a single location request that includes the address, then suspends until the
     * listener reports back. Any failure other than cancellation shows a toast and yields null,
     * which both loaders treat as a reason to stop.
     */
    private suspend fun requestLocation(): AMapLocation? {
        val client = AMapLocationClient(context)
        val option = AMapLocationClientOption()
        option.isOnceLocation = true
        option.isNeedAddress = true
        client.setLocationOption(option)
        client.startLocation()
        return try {
            awaitLocationUpdate(client)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.show(getString(R.string.please_open_location_service))
            null
        } finally {
            client.stopLocation()
        }
    }

    /**
     * Suspends the caller until LocationResultListener resumes the continuation with a location or
     * an exception.
     */
    private suspend fun awaitLocationUpdate(client: AMapLocationClient): AMapLocation {
        return suspendCancellableCoroutine { cont ->
            client.setLocationListener(LocationResultListener(cont, client))
        }
    }

    private class LocationResultListener(
        private val cont: CancellableContinuation<AMapLocation>,
        private val client: AMapLocationClient
    ) : AMapLocationListener {
        /**
         * An error code of 0 resumes with the location. Any other code becomes a LocationException
         * carrying that code and its info, which requestLocation turns into a toast and null.
         */
        override fun onLocationChanged(aMapLocation: AMapLocation) {
            if (aMapLocation.errorCode == 0) {
                cont.resume(aMapLocation)
            } else {
                cont.resumeWithException(
                    LocationException(
                        aMapLocation.errorCode,
                        aMapLocation.errorInfo
                    )
                )

            }
            // The listener removes itself after its first callback, so the continuation is resumed
            // only once.
            client.unRegisterLocationListener(this)
        }
    }

    override fun FragmentAddressBinding.initBinding(savedInstanceState: Bundle?) {
        val params = toolbar.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the toolbar down by the status bar height so it is not drawn under the status
        // bar.
        params.topMargin = ScreenUtils.getStatusBarHeight()
        selectedTitle.text = resources.getString(R.string.setting)
        rv.layoutManager = LinearLayoutManager(context)
        adapter = AddressAdapter()
        rv.adapter = adapter
        adapter?.setListener(this@AddressFragment)
        // The observer is bound to the view lifecycle, so it stops delivering when the view is
        // destroyed.
        addressViewModel.citiesLive.observe(viewLifecycleOwner, Observer {
            submitListToAdapter(it)
        })
        loadProvinces()
        toolbarBack.setOnClickListener { handleBackClick(it) }
    }

    private fun submitListToAdapter(it: List<RowsBean>?) {
        // Null emissions are ignored and keep the current list.
        it?.let { adapter?.submitList(it) }
    }

    private fun handleBackClick(view: View) {
        navigateBack()
    }

    override fun onFragmentCleanup() {
    }

    override fun onItemClick(position: Int) {
    }

    override fun onViewClick(position: Int, view: View) {
        // Negative positions, such as a holder that no longer has an adapter position, are
        // ignored.
        if (position < 0) return
        if (view.id == R.id.locationItem) {
            // If no location was stored by loadProvinces, the tap does nothing.
            lastLocation?.let {
                settingViewModel.updateUser(
                    province = it.province,
                    city = it.city
                )
                navigateBack()
            }
        } else {
            // The position indexes the list the adapter is currently showing, so it must match
            // what the user saw.
            val item = adapter!!.getCurrentItems()[position]
            if (item.level == "province") {
                selectedProvince = item
                // A missing adcode is sent as an empty string.
                loadCities(item.adcode ?: "")
            } else if (item.level == "city") {
                // The province comes from the earlier province tap. If there was none, the
                // province passed to updateUser is null.
                selectedCity = item
                // "全市" (whole city) takes the province name as the city
                settingViewModel.updateUser(
                    province = selectedProvince?.name,
                    city = if (selectedCity?.name == "全市") selectedProvince?.name else selectedCity?.name
                )
                navigateBack()
            }
        }
    }

    override fun onViewAttachedToWindow(viewHolder: BaseAdapter.ViewHolder<*>) {}

    override fun onViewDetachedFromWindow(viewHolder: BaseAdapter.ViewHolder<*>) {}

    override fun navigateBack() {
        // Drops the adapter reference before the parent handles navigation.
        adapter = null
        super.navigateBack()
    }
}
