/*
 * Declares the app server's REST endpoints as Retrofit calls that return RxJava Singles, each
 * wrapping its payload in PatiResponse, so a caller subscribes to run a request and then unwraps
 * the result. Most POSTs are form-encoded and send each @Field as a form value. List fields such
 * as uids, groupIds and images are sent as the same key repeated once per element. Paths that
 * start with a slash resolve from the base URL's host root. The few without one (follow, profile
 * detail, feedback) resolve against the base URL's own path.
 */
package com.drarivio.pati.data.remote

import com.drarivio.pati.model.ChatGroupBean
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.InviterDetail
import com.drarivio.pati.model.PatiResponse
import com.drarivio.pati.model.PayCkeckOrderBean
import com.drarivio.pati.model.PayOderBean
import com.drarivio.pati.model.PayProductBean
import com.drarivio.pati.model.RelationFansBean
import com.drarivio.pati.model.RelationFollowedBean
import com.drarivio.pati.model.SpeechTranscriberInfo
import com.drarivio.pati.model.UrgeAccount
import com.drarivio.pati.model.UrgeTaskTips
import com.drarivio.pati.model.User
import com.drarivio.pati.model.UserSimpleInfo
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each Single is cold: nothing is sent until it is subscribed, and every new subscription sends
 * the request again.
 */
interface PatiService {

    /**
     * Posts phone as the only form field. The payload type is Any, so callers get the PatiResponse
     * envelope but no typed data.
     */
    @FormUrlEncoded
    @POST("/login/vc")
    fun getLoginVc(
        @Field("phone") phone: String,
    ): Single<PatiResponse<Any>>

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("relation/follow")
    fun follow(@Field("fUid") uid: Long): Single<PatiResponse<Any>>

    /**
     * 解除关注
     */
    @FormUrlEncoded
    @POST("/relation/unFollow")
    fun operateUnFollow(@Field("fUid") fUid: Long): Single<PatiResponse<Any>>

    /**
     * A GET that sends rid and limit as query parameters and decodes the followed list into
     * RelationFollowedBean entries.
     */
    @GET("/relation/followed/list")
    fun getFollowedList(
        @Query("rid") rid: Long,
        @Query("limit") limit: Int,
    ): Single<PatiResponse<List<RelationFollowedBean>>>

    /**
     * Takes the same two query parameters as getFollowedList but decodes the entries as
     * RelationFansBean.
     */
    @GET("/relation/fans/list")
    fun getFansList(
        @Query("rid") rid: Long,
        @Query("limit") limit: Int,
    ): Single<PatiResponse<List<RelationFansBean>>>

    /**
     * 用户简要信息接口
     */
    @FormUrlEncoded
    @POST(" /user/simple/list")
    fun getUserSimpleInfo(@Field("uids") groupIds: List<Long>): Single<PatiResponse<List<UserSimpleInfo>>>

    /**
     * 用户详情接口
     */
    @FormUrlEncoded
    @POST("user/profile/detail")
    fun getUserInfo(
        @Field("uid") uid: Long,
    ): Single<PatiResponse<User>>

    /**
     * 获取套餐信息
     */
    @GET("/pay/product/list")
    fun getPayProductList(): Single<PatiResponse<List<PayProductBean>>>

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/pay/placeOrder")
    fun placeOrder(
        @Field("payChannel") channel: String,
        @Field("productId") productId: Long
    ): Single<PatiResponse<PayOderBean>>

    /**
     * 订单校验
     */
    @FormUrlEncoded
    @POST("/pay/checkOrder")
    fun payCheckOrder(
        @Field("payChannel") channel: String,
        @Field("tradeNo") tradeNo: String,
        @Field("channelTradeNo") channelTradeNo: String
    ): Single<PatiResponse<PayCkeckOrderBean>>

    /**
     * 获取语音转写token
     */
    @POST("/sts/nls/token")
    fun getSpeechToken(): Single<PatiResponse<SpeechTranscriberInfo>>

    /**
     * 获取消息分组列表
     */
    @FormUrlEncoded
    @POST("/group/joined/list")
    fun getGroupList(
        @Field("page") page: Int = 1,
        @Field("size") size: Int
    ): Single<PatiResponse<List<ChatGroupBean>>>

    /**
     * 通过数组获取聊天群信息
     */
    @FormUrlEncoded
    @POST("/group/infos")
    fun getGroupInfoByArr(@Field("groupIds") groupIds: List<Long>): Single<PatiResponse<List<ChatGroupBean>>>


    /**
     * 邀请好友开启查看群信息以及链接
     */
    @GET("/room/join")
    fun preJoinRoomInfo(@Query("roomId") roomId: Long): Single<PatiResponse<Any>>

    /**
     * 邀请好友
     */
    @FormUrlEncoded
    @POST("/urge/task/info/v1")
    fun getInviteDetail(@Field("type") type: String): Single<PatiResponse<InviterDetail>>

    /**
     * 解绑当前账号设备关联的推送设备
     */
    @POST("/user/push/unReg")
    fun unRegisterPushId(): Single<PatiResponse<Any>>

    /**
     * 获取群信息
     */
    @GET("/room/info")
    fun getChatRoomInfo(@Query("roomId") roomId: Long): Single<PatiResponse<ChatRoomInfo>>

    /**
     * 提交用户反馈
     */
    @FormUrlEncoded
    @POST("sys/feedback")
    fun sendFeedBack(
        @Field("question") question: String,
        @Field("contact") contact: String,
        @Field("images") images: List<String>
    ): Single<PatiResponse<Any>>

    /**
     * 后台改变语音聊天群状态
     */
    @FormUrlEncoded
    @POST("/room/backstage")
    fun chatRoomBackStage(@Field("roomId") roomId: Long, @Field("type") type: Int): Single<PatiResponse<Any>>

    /**
     * 获取任务提示
     */
    @GET("/urge/task/tips")
    fun getUrgeTaskTips(): Single<PatiResponse<UrgeTaskTips>>

    /**
     * 提佣
     */
    @GET("/urge/account")
    fun getUrgeAccount(): Single<PatiResponse<UrgeAccount>>
}
