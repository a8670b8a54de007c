package com.drarivio.unitylib.utils

/**
 * unity  方法
 *
 * 调用 unity 调用native 方法 工具类
 *
 * 不带类型的方法
 */
enum class UnityInvokeNativeMethod(val method: String) {

    /**
     * 装扮信息更改完成
     */
    SELF_INFO_CHANGE_COMPLETE("selfInfoChangComplete"),

    /**
     * 初始化完成
     */
    INIT_FINISH("initFinish"),

    /**
     * 回收文件路径
     */
    RELEASE_LOADED_FILES("releaseLoadedFiles"),

    /**
     * 更新用户信息
     */
    REFRESH_USER_INFO("refreshUserInfo"),

    /**
     * 跳转地址
     */
    NAVIGATE("navigate"),

    /**
     * 返回事件
     */
    ON_BACK_PRESSED("onBackPressed"),

    /**
     * 权限 打开
     */
    REQUEST_PERMISSION("requestPermission"),

    /**
     * 选择照片
     */
    SELECT_IMAGE("selectImage"),

    /**
     * 登录失效
     */
    INVALID_TOKEN("invalidToken"),

    /**
     * 音乐播放
     */
    START_MUSIC("startMusic"),

    /**
     * 重新进入
     */
    ON_RESTART("onRestart"),

    /**
     * 拍照
     */
    START_PHOTO("startPhoto"),

    /**
     * 拍照 app
     */
    START_PHOTO_4_APP("startPhoto4App"),

    /**
     * 获取最新照片
     */
    GET_LATEST_PHOTO("getLatestPhoto"),

    /**
     * 扫描文件
     */
    SCAN_FILE("scanFile"),

    /**
     * 关闭 游戏
     */
    ON_FINISH("onFinish"),

    /**
     * 开启 软键盘
     */
    START_KEYBOARD("startKeyboard"),

    /**
     * 分享 gif
     */
    SHARE_GIF("shareGIF"),

    /**
     * 保存 gif
     */
    SAVE_GIF("saveGIF"),

    /**
     * 意见反馈
     */
    FEED_BACK("feedBack"),

    /**
     * 设置屏幕方向
     */
    SET_SCREEN_ORIENTATION("setScreenOrientation"),

    /**
     * 恢复原先的屏幕方向
     */
    RESTORE_SCREEN_ORIENTATION("restoreScreenOrientation"),

    /**
     * 获取当前的版本号
     */
    GET_VERSION_CODE("getVersionCode"),

    /**
     *  选择背景音乐列表
     */
    CHOICE_BACKGROUND_MUSIC("choiceBackgroundMusic"),

    /**
     * 播放下一首背景音乐
     */
    PLAY_NEXT_BACKGROUND_MUSIC("playNextBackgroundMusic"),

    /**
     * 退出麦位
     */
    OUT_MICRO("outMicro"),

    /**
     * 展示充值页面
     */
    SHOW_RECHARGE_VIEW("showRechargeView"),

    /**
     * 支付
     */
    PAY("pay"),

    /**
     * 获取所有未读消息总数
     */
    GET_CHAT_TOTAL_UNREAD_COUNT("getChatTotalUnreadCount"),

    /**
     * 打开会话列表页面
     */
    OPEN_CONVERSATION_ACTIVITY("openConversationListActivity"),

    /**
     * 打开私聊页面
     */
    OPEN_CHAT_ACTIVITY("openChatActivity"),

    /**
     * 打开透明页面
     */
    OPEN_TRANSPARENT_ACTIVITY("openTransparentActivity"),

    /**
     * 发送自定义消息
     */
    SEND_COMMAND_MESSAGE("sendCommandMessage"),

    /**
     * 发送文字信息
     */
    SEND_TEXT_MESSAGE("sendTextMessage"),

    /**
     * 接收聊天监听
     */
    RECEIVE_MESSAGE_LISTENER("setOnReceiveMessageListener"),

    /**
     * 未读数量改变监听
     */
    UNREAD_COUNT_CHANGED_LISTENER("setOnUnreadCountChangedListener"),

    /**
     * 进入房间
     */
    JOIN_CHAT_ROOM("joinChatRoom"),

    /**
     * 离开房间
     */
    QUIT_CHAT_ROOM("quitChatRoom"),

    /**
     * 分享房间
     */
    SHARE_CHAT_ROOM("shareChatRoom"),
    /**
     * 隐藏底部导航栏
     */
    HIDE_BOTTOM_NAVIGATION("HideBottomNavigation"),

    /**
     * 刷新聊天室信息
     */
    REFRESH_CHAT_ROOM_INFO("onRefreshChatRoomInfo"),

    /**
     * 设置屏幕状态
     */
    SCREEN_STATUS("setScreenStatu"),

    /**
     * 自己主页分享内容
     */
    IMPRESSION_SHARE("showImpressionShare"),

    /**
     * Unity 返回回家
     */
    UNITY_BACK_TO_HOME("unityBackToHome"),

    /**
     *  日志
     */
    LOG("log"),
    /**
     *  更新头像
     */
    UPDATE_USER_AVATAR("updateUserAvatar"),

}
