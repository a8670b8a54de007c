/*
 * Fetches the recommended topics on the io scheduler and posts them to recList on the main thread.
 * Failures are only logged.
 */
package com.drarivio.pati.ui.topic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drarivio.pati.data.repository.MomentRepository
import com.drarivio.pati.model.RecListBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/** The topics that the backend recommends for a show; each load replaces the list (a failed one keeps it). */
class FantasticShowPreviewViewModel : ViewModel() {

    val recList = MutableLiveData<List<RecListBean>>()

    private var loading: Disposable? = null

    fun loadRecList() {
        // Disposing the earlier request first means only the latest call can write recList. A slow
        // older answer therefore never overwrites a newer one.
        loading?.dispose()
        loading = MomentRepository.instance().recList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ recList.value = it }, { Timber.w(it, "recommended topics") })
    }
}
