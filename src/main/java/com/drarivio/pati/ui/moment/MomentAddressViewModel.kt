/*
 * Keeps the address screen's list of places. setCurrentLocation should run first, to set the
 * current place and the city code. loadData then starts an async map search around that place.
 * onPoiSearched restarts or extends the list and publishes a copy through the LiveData. The list
 * and the page number are shared between loadData and its callback.
 */
package com.drarivio.pati.ui.moment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.utils.location.PoiItemBean

/**
 * The places that the address screen lists: the current place first, chosen, then the places
 * around it that the map search finds, a page at a time.
 */
class MomentAddressViewModel : ViewModel(), PoiSearch.OnPoiSearchListener {

    /**
     * This list is changed in place, and observers only ever get copies of it.
     */
    val momentAddressListData = mutableListOf<Any>()
    val momentAddressLiveData = MutableLiveData<List<Any>>()

    private var current: PoiItemBean? = null
    private var cityCode = ""
    private var page = 1

    fun setCurrentLocation(poiItem: PoiItem, location: AMapLocation) {
        current = PoiItemBean(poiItem.poiId, poiItem.latLonPoint ?: LatLonPoint(location.latitude, location.longitude),
            poiItem.title, poiItem.snippet, true)
        cityCode = location.cityCode ?: ""
    }

    /** Page 1 (or 0) lists the places anew; a later page adds its places to the list. */
    fun loadData(pageNum: Int) {
        // Remembered because the search callback gets no page number and needs it to decide
        // whether to restart the list.
        page = pageNum
        val search = PoiSearch(PatiApplication.application, PoiSearch.Query("", "", cityCode).apply {
            setPageSize(PAGE_SIZE)
            setPageNum(pageNum)
        })
        // With no current place the search has no bound, and its empty keyword is limited only by
        // the city code.
        current?.latLonPoint?.let { search.setBound(PoiSearch.SearchBound(it, RADIUS)) }
        search.setOnPoiSearchListener(this)
        search.searchPOIAsyn()
    }

    fun updateItem(index: Int, item: PoiItemBean) {
        momentAddressListData[index] = item
        momentAddressLiveData.value = momentAddressListData.toList()
    }

    override fun onPoiSearched(result: PoiResult?, code: Int) {
        // The list is cleared here rather than in loadData, so the old list stays on screen until
        // the first page arrives.
        if (page <= 1) {
            momentAddressListData.clear()
            current?.let { momentAddressListData.add(it) }
        }
        // The current place is left out of the results so it is not listed twice. A null result
        // still publishes the list as it stands.
        result?.pois?.filter { it.poiId != current?.poiId }?.forEach {
            momentAddressListData.add(PoiItemBean(it.poiId, it.latLonPoint, it.title, it.snippet))
        }
        momentAddressLiveData.value = momentAddressListData.toList()
    }

    override fun onPoiItemSearched(item: PoiItem?, code: Int) {}

    companion object {
        const val PAGE_SIZE = 20
        const val RADIUS = 3000
    }
}
