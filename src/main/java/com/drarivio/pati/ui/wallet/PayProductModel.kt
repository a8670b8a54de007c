/*
 * ViewModel that fetches pay products and the urge account from patiApi. The requests run on the
 * IO scheduler, results are observed on the main thread, and they are pushed into LiveData for the
 * UI. Each subscription is registered through addDisposable. The error handlers are empty, so a
 * failed request leaves the LiveData holding its previous value, or nothing.
 */
package com.drarivio.pati.ui.wallet

import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.viewmodel.BaseViewModel
import com.drarivio.pati.model.PayProductBean
import com.drarivio.pati.model.UrgeAccount
import app.common.core.net.api.ApiClient
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class PayProductModel : BaseViewModel() {
    /**
     * Cleared and refilled on each successful load. This same instance is what productsLiveData
     * carries.
     */
    private val products = java.util.ArrayList<PayProductBean>()
    val productsLiveData = MutableLiveData<List<PayProductBean>>()
    val urgeAccountLiveData = MutableLiveData<UrgeAccount>()

    private fun createDefaultProducts(): List<PayProductBean> {
        val defaultProducts = java.util.ArrayList<PayProductBean>()
        defaultProducts.add(
            PayProductBean(
                System.currentTimeMillis(), "", "", 1000, 1, 0, 0,
                0
            )
        )
        defaultProducts.add(
            PayProductBean(
                System.currentTimeMillis(), "", "", 6000, 6, 0, 0,
                0
            )
        )
        defaultProducts.add(
            PayProductBean(
                System.currentTimeMillis(), "", "", 20000, 20, 0, 0,
                0
            )
        )
        defaultProducts.add(
            PayProductBean(
                System.currentTimeMillis(), "", "", 40000, 40, 0, 0,
                0
            )
        )
        defaultProducts.add(
            PayProductBean(
                System.currentTimeMillis(), "", "", 100000, 100, 0, 0,
                0
            )
        )
        defaultProducts.add(
            PayProductBean(
                System.currentTimeMillis(), "", "", 200000, 200, 0, 0,
                0
            )
        )
        defaultProducts.add(
            PayProductBean(
                System.currentTimeMillis(), "", "", 1000000, 1000, 0, 0,
                0
            )
        )
        return defaultProducts
    }


    /**
     * A null account is dropped, so observers never receive null from this path.
     */
    private fun postUrgeAccount(account: UrgeAccount?) {
        account?.apply {
            urgeAccountLiveData.postValue(this)
        }
    }

    fun getUrgeAccount() {
        addDisposable(
            ApiClient.patiApi.getUrgeAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // data can be null here; postUrgeAccount then posts nothing.
                    postUrgeAccount(it.data)
                }, {
                })
        )
    }


    private fun updateProducts(list: List<PayProductBean>) {
        products.clear()
        products.addAll(list)
        // postValue accepts calls from any thread, and here it is already called on main.
        productsLiveData.postValue(products)
    }

    fun loadProducts() {
        // If data is null, the !! throws inside map. RxJava routes that to the empty error
        // consumer, so nothing is posted.
        addDisposable(
            ApiClient.patiApi.getPayProductList().map { it.data!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateProducts(it)
                }, {
                })
        )
    }

}
