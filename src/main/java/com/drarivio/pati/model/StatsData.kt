package com.drarivio.pati.model

import java.io.Serializable

/**
 * 数据埋点,统计
 */
public class StatsData : Serializable {

    /**
     * Every field defaults to null, so each event sets only the fields it uses. No
     * serialVersionUID is declared, so adding or removing a field changes the computed one and
     * breaks reading earlier serialized instances.
     */
    var ts: Long? = null//触发事件的时间戳
    var eventId: Int? = null//事件id
    var channel: String? = null//渠道id
    var memId: String? = null//用户id
    var position: String? = null//页面位置
    var gameId: String? = null//游戏id
    var type: String? = null//自定义类型
    var value: String? = null//自定义值
    var login_type: String? = null//登录方式
    var friendsId: String? = null//被关注的id
    var uid: Long? = null//发表参与动态话题进行动态转换uid
    var topicId: Long? = null//参与动态话题Id
    var commentId: Long? = null//参与动态话题进行评论commentId

    //停留页面时长统计
    var times: String? = null
    var inTime: Long? = null
    var outTime: Long? = null
    //语音房时长统计
    var roomid: String? = null
    //视频通话时长统计
    var cash: String? = null
    //留存，历史留存统计
    var fromPage: String? = null//源页面
    var sourcePage: String? = null//源页面 two
    var entrance: String? = null//跳转类型join_room，房间卡片等
    var algor: String? = null//推荐算法
    var momentId: Long? = null//进入动态详情的动态id
    //短视频分享
    var opType: Int? = null//0：7种分享名,1:视频下载 2:举报 3:关注/ 4:不喜欢 5:不感兴趣 6:屏蔽
}
