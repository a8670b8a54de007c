/*
 * Subscribers filter one shared stream by class.
 */
package com.drarivio.pati.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's event bus: an event posted here reaches every current subscriber of its type.
 */
object EventBus {

    /**
     * Serialized so concurrent posts reach subscribers one at a time; late subscribers get no
     * earlier events.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)
}
