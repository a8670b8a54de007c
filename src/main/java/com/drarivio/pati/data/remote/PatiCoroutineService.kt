/*
 * Declares the app's HTTP API as a Retrofit interface of suspend functions covering user profiles,
 * rooms and spaces, reward videos, payments, lottery, topic groups, follow relations, youth mode
 * and tasks. Retrofit builds the implementation, and each call suspends until the response body is
 * parsed into a PatiResponse that wraps the model named in the return type. Form-encoded POSTs put
 * their @Field values in the request body, and GETs put their @Query values in the URL. Several
 * room lookups return only Long ids, and the batch methods take such id lists to fetch full
 * ChatRoomInfo objects.
 */
package com.drarivio.pati.data.remote

import com.drarivio.pati.model.BulletinBoardBean
import com.drarivio.pati.model.ChatGroupBean
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.ChatRoomSceneBean
import com.drarivio.pati.model.DailyTaskVideo
import com.drarivio.pati.model.FriendPlayBean
import com.drarivio.pati.model.GameMissionBean
import com.drarivio.pati.model.GameRoomSceneBean
import com.drarivio.pati.model.GameTaskBean
import com.drarivio.pati.model.GiftPackage
import com.drarivio.pati.model.GroupMember
import com.drarivio.pati.model.InviterDetail
import com.drarivio.pati.model.InviterRewards
import com.drarivio.pati.model.LiveCardItemBean
import com.drarivio.pati.model.NextWalletVideo
import com.drarivio.pati.model.OrderInfo
import com.drarivio.pati.model.PatiResponse
import com.drarivio.pati.model.PayCkeckOrderBean
import com.drarivio.pati.model.PayProductBean
import com.drarivio.pati.model.QuitPartyVideo
import com.drarivio.pati.model.RelationFansBean
import com.drarivio.pati.model.RelationFollowedBean
import com.drarivio.pati.model.RewardVideoConfig
import com.drarivio.pati.model.RoomIdListV3Bean
import com.drarivio.pati.model.Self
import com.drarivio.pati.model.SettingRewardInfo
import com.drarivio.pati.model.SevenDaySignBean
import com.drarivio.pati.model.SignBean
import com.drarivio.pati.model.SignInVideo
import com.drarivio.pati.model.SurpriseBox
import com.drarivio.pati.model.SurpriseBoxLucky
import com.drarivio.pati.model.SysConfig
import com.drarivio.pati.model.TaskClaimBean
import com.drarivio.pati.model.UpgradeCheckBean
import com.drarivio.pati.model.UrgeAccount
import com.drarivio.pati.model.UrgeTaskTips
import com.drarivio.pati.model.User
import com.drarivio.pati.model.UserSimpleInfo
import com.drarivio.pati.model.WalletVideo
import com.drarivio.pati.model.WishAwardBean

import kotlin.Unit

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths that start with a slash resolve from the host root and drop any path the base URL has,
 * while paths without one are appended to the base URL's path. Both styles appear here, so
 * changing the base URL's path only affects the methods without a leading slash.
 */
interface PatiCoroutineService {

    /**
     * 礼包列表
     */
    @GET("/giftPackage/list")
    suspend fun giftPackage(

    ): PatiResponse<GiftPackage>


    /**
     * This is a POST with no parameters and no form encoding, so the request carries no fields; it
     * returns the same User model that getUserInfo returns for a given uid.
     */
    @POST("user/profile/my")
    suspend fun getMyUserInfo(): PatiResponse<User>

    /**
     * The uid travels in the form body as uid=<value>; getUserRoom, by contrast, sends a user id
     * as a query parameter named fuid.
     */
    @FormUrlEncoded
    @POST("user/profile/detail")
    suspend fun getUserInfo(
        @Field("uid") uid: Long
    ): PatiResponse<User>

    @GET("/user/getUsersScene")
    suspend fun getUserScene(): PatiResponse<List<ChatRoomSceneBean>>

    @FormUrlEncoded
    @POST(" /user/simple/list")
    suspend fun getUserSimpleInfo(
        @Field("uids") groupIds: List<Long>
    ): PatiResponse<List<UserSimpleInfo>>

