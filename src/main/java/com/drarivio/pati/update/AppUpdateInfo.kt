/*
 * Holds the result of an update check: the target and listed versions, an upgrade type code, a map
 * of download URLs, the description, the title and the cache-clearing flags. Every field is
 * mutable, and all of them except upgradeType are nullable. toString prints every field.
 */
package com.drarivio.pati.update

/**
 * App 升级检测Model
 */
class AppUpdateInfo {
    var targetVersion //目标版本
            : String? = null
    var updateVersions //版本列表
            : String? = null
    var foreUpdateVersions //需要强制升级版本列表
            : String? = null
    /**
     * The default of 0 matches UPGRADE_TYPE_DO_NOT_NEED_UPDATE below.
     */
    var upgradeType //升级类型
            : Int = 0
    var downloadUrlMap //下载地址
            : Map<String, String>? = null
    var updateDesc //版本更新说明
            : String? = null
    var title //通知标题前端展示标题
            : String? = null
    /**
     * Being nullable, null here stays distinct from an explicit false.
     */
    var cleanData //升级后清除缓存
            : Boolean? = null
    var cleanChatData //app升级后清除聊天缓存
            : Boolean? = null

    override fun toString(): String {
        return "AppUpdateInfo{" +
                "targetVersion='" + targetVersion + '\'' +
                ", updateVersions='" + updateVersions + '\'' +
                ", foreUpdateVersions='" + foreUpdateVersions + '\'' +
                ", upgradeType='" + upgradeType + '\'' +
                ", downloadUrlMap=" + downloadUrlMap +
                ", updateDesc='" + updateDesc + '\'' +
                ", title='" + title + '\'' +
                ", cleanData=" + cleanData +
                ", cleanChatData=" + cleanChatData +
                '}'
    }

    /**
     * Integer codes for upgradeType: 1 means forced, 2 recommended, 0 none.
     */
    object UpgradeType {
        /**
         * 建议升级
         */
        const val UPGRADE_TYPE_RECOMMEND_UPDATE = 0x2

        /**
         * 强制升级
         */
        const val UPGRADE_TYPE_FORCE_UPDATE = 0x1

        /**
         * 不必更新
         */
        const val UPGRADE_TYPE_DO_NOT_NEED_UPDATE = 0x0
    }

    companion object {
        private const val serialVersionUID = -1L
    }
}
