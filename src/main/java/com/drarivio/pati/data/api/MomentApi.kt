/*
 * Declares the moment feed's endpoints as Retrofit calls that return an RxJava Single of
 * PatiResponse. Writes are form-encoded posts and reads take query parameters. Paging runs
 * backwards. Moment lists take the timeline of the last moment already shown, with 0 for the first
 * page. Comments and notices take the last id, with null for the first page. Topics take a page
 * number counted from 1. Retrofit leaves null fields out of the form, so musicId, bgId, poseId and
 * showExt are simply absent from posts other than type 4. It sends each entry of pics as a
 * repeated pics field.
 */
package com.drarivio.pati.data.api

import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.MomentComment
import com.drarivio.pati.model.NoticeBean
import com.drarivio.pati.model.PatiResponse
import com.drarivio.pati.model.RecListBean
import com.drarivio.pati.model.TopicListBean
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The moment feed's API: posting, the lists (all, a user's, a topic's; paged by the last
 * moment's timeline), a moment, likes, comments, the topic lists and the feed's notices. As with
 * PatiService, a Single fails with ApiException when the answer's code is not 200.
 */
interface MomentApi {

    /**
     * instance is a getter that runs on every read. It always gives whatever ApiProvider returns
     * at that moment rather than caching the first result here.
     */
    companion object {
        val instance: MomentApi get() = ApiProvider.momentApi()
    }

    /** The signed-in user's unread notices. */
    @GET("/moment/notice/unread")
    fun fetch(): Single<PatiResponse<Int>>

    /** Posts a moment; type 1 text, 2 pictures, 3 video, 4 fantastic show (with its music, background and pose). */
    @FormUrlEncoded
    @POST("/moment/publish")
    fun publish(
        @Field("topicId") topicId: String?,
        @Field("content") content: String?,
        @Field("pics") pics: List<String>?,
        @Field("video") video: String?,
        @Field("videoCover") videoCover: String?,
        @Field("address") address: String?,
        @Field("longitude") longitude: Double,
        @Field("latitude") latitude: Double,
        @Field("type") type: Int,
        @Field("musicId") musicId: Long? = null,
        @Field("bgId") bgId: Long? = null,
        @Field("poseId") poseId: Long? = null,
        @Field("showExt") showExt: String? = null
    ): Single<PatiResponse<Moment>>

    /** The moments before [timeline] (0: the newest), of user [uid] or (0) of everyone. */
    @GET("/moment/list")
    fun moments(@Query("uid") uid: Long, @Query("timeline") timeline: Long): Single<PatiResponse<List<Moment>>>

    /** A topic's moments, sort 1 newest first, 2 most liked first; [timeline] as above. */
    @GET("/moment/topic/list")
    fun topicMoments(
        @Query("topicId") topicId: Long,
        @Query("sort") sort: Int,
        @Query("timeline") timeline: Long
    ): Single<PatiResponse<List<Moment>>>

    /**
     * A single moment by its id, in the same Moment shape that publish and like return.
     */
    @GET("/moment/detail")
    fun moment(@Query("momentId") momentId: Long): Single<PatiResponse<Moment>>

    /** Likes or unlikes a moment: the moment as it is now. */
    @FormUrlEncoded
    @POST("/moment/like")
    fun like(@Field("momentId") momentId: Long, @Field("like") like: Boolean): Single<PatiResponse<Moment>>

    /** A moment's comments, newest first, those before [lastId] (null: the newest). */
    @GET("/moment/comment/list")
    fun comments(@Query("momentId") momentId: Long, @Query("lastId") lastId: Long?): Single<PatiResponse<List<MomentComment>>>

    /** Comments on a moment, or answers comment [replyId]; an empty text is refused. */
    @FormUrlEncoded
    @POST("/moment/comment")
    fun comment(
        @Field("momentId") momentId: Long,
        @Field("text") text: String,
        @Field("replyId") replyId: Long?
    ): Single<PatiResponse<MomentComment>>

    /** The topics, type 1 newest first, 2 hottest first, by page from 1. */
    @GET("/topic/list")
    fun topics(@Query("type") type: Int, @Query("page") page: Int): Single<PatiResponse<List<TopicListBean>>>

    /** The topics recommended to a new post. */
    @GET("/topic/recList")
    fun recList(): Single<PatiResponse<List<RecListBean>>>

    /** The signed-in user's notices (likes and comments on their moments), those before [lastId]. */
    @GET("/moment/notice/list")
    fun notices(@Query("lastId") lastId: Long?): Single<PatiResponse<List<NoticeBean>>>
}