    /**
     * photos is repeated once per element, so an empty list adds no photos pair at all. icon and
     * figure are non-null Strings and are always sent.
     */
    @FormUrlEncoded
    @POST("/user/avatar/save")
    suspend fun saveUserAvatar(
        @Field("icon") icon: String,
        @Field("photos") photos: List<String>,
        @Field("figure") figure: String
    ): PatiResponse<User>

    /**
     * The payload type is Unit, so callers get no model back and can only use the wrapper itself.
     */
    @GET("public/app/start")
    suspend fun appStart(): PatiResponse<Unit>

    @GET("/sys/getQQGroup")
    suspend fun getQqGroupAsync(
    ): PatiResponse<String>

    @GET("/sys/popupList")
    suspend fun getBulletinBoard(): PatiResponse<List<BulletinBoardBean>>

    /**
     * Returns bare room ids; batchGetChatRoomInfoList and batchGetChatRoomInfoListV3 each take
     * such a list to fetch the full ChatRoomInfo entries.
     */
    @GET("/room/list/v2")
    suspend fun getChatRoomListV2(): PatiResponse<List<Long>>

    /**
     * uid goes in the query string, and the space is returned as a ChatRoomInfo, the same model
     * the room endpoints use.
     */
    @GET("/space/join")
    suspend fun getSpaceJoinInfo(
        @Query("uid") uid: Long
    ): PatiResponse<ChatRoomInfo>

    @GET("/space/image")
    suspend fun getSpaceImage(): PatiResponse<String>

    /**
     * 加入家园房间
     */
    @GET("/home/join")
    suspend fun joinHomelandRoom(
        @Query("uid") uid: Long, @Query("name") name: String
    ): PatiResponse<ChatRoomInfo>

    /**
     * key is the only form field. The PatiResponse<Any?> result means the payload is not mapped to
     * a model and may be null.
     */
    @FormUrlEncoded
    @POST("/home/give/prop/receive")
    suspend fun receive(
        @Field("key") key: String
    ): PatiResponse<Any?>

    /**
     * The Kotlin parameter is userId, but it is sent under the query key fuid.
     */
    @GET("/room/getUserRoom")
    suspend fun getUserRoom(@Query("fuid") userId: Long): PatiResponse<ChatRoomInfo>

    /**
     * The Kotlin default of false applies only when the caller omits the argument. Retrofit still
     * writes showPlayingFriends=false into the URL, because it encodes every non-null value.
     */
    @GET("/room/list/v3")
    suspend fun getRoomIdListV3(
        @Query("showPlayingFriends") showPlayingFriends: Boolean = false
    ): PatiResponse<RoomIdListV3Bean>

    /**
     * Both batch methods encode roomIds as repeated query pairs, e.g. [3, 5] becomes
     * roomIds=3&roomIds=5, so the URL grows with the list; the two differ only in path.
     */
    @GET("/room/infos")
    suspend fun batchGetChatRoomInfoListV3(
        @Query("roomIds") roomIds: List<Long>
    ): PatiResponse<List<ChatRoomInfo>>

    @GET("/room/batch/info")
    suspend fun batchGetChatRoomInfoList(
        @Query("roomIds") roomIds: List<Long>
    ): PatiResponse<List<ChatRoomInfo>>

    /**
     * Takes no parameters and returns a single ChatRoomInfo.
     */
    @GET("/room/currRoom")
    suspend fun getCurrChatRoom(

    ): PatiResponse<ChatRoomInfo>

    @GET("/room/info")
    suspend fun getChatRoomInfo(
        @Query("roomId") roomId: Long
    ): PatiResponse<ChatRoomInfo>

    /**
     * createChatRoomV1 and createChatRoomV2 send identical fields and differ only in path. The
     * Kotlin parameter type is sent under the form key roomMode.
     */
    @FormUrlEncoded
    @POST("/room/create/v1")
    suspend fun createChatRoomV1(
        @Field("name") name: String,
        @Field("scene") scene: String,
        @Field("coverImage") coverImage: String,
        @Field("roomMode") type: Int
    ): PatiResponse<ChatRoomInfo>

