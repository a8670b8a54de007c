package com.drarivio.unitylib.utils

/**
 * unity  获取native 值方法
 *
 *  unity 调用 native 获取值 工具类
 *
 */
enum class UnityInvokeNativeValue(val method: String) {

    /**
     * 获取上下文
     */
    NATIVE_CONTEXT("getNativeContext"),

    /**
     * 获取用户信息
     */
    SELF_INFO("selfInfo"),

    /**
     * 获取文件
     */
    READ_FILES("readFiles"),
    /**
     * 设备品牌
     */
    USER_DEVICE_BRAND("userDeviceBrand"),
    /**
     * 设备型号
     */
    USER_DEVICE_MODEL("userDeviceModel"),

    /**
     * 获取渠道类型
     */
    FLAVOR_TYPE("getFlavorType"),

    /**
     * 是否显示支付
     */
    SHOW_PAY("isShowPay"),

    /**
     * 获取系统信息
     */
    SYSTEM_INFO("getSystemInfo"),

    /**
     * 系统音量
     */
    SYSTEM_VOLUME("getSystemVolume"),

    /**
     * 获取最新图片视频
     */
    LATEST_PHOTO("getLatestPhoto"),


    /**
     * 是否显示Pet
     */
    SHOW_PET("isShowPet")
}
