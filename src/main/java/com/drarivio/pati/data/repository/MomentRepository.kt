/*
 * Wraps MomentApi calls in RxJava Singles that unwrap each response's data field: list calls turn
 * a null data into an empty list, while single-moment calls throw a NullPointerException through
 * `!!` when data is null, failing the Single. Successful post, like and comment results are pushed
 * into one shared PublishSubject exposed as momentEvents. Every caller goes through the one
 * instance held by the companion, so all of them share that subject.
 */
package com.drarivio.pati.data.repository

import com.drarivio.pati.data.api.ApiProvider
import com.drarivio.pati.data.api.MomentApi
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.MomentComment
import com.drarivio.pati.model.NoticeBean
import com.drarivio.pati.model.RecListBean
import com.drarivio.pati.model.TopicListBean
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * The moment feed over [MomentApi]: each call answers the data of the backend's answer. A moment
 * that was posted, liked or commented is handed on to [momentEvents], so that the lists showing
 * it follow.
 */
class MomentRepository private constructor() {

    companion object {
        private val INSTANCE = MomentRepository()

        fun instance(): MomentRepository = INSTANCE
    }

    /**
     * Read from ApiProvider again on each access rather than stored in a field.
     */
    private val api: MomentApi get() = ApiProvider.momentApi()

    /**
     * A PublishSubject only delivers to subscribers present at onNext, so a late subscriber never
     * receives moments emitted before it subscribed.
     */
    private val events = PublishSubject.create<Moment>()

    /** Moments as they change here: posted, liked, commented on. */
    val momentEvents: Observable<Moment> get() = events

    /** Posts a moment (see [MomentApi.publish]): the moment as the backend stored it. */
    fun send(
        topicId: String?, content: String?, pics: List<String>?, video: String?, videoCover: String?,
        address: String?, longitude: Double, latitude: Double, type: Int,
        musicId: Long? = null, bgId: Long? = null, poseId: Long? = null, showExt: String? = null
    ): Single<Moment> =
        api.publish(topicId, content, pics, video, videoCover, address, longitude, latitude, type, musicId, bgId, poseId, showExt)
            .map { it.data!! }
            .doOnSuccess { events.onNext(it) }

    /**
     * A null data becomes an empty list, so downstream code cannot tell a missing payload from an
     * empty page.
     */
    fun moments(uid: Long, timeline: Long): Single<List<Moment>> = api.moments(uid, timeline).map { it.data ?: emptyList() }

    fun topicMoments(topicId: Long, sort: Int, timeline: Long): Single<List<Moment>> =
        api.topicMoments(topicId, sort, timeline).map { it.data ?: emptyList() }

    fun moment(momentId: Long): Single<Moment> = api.moment(momentId).map { it.data!! }

    /**
     * Emits the moment the backend returns after the like change, not the moment the caller held.
     */
    fun like(momentId: Long, like: Boolean): Single<Moment> =
        api.like(momentId, like).map { it.data!! }.doOnSuccess { events.onNext(it) }

    fun comments(momentId: Long, lastId: Long?): Single<List<MomentComment>> =
        api.comments(momentId, lastId).map { it.data ?: emptyList() }

    /** Comments on moment [momentId] (or answers [replyId]); the moment's comment count follows. */
    fun comment(momentId: Long, text: String, replyId: Long? = null): Single<MomentComment> =
        api.comment(momentId, text, replyId).map { it.data!! }
            .flatMap { comment -> api.moment(momentId).map { r -> r.data?.let { events.onNext(it) }; comment }.onErrorReturnItem(comment) }

    fun topics(type: Int, page: Int): Single<List<TopicListBean>> = api.topics(type, page).map { it.data ?: emptyList() }

    fun recList(): Single<List<RecListBean>> = api.recList().map { it.data ?: emptyList() }

    fun notices(lastId: Long?): Single<List<NoticeBean>> = api.notices(lastId).map { it.data ?: emptyList() }
}
