/*
 * Gives view models shared screen state, disposal of Rx subscriptions and coroutine launchers.
 * Each state value is exposed as read-only LiveData backed by a private MutableLiveData. Rx
 * disposables collect in one composite that onCleared disposes. The launchers start work in
 * viewModelScope with a RequestParams element carrying an error code, a message and a report flag.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.drarivio.pati.coroutine.RequestParams

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    /**
     * This is nullable because onCleared sets it to null.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    val mErrorToast: LiveData<String> get() = errorToastData

    private val errorToastData = MutableLiveData<String>()


    val mPullRefresh: LiveData<Boolean> get() = pullRefreshData

    private val pullRefreshData = MutableLiveData<Boolean>()


    val mLoadStatus: LiveData<Boolean> get() = loadStatusData

    private val loadStatusData = MutableLiveData<Boolean>()


    val networkNotAvailable: LiveData<Boolean> get() = networkNotAvailableData

    private val networkNotAvailableData = MutableLiveData<Boolean>()

    /**
     * This hands out the writable holder, so outside code can set the flag that
     * networkNotAvailable only lets it read.
     */
    fun getNetworkNotAvailableData(): MutableLiveData<Boolean> {
        return networkNotAvailableData
    }

    fun addDisposable(disposable: Disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // made instead.
        if (disposables == null || disposables!!.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }



    /** Resets what a subclass holds for its screen; subclasses add their own state. */
    open fun clearData() {}

    public override fun onCleared() {
        super.onCleared()
        if (disposables != null) {
            disposables!!.dispose()
            disposables = null
        }
    }

    /**
     * Runs [block] in the view model scope on the IO dispatcher.
     */
    fun launchIO(
        errCode: Int = 0, errMsg: String = "",
        report: Boolean = false,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // RequestParams joins the context with the IO dispatcher, so the block can read it from
        // its scope; viewModelScope cancels the job when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO + RequestParams(errCode, errMsg, report)) {
            block()
        }
    }

    fun request(
        errCode: Int = 0,
        errMsg: String = "",
        report: Boolean = false,
        block: suspend () -> Unit
    ) {
        // No dispatcher is given, so the block runs on the scope's main dispatcher.
        viewModelScope.launch(RequestParams(errCode, errMsg, report)) {
            block()
        }
    }

    fun requestIo(
        errCode: Int = 0,
        errMsg: String = "",
        report: Boolean = false,
        block: suspend () -> Unit
    ) {
        // This works like launchIO, except the block gets no CoroutineScope receiver.
        viewModelScope.launch(Dispatchers.IO + RequestParams(errCode, errMsg, report)) {
            block()
        }
    }


    fun requestIoCoroutine(
        errCode: Int = 0,
        errMsg: String = "",
        report: Boolean = false,
        block: suspend () -> Unit
    ) {
        // This starts on the main dispatcher and then switches to IO; withContext keeps
        // RequestParams in the inherited context.
        viewModelScope.launch(RequestParams(errCode, errMsg, report)) {
            withContext(Dispatchers.IO) {
                block()
            }
        }
    }
}