    @FormUrlEncoded
    @POST("/room/create/v2")
    suspend fun createChatRoomV2(
        @Field("name") name: String,
        @Field("scene") scene: String,
        @Field("coverImage") coverImage: String,
        @Field("roomMode") type: Int
    ): PatiResponse<ChatRoomInfo>

    /**
     * This is a GET with roomId in the query, and its untyped result leaves callers only the
     * wrapper to inspect.
     */
    @GET("/room/join")
    suspend fun preJoinRoomInfo(@Query("roomId") roomId: Long): PatiResponse<Any?>


    /**
     * roomId is sent as a form field, while preJoinRoomInfo sends the same id in the query string.
     */
    @FormUrlEncoded
    @POST("/room/leave")
    suspend fun leaveChatRoom(
        @Field("roomId") roomId: Long
    ): PatiResponse<Any?>

    /**
     * 获取推荐房列表
     */
    @GET("/room/getRec")
    suspend fun getRecommendRoom(): PatiResponse<List<ChatRoomInfo>>

    /**
     * Returns room ids only, in the same shape as getChatRoomListV2, for use with the batch info
     * methods.
     */
    @GET("/room/getFriends")
    suspend fun getFriendRoomIdList(): PatiResponse<List<Long>>

    /**
     * The returned ids match the List<Long> that getFriendPlayInfo takes to fetch FriendPlayBean
     * entries.
     */
    @GET("/room/playingGame/friendList")
    suspend fun getFriendPlayIdList(): PatiResponse<List<Long>>


    /**
     * 校验昵称是否合法(昵称校验API)
     */
    @FormUrlEncoded
    @POST("user/name/check")
    suspend fun checkUserName(
        @Field("name") name: String
    ): PatiResponse<Any?>

    /**
     * Four other methods below share this path but declare different result models. The response
     * JSON is parsed into whichever model the called method declares, so the method chosen must
     * fit the entranceType being sent. afterWatchAdDailyTask, afterWatchAdWallet and
     * afterWatchAdQuitParty omit extArgs from the query entirely.
     */
    @GET("/rewardVideo/afterWatchAd")
    suspend fun afterWatchAdTask(
        @Query("entranceType") entranceType: Int, @Query("extArgs") extArgs: String, @Query(
            "videoRecordId"
        ) videoRecordId: Long
    ): PatiResponse<Any?>

    /**
     * The payload is a plain Boolean rather than a model.
     */
    @GET("/user/getAuthenticationStatus")
    suspend fun getCertificationStatus(): PatiResponse<Boolean>

    /**
     * This variant sends only entranceType and videoRecordId, and reads the shared afterWatchAd
     * response as DailyTaskVideo.
     */
    @GET("/rewardVideo/afterWatchAd")
    suspend fun afterWatchAdDailyTask(
        @Query("entranceType") entranceType: Int, @Query("videoRecordId") videoRecordId: Long
    ): PatiResponse<DailyTaskVideo>

    /**
     * This variant has the same three query values as afterWatchAdTask but reads the payload as
     * SignInVideo.
     */
    @GET("/rewardVideo/afterWatchAd")
    suspend fun afterWatchAdSignIn7Th(
        @Query("entranceType") entranceType: Int, @Query("extArgs") extArgs: String, @Query(
            "videoRecordId"
        ) videoRecordId: Long
    ): PatiResponse<SignInVideo>

    /**
     * This variant reads the shared afterWatchAd response as SurpriseBox, the model that
     * drawSurpriseBox also returns.
     */
    @GET("/rewardVideo/afterWatchAd")
    suspend fun afterWatchAdSurpriseBox(
        @Query("entranceType") entranceType: Int, @Query("extArgs") extArgs: String, @Query(
            "videoRecordId"
        ) videoRecordId: Long
    ): PatiResponse<SurpriseBox>

    @FormUrlEncoded
    @POST("/pay/placeOrder")
    suspend fun placeOrder(
        @Field("payChannel") channel: String,
        @Field("shopType") shopType: Int,
        @Field("itemType") itemType: Int,
        @Field("productId") productId: Long,
        @Field("key") key: String,
    ): PatiResponse<OrderInfo>

