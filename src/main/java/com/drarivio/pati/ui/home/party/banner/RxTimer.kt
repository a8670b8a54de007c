/*
 * Runs a callback on the Android main thread, either once after a delay or again and again at a
 * fixed period, using RxJava timers. Both scheduling methods store their subscription in the one
 * disposable field when onSubscribe runs, so dispose acts on whichever subscription was stored
 * last.
 */
package com.drarivio.pati.ui.home.party.banner

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * RxJava类型的定时器
 */
class RxTimer {

    /**
     * Receives the value each timer emission carries.
     */
    interface RxAction {
        fun action(number: Long)
    }

    /**
     * Handle of the latest subscription; null until a scheduling method has subscribed.
     */
    private var disposable: Disposable? = null

    /**
     * Does nothing when nothing was scheduled or the stored subscription is already disposed.
     */
    fun dispose() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * 延时启动
     */
    fun scheduleOnce(milliSeconds: Long, rxAction: RxAction?) {
        // Observable.timer emits a single 0L after the delay and then completes, so action runs
        // once with 0.
        Observable.timer(milliSeconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long?> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // The observer is declared over Long?, while RxJava hands onNext non-null values.
                override fun onNext(aLong: Long) {
                    notifyAction(aLong!!)
                }

                fun notifyAction(aLong: Long) {
                    // With a null rxAction the timer still runs, but every tick is ignored.
                    if (rxAction != null) {
                        rxAction.action(aLong)
                    }
                }
            })
    }

    /**
     * 每隔milliSeconds时间执行一次
     */
    fun scheduleInterval(milliSeconds: Long, rxAction: RxAction?) {
        // Observable.interval emits 0, 1, 2, … with the first value after one full period: 1000 ms
        // gives ticks at 1 s, 2 s and 3 s. It does not complete on its own, so it keeps running
        // until dispose is called.
        Observable.interval(milliSeconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long?> {
                override fun onComplete() {
                    dispose()
                }

                override fun onError(e: Throwable) {
                    dispose()
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                    notifyAction(aLong!!)
                }

                fun notifyAction(aLong: Long) {
                    if (rxAction != null) {
                        rxAction.action(aLong)
                    }
                }
            })
    }
}
