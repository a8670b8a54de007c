/*
 * Carries app-wide configuration: splash, login and placeholder image strings, feature switches
 * and nested config objects, serializable through Java serialization and rendered as Gson JSON by
 * toString.
 */
package com.drarivio.pati.model

import com.drarivio.pati.config.ShareDanceConfig
import com.google.gson.Gson
import com.drarivio.pati.update.AppUpdateInfo
import java.io.Serializable

class SysConfig : Serializable {
    var splashBg: String? = null //开屏全屏广告图
    var loginBg: String? = null //登陆页广告图
    var inDevelopingBg: String? = null //开发中图标广告
    var remoteLog: Boolean = false //true 开启远程日志 false 关闭远程日志
    var hotFix: Boolean = false//是否开启热更新
    var guest_mode: Boolean = false//是否游客模式
    var rechargeDoc: String? = null//充值协议
    var feedBackPageDesc: String? = null//意见反馈布局
    var settingPageDesc: String? = null//设置页布局
    var aboutPageDesc: String? = null//关于页布局

    var shareDaceConfig: ShareDanceConfig? = null//点赞配置开关
    var youthModeInfo: TeenagerModeBean? = null//未成年模式
    var quitBoxConf: QuitPartyInfo? = null//退出房弹窗配置
    var appUpdateInfo: AppUpdateInfo? = null//版本更新

    public fun splashEqualsLogin(): Boolean {
        splashBg?.let {
            // This runs only when splashBg is non-null, so a null splashBg returns false even when
            // loginBg is also null.
            return it.equals(loginBg)
        }
        return false
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object {
        /**
         * Java serialization checks this value, so changing it stops previously serialized
         * instances from being read back.
         */
        private const val serialVersionUID: Long = -1
    }


}