    /**
     * 检验订单
     */
    @FormUrlEncoded
    @POST("/pay/checkOrder")
    suspend fun checkOrder(
        @Field("payChannel") channel: String,
        @Field("tradeNo") tradeNo: String,
        @Field("channelTradeNo") channelTradeNo: String
    ): PatiResponse<PayCkeckOrderBean>

    /**
     * 校验创建房间权限
     */
    @FormUrlEncoded
    @POST("/room/limit")
    suspend fun createRoomLimit(
        @Field("roomId") roomId: Long
    ): PatiResponse<Boolean>

    /**
     * Parameterless GET returning a list of PayProductBean.
     */
    @GET("/pay/product/list")
    suspend fun getProducts(): PatiResponse<List<PayProductBean>>

    /**
     * This POST has no fields and no form encoding, so the request carries no parameters.
     */
    @POST("/space/luckyCatPushRead")
    suspend fun updateGoldCatReadStatus(): PatiResponse<Any?>

    /**
     * Parameterless GET returning the RewardVideoConfig model.
     */
    @GET("/rewardVideo/config")
    suspend fun getRewardVideoConfig(): PatiResponse<RewardVideoConfig>

    /**
     * remark is nullable, and when it is null Retrofit leaves the remark pair out of the body
     * instead of sending a value. The payload is a bare Long.
     */
    @FormUrlEncoded
    @POST("/rewardVideo/start")
    suspend fun startRewardVideo(
        @Field("sdkType") sdkType: Int,
        @Field("adViewEntrance") entrance: Int,
        @Field("remark") remark: String?
    ): PatiResponse<Long>

    /**
     * The id is sent as a form field, and the payload is an Int rather than a model, as with
     * getDiyVideoShareReward.
     */
    @FormUrlEncoded
    @POST("/rewardVideo/verify")
    suspend fun verifyRewardVideo(
        @Field("id") id: Long
    ): PatiResponse<Int>

    /**
     * DIY视频分享奖励
     */
    @FormUrlEncoded
    @POST("/diy/video/share")
    suspend fun getDiyVideoShareReward(
        @Field("modelId") id: Long
    ): PatiResponse<Int>

    /**
     * Parameterless GET to /user/getData returning SettingRewardInfo; nothing in the request
     * depends on the caller.
     */
    @GET("/user/getData")
    suspend fun applyCertificationGolds(
    ): PatiResponse<SettingRewardInfo>

    /**
     * realName and cardNo are sent as form fields in the body, so they stay out of the URL, unlike
     * the youth mode GETs that put a password in the query.
     */
    @FormUrlEncoded
    @POST("/user/identity/verify")
    suspend fun applyCertificationResult(
        @Field("realName") name: String,
        @Field("cardNo") cardNo: String
    ): PatiResponse<Any?>

    /**
     * 敏感词校验
     */
    @FormUrlEncoded
    @POST("/sys/check/sensitiveWord")
    suspend fun sensitiveWordCheck(
        @Field("text") text: String
    ): PatiResponse<String>

    /**
     * Parameterless GET whose untyped result leaves callers only the wrapper.
     */
    @GET("/user/delete")
    suspend fun unregister(): PatiResponse<Any?>

    /**
     * The four values are query parameters, with free, sure and cost passed as Ints. The result
     * reuses the SurpriseBox model.
     */
    @GET("/lottery/draw")
    suspend fun drawSurpriseBox(
        @Query("lotteryId") lotteryId: Long,
        @Query("free") free: Int,
        @Query("sure") sure: Int,
        @Query("cost") cost: Int
    ): PatiResponse<SurpriseBox>

    /**
     * Returns a single SurpriseBoxLucky rather than a list.
     */
    @GET("/lottery/page")
    suspend fun getSurpriseBoxs(
    ): PatiResponse<SurpriseBoxLucky>

    /**
     * One string carries either an id or a name, and Retrofit URL-encodes it as the userIdOrName
     * query value.
     */
    @GET("/user/searchByIdOrName")
    suspend fun getFriendsSearch(
        @Query("userIdOrName") userIdOrName: String
    ): PatiResponse<List<User>>

