/*
 * Sends commands from native code to Unity. Each public method names a Unity method and, where
 * needed, encodes its parameters as a JSON object with Gson, then reaches the interface set on
 * NativeInterface. While no interface is set, every call does nothing.
 */
package com.drarivio.unitylib.utils

import com.google.gson.Gson
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.UnityDataBean

import logging.core.Logger

/**
 * native 调用unity 的工具类
 */
object InvokeUnityUtils {

    /**
     * 自己信息更改
     */
    fun selfInfoChanged(testBean: UnityDataBean) {
        NativeInterface.unityInterface?.selfInfoChanged(testBean)
    }

    /**
     * 切换场景
     */
    fun switchScene(testBean: UnityDataBean) {
        NativeInterface.unityInterface?.switchScene(testBean)
    }

    /**
     * 结束所有场景
     */
    fun onFinishAllScene(){
        invokeUnityMethod("onFinishAllScene")
    }

    /**
     * 返回事件，携带 tag
     */
    fun onBackPressedToLoading(tag:Int){
        // The tag is sent as JSON, so tag 3 becomes {"tag":3}. onBackPressed calls the same Unity
        // method with no argument.
        invokeUnityMethod("onBackPressed", Gson().toJson(mapOf(Pair("tag", tag))))
    }

    /**
     * 返回事件
     */
    fun onBackPressed(){
        invokeUnityMethod("onBackPressed")
    }

    /**
     * 调节声音
     */
    fun adjustAudioMixingVolume(volume: Int){
        // The volume is passed through unchanged, so 50 becomes {"volume":50}.
        invokeUnityMethod("AdjustAudioMixingVolume", Gson().toJson(mapOf(
            Pair("volume", volume))))
    }

    /**
     * 结束混音播放
     */
    fun stopAudioMixing(){
        invokeUnityMethod("StopAudioMixing")
    }

    /**
     * 开始混音播放
     *
     * @param filePath 音乐的路径
     * @param loopback 是否只将伴奏传送给对端用户
     * @param replace 是否使用音频文件替换麦克风采集的声音
     * @param cycle 循环播放次数
     * @param playTime 音频文件播放位置
     */
    fun startAudioMixing(filePath: String, loopback: Boolean = false,
                         replace: Boolean = false, cycle: Int = 1, playTime: Int = 0){
        // mapOf keeps insertion order, which Gson preserves. With the defaults this gives
        // {"filePath":"…","loopback":false,"replace":false,"cycle":1,"playTime":0}.
        invokeUnityMethod("StartAudioMixing", Gson().toJson(mapOf(
            Pair("filePath", filePath),
            Pair("loopback", loopback),
            Pair("replace", replace),
            Pair("cycle", cycle),
            Pair("playTime", playTime),
        )))
    }

    /**
     * 继续混音
     */
    fun resumeAudioMixing(){
        invokeUnityMethod("ResumeAudioMixing")
    }

    /**
     * 暂停混音
     */
    fun pauseAudioMixing(){
        invokeUnityMethod("PauseAudioMixing")
    }

    /**
     * 处理版本更新事件
     *
     * @param versionCode 版本号 数字
     * @param versionName 版本号 字符串形式 进行显示
     */
    fun handleVersionCode(versionCode: Int,versionName: String){
        invokeUnityMethod("handleVersionCode", Gson().toJson(mapOf(
            Pair("versionCode", versionCode),
            Pair("versionName", versionName),
        )))
    }

    /**
     * native 调用unity 中的方法
     */
    private fun invokeUnityMethod(method: String, args: String? = null) {
        Logger.tag("invokeUnityMethod").debug("--------------------------------------------")
        Logger.tag("invokeUnityMethod").debug("method  :$method")
        Logger.tag("invokeUnityMethod").debug("args  :$args")
        Logger.tag("invokeUnityMethod").debug("--------------------------------------------")
        // A missing argument is sent as an empty string, so Unity never receives null, although
        // the log lines above still show null.
        NativeInterface.unityInterface?.invokeUnityMethod(method, args ?: "")
    }
}
