/*
 * Keeps ordered province and city lists for an address picker and rebuilds them from fresh lists.
 * Each loader keeps a leading "location" entry and puts the entry matching the signed-in user's
 * saved province or city next. It then appends the rest and publishes the result through
 * citiesLive with postValue, so it may be called off the main thread. Entries added with addCity
 * or addProvince sit at the head until the next load, which keeps such an entry only if its level
 * is "location".
 */
package com.drarivio.pati.ui.setting.fragment

import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.viewmodel.BaseViewModel
import com.drarivio.pati.model.RowsBean

class AddressViewModel : BaseViewModel() {

    /**
     * Both lists are changed in place, and citiesLive is given these same list objects, not
     * copies.
     */
    val provinces: ArrayList<RowsBean> = ArrayList()
    val cities: ArrayList<RowsBean> = ArrayList()
    val citiesLive: MutableLiveData<List<RowsBean>> = MutableLiveData<List<RowsBean>>()

    /**
     * A null response changes nothing. Example: cities [A(location), X] and a response [B, C,
     * D(location)] with the user's city C gives [A, C, B]. D is dropped because location entries
     * never come from the response, and a null user city keeps every non-location entry.
     */
    fun loadCities(response: List<RowsBean>?) {
        response?.let { list ->
            // Keep the located entry at the head of the list
            if (cities.indexOfFirst { it.level == "location" } != -1) {
                val selectCity = cities.first { it.level == "location" }
                cities.clear()
                cities.add(0, selectCity)
            } else {
                cities.clear()
            }
            // Only the first response entry whose name equals the city is moved up; later entries
            // with that name are filtered out below.
            UserManager.getSelf().copy().also { user ->
                user.city?.let { city ->
                    if (list.indexOfFirst { rowsBean: RowsBean ->
                            rowsBean.name == city
                        } != -1) {
                        cities.add(list.first { rowsBean: RowsBean -> rowsBean.name == city })
                    }
                }
                cities.addAll(list.filter { rowsBean: RowsBean ->
                    rowsBean.name != user.city && rowsBean.level != "location"
                })
            }
            // Fall back to a whole-city entry when only the located entry is present
            if (cities.indexOfFirst { it.level != "location" } == -1) {
                val rowsBean = RowsBean()
                rowsBean.level = "city"
                rowsBean.name = "全市"
                rowsBean.adcode = "002"
                cities.add(rowsBean)
            }
            citiesLive.postValue(cities)
        }
    }

    fun addCity(bean: RowsBean) {
        cities.add(0, bean)
    }

    fun addProvince(bean: RowsBean) {
        provinces.add(0, bean)
    }

    fun loadProvinces(data: List<RowsBean>?) {
        data?.let { list ->
            if (provinces.indexOfFirst { rowsBean: RowsBean ->
                    rowsBean.level == "location"
                } != -1) {
                val selectedLocationProvince: RowsBean = provinces.first {
                    rowsBean ->
                    rowsBean.level == "location"
                }
                provinces.clear()
                provinces.add(0, selectedLocationProvince)
            } else {
                provinces.clear()
            }
            val province = UserManager.getSelf().province
            province?.let { pro ->
                if (list.indexOfFirst { rowsBean: RowsBean ->
                        rowsBean.name == pro
                    } != -1) {
                    provinces.add(list.first { rowsBean: RowsBean ->
                        rowsBean.name == pro
                    })
                }
            }

            provinces.addAll(list.filter { rowsBean: RowsBean ->
                rowsBean.name != UserManager.getSelf().province && rowsBean.level != "location"
            })
            citiesLive.postValue(provinces)
        }
    }
}