    /**
     * 获取融云IM Token
     */
    @GET("/sys/rc/token")
    suspend fun getRongIMToken(
    ): PatiResponse<String>

    /**
     * Because ic has a Kotlin default, a caller that omits it still sends an ic field. The result
     * is Self, not User.
     */
    @FormUrlEncoded
    @POST("login/unionLogin")
    suspend fun unionLogin(
        @Field("platformType") platformType: String,
        @Field("jsonParam") jsonParam: String,
        @Field("ic") ic: String = "",
    ): PatiResponse<Self>

    /**
     * 更新用户信息，包括修改用户昵称、性别、生日、个人简介
     */
    @FormUrlEncoded
    @POST("user/profile/edit")
    suspend fun updateProfile(
        @Field("name") name: String? = null,
        @Field("gender") gender: Int? = null,
        @Field("birth") birth: Long? = null,
        @Field("desc") desc: String? = null,
        @Field("province") province: String? = null,
        @Field("city") city: String? = null,
        @Field("initStatus") initStatus: Int? = null,
    ): PatiResponse<User>

    /**
     * The path has no leading slash, so it resolves under the base URL's path.
     */
    @FormUrlEncoded
    @POST("pet/name/update")
    suspend fun updatePet(
        @Field("name") name: String
    ): PatiResponse<Any?>

    /**
     * Sends the same name field as checkUserName but under the v1 path, and its payload is a
     * String instead of an untyped value.
     */
    @FormUrlEncoded
    @POST("/user/name/check/v1")
    suspend fun checkUserNameV1(
        @Field("name") name: String
    ): PatiResponse<String>

    /**
     * plat and identifier are both required non-null form fields.
     */
    @FormUrlEncoded
    @POST("/user/push/reg")
    suspend fun registerPushId(
        @Field("plat") plat: String,
        @Field("identifier") identifier: String
    ): PatiResponse<Any?>

    /**
     * follow posts to relation/follow without a leading slash, while operateUnFollow posts to
     * /relation/unFollow with one. Both send the target user as fUid.
     */
    @FormUrlEncoded
    @POST("relation/follow")
    suspend fun follow(
        @Field("fUid") uid: Long
    ): PatiResponse<Any?>

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("/relation/unFollow")
    suspend fun operateUnFollow(
        @Field("fUid") fUid: Long
    ): PatiResponse<Any?>


    /**
     * The path has no leading slash, so it is appended to the base URL's path.
     */
    @GET("sys/config")
    suspend fun getSysConfig(): PatiResponse<SysConfig>

    /**
     * Returns one WishAwardBean, while getWishAwardList returns a list of the same model.
     */
    @GET("/wish/getAwardInfo")
    suspend fun getWishAwardInfo(): PatiResponse<WishAwardBean>

    @GET("/wish/getAwardList")
    suspend fun getWishAwardList(): PatiResponse<List<WishAwardBean>>

    /**
     * Parameterless GET returning WalletVideo.
     */
    @GET("/urge/wallet/job")
    suspend fun getWalletVideo(): PatiResponse<WalletVideo>

    /**
     * Parameterless GET returning UrgeAccount.
     */
    @GET("/urge/account")
    suspend fun getUrgeAccount(): PatiResponse<UrgeAccount>

    /**
     * Like afterWatchAdDailyTask, this variant omits extArgs and reads the shared afterWatchAd
     * response as NextWalletVideo.
     */
    @GET("/rewardVideo/afterWatchAd")
    suspend fun afterWatchAdWallet(
        @Query("entranceType") entranceType: Int,
        @Query("videoRecordId") videoRecordId: Long
    ): PatiResponse<NextWalletVideo>

    /**
     * This variant also omits extArgs and parses the same endpoint's payload as QuitPartyVideo.
     */
    @GET("/rewardVideo/afterWatchAd")
    suspend fun afterWatchAdQuitParty(
        @Query("entranceType") entranceType: Int,
        @Query("videoRecordId") videoRecordId: Long
    ): PatiResponse<QuitPartyVideo>

    /**
     * 加入话题群
     */
    @FormUrlEncoded
    @POST("/group/joinById")
    suspend fun joinGroupById(
        @Field("groupId") ownerId: Long
    ): PatiResponse<ChatGroupBean>

