/*
 * Declares the native-to-Unity entry points and the integer state, scene and game codes that go
 * with them. An implementation receives scene switches and changes to the user's own profile as
 * UnityDataBean payloads. It also receives calls to named Unity methods, each with an optional
 * string argument.
 */
package com.drarivio.unitylib

interface UnityInterface {


    /**
     * SCENE_INIT and SCENE_CHANGE_CLOTHES both equal 9, so comparing an int against either one
     * also matches the other.
     */
    companion object {

        /**
         * 加载中
         */
        const val STATE_LOADING = 0

        /**
         * 加载完成
         */
        const val STATE_COMPLETE = 1





        /**
         * 游戏场景
         */
        const val SCENE_GAME = 10000

        /**
         * 冲击波
         */
        const val GAME_IMPACT = 10001

        /**
         * 象牙塔
         */
        const val GAME_TOWER = 10002

        /**
         * 聊天室场景
         */
        const val SCENE_CHAT_ROOM = 10003

        /**
         * 首页
         */
        const val SCENE_INIT = 9

        /**
         * 个人中心
         */
        const val SCENE_PERSONAL = 4

        /**
         * 捏脸
         */
        const val SCENE_PINCH_FACE = 8

        /**
         * 换装
         */
        const val SCENE_CHANGE_CLOTHES = 9

        /**
         * 装修家园部分muid：10006
         */
        const val GAME_ID_HOMELAND_ROOM = 10006

        /**
         * qmnl表情盒
         */
        const val SCENE_QMNL_EMOJI_BOX = 38

        /**
         * 惊喜盲盒场景
         */
        const val SCENE_SURPRISE_BOX = 40

        /**
         * 家园房间
         */
        const val SCENE_SPACE_CHAT_ROOM = 10005

        /**
         * 装修家园部分
         * 家园自己的家界面
         */
        const val SCENE_SET_BACKGROUND = 35
    }

    /**
     * InvokeUnityUtils calls this only through NativeInterface.unityInterface, so nothing happens
     * while no implementation is set there.
     */
    fun switchScene(testBean: UnityDataBean)

    /**
     * 自己用户信息更改了
     */
    fun selfInfoChanged(testBean: UnityDataBean)

    /**
     * native 调用 unity 中的方法
     */
    fun invokeUnityMethod(method: String, args: String? = null)
}