    /**
     * 获取话题群信息
     */
    @FormUrlEncoded
    @POST("/group/info")
    suspend fun getGroupInfo(
        @Field("groupId") groupId: Long
    ): PatiResponse<ChatGroupBean>

    /**
     * groupIds is repeated per element in the form body, and the response is a list of
     * ChatGroupBean.
     */
    @FormUrlEncoded
    @POST("/group/infos")
    suspend fun getGroupInfoByArr(
        @Field("groupIds") groupIds: List<Long>
    ): PatiResponse<List<ChatGroupBean>>

    /**
     * Uses the same repeated groupIds encoding as getGroupInfoByArr, but the result is untyped.
     */
    @FormUrlEncoded
    @POST("/group/expose/save")
    suspend fun groupExpose(
        @Field("groupIds") groupIds: List<Long>
    ): PatiResponse<Any?>

    /**
     * 退出话题群
     */
    @FormUrlEncoded
    @POST("/group/quit")
    suspend fun quitGroup(
        @Field("groupId") groupId: Long
    ): PatiResponse<Any?>

    /**
     * 剔除群成员
     */
    @FormUrlEncoded
    @POST("/group/kick")
    suspend fun removeGroupMember(
        @Field("groupId") groupId: Long,
        @Field("memberIds") memberIds: List<Long>,
        @Field("addBlackList") addBlackList: Boolean = false
    ): PatiResponse<Unit>

    /**
     * 编辑话题群名称
     */
    @FormUrlEncoded
    @POST("/group/edit")
    suspend fun editGroupName(
        @Field("groupId") groupId: Long,
        @Field("name") uid: String
    ): PatiResponse<Unit>

    /**
     * 话题群成员列表
     */
    @FormUrlEncoded
    @POST("/group/member/list")
    suspend fun getGroupMember(
        @Field("groupId") groupId: Long,
        @Field("page") page: Int = 1,
        @Field("size") size: Int = 50,
    ): PatiResponse<List<GroupMember>>

    /**
     * 获取话题群列表
     */
    @FormUrlEncoded
    @POST("/group/feed")
    suspend fun getFeedGroup(
        @Field("size") size: Int = 20
    ): PatiResponse<List<ChatGroupBean>>

    /**
     * page defaults to 1 and size to 50, the same defaults as getGroupMember.
     */
    @FormUrlEncoded
    @POST("/group/friendList")
    suspend fun getFriendGroup(
        @Field("page") page: Int = 1,
        @Field("size") size: Int = 50,
    ): PatiResponse<List<ChatGroupBean>>

    /**
     * The password travels as a query parameter, so it is part of the request URL.
     */
    @GET("/youthMode/checkPassword ")
    suspend fun verifyTeenagerModePassword(
        @Query("password") password: String
    ): PatiResponse<Any?>

    /**
     * Parameterless GET returning UpgradeCheckBean.
     */
    @GET("/app/upgrade/check")
    suspend fun getUpgradeCheck(): PatiResponse<UpgradeCheckBean>

    /**
     * 粉丝列表
     */
    @GET("/relation/fans/list")
    suspend fun getFansList(
        @Query("rid") rid: Long = -1L,
        @Query("limit") limit: Int = 50
    ): PatiResponse<List<RelationFansBean>>

    /**
     * 获取验证码
     */
    @GET("/youthMode/sendVerifyCode")
    suspend fun getTeenagerModeVerifyCode(
        @Query("phone") phone: String
    ): PatiResponse<String>

    /**
     * 获取好友所在房间
     */
    @GET("/room/getByUsers")
    suspend fun getFriendRoomByUsers(
        @Query("uids") uids: List<Long>
    ): PatiResponse<List<ChatRoomInfo>>

    /**
     * 关注列表
     */
    @GET("/relation/followed/list")
    suspend fun getFollowedList(
        @Query("rid") rid: Long = -1L,
        @Query("limit") limit: Int = 50
    ): PatiResponse<List<RelationFollowedBean>>

    /**
     * 开启青少年模式
     */
    @GET("/youthMode/open")
    suspend fun openTeenagerMode(
        @Query("password") password: String
    ): PatiResponse<Any?>

    /**
     * 关闭青少年模式
     */
    @GET("/youthMode/close")
    suspend fun closeTeenagerMode(): PatiResponse<Any?>

    /**
     * 校验验证码
     */
    @GET("/youthMode/checkVerifyCode")
    suspend fun checkTeenagerModeVerifyCode(
        @Query("verifyCode") verifyCode: String
    ): PatiResponse<Any?>

    /**
     * 更新密码
     */
    @GET("/youthMode/updatePassword")
    suspend fun updateTeenagerModePassword(
        @Query("password") password: String
    ): PatiResponse<Any?>

    /**
     * 获取正在游戏的好友信息
     */
    @GET("/room/playingGame/friendInfoList")
    suspend fun getFriendPlayInfo(
        @Query("uids") ids: List<Long>
    ): PatiResponse<List<FriendPlayBean>>

    /**
     * 任务详情
     */
    @FormUrlEncoded
    @POST("/urge/task/info/v1")
    suspend fun getInviteDetail(
        @Field("type") type: String = "INVITE"
    ): PatiResponse<InviterDetail>

    /**
     * 任务轮播提示
     */
    @GET("/urge/task/tips")
    suspend fun getUrgeTaskTips(): PatiResponse<UrgeTaskTips>

    /**
     * missionId is sent as a form field, and the response is a GameMissionBean.
     */
    @FormUrlEncoded
    @POST("/mission/refresh")
    suspend fun refreshAppointTask(
        @Field("missionId") missionId: Long
    ): PatiResponse<GameMissionBean>

    /**
     * Posts to /mission/claim/v1, which is separate from the two getTaskClaim overloads under
     * /urge/task. A call to getTaskClaim() with no arguments resolves to the form-encoded
     * overload, because the GET overload requires taskId.
     */
    @FormUrlEncoded
    @POST("/mission/claim/v1")
    suspend fun receiveTaskAwardV1(
        @Field("missionId") missionId: Long
    ): PatiResponse<Any?>

    /**
     * 获取对局任务列表
     */
    @GET("/mission/list")
    suspend fun getTaskList(
    ): PatiResponse<GameTaskBean>

    /**
     * 领取任务奖励
     */
    @FormUrlEncoded
    @POST("/urge/task/claim/v1")
    suspend fun getTaskClaim(
        @Field("type") type: String = "INVITE",
        @Field("extParams") extParams: String = ""
    ): PatiResponse<InviterRewards>

    /**
     * 领取任务奖励
     */
    @GET("/urge/task/claim")
    suspend fun getTaskClaim(
        @Query("taskId") taskId: Long,
    ): PatiResponse<TaskClaimBean>

    /**
     * 连续签到任务列表
     */
    @GET("/urge/task/info/v1")
    suspend fun getSignList(
        @Query("type") type: String = "WEEK_SIGN_IN"
    ): PatiResponse<SignBean>


    /**
     * 完成任务
     */
    @FormUrlEncoded
    @POST("/urge/task/do/v1")
    suspend fun doTaskV1(
        @Field("type") type: String = "SEVEN_DAY_LOGIN",
        @Field("extra") extra: String = ""
    ): PatiResponse<SevenDaySignBean>

    /**
     * 快速匹配
     */
    @FormUrlEncoded
    @POST("/matchRoom/match")
    suspend fun matchRoom(
        @Field("roomMode") roomMode: Int,
        @Field("playerId") playerId: Long,
        @Field("gameId") gameId: Int,
        @Field("extraData") extraData: String = "",
        @Field("newbie") newbie: Boolean = false
    ): PatiResponse<List<ChatRoomInfo>>

    /**
     * 获取大厅卡片列表
     */
    @GET("/page/card/list")
    suspend fun getPageCardList(
    ): PatiResponse<List<LiveCardItemBean>>

    /**
     * 获取游戏入口列表
     */
    @FormUrlEncoded
    @POST("/sys/getGameEntrance")
    suspend fun getGameRoomList(
        @Field("type") type: Int
    ): PatiResponse<List<GameRoomSceneBean>>
}
