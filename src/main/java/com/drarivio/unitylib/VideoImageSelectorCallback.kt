/*
 * Receives a chosen file path, with a tag saying whether the file was confirmed, previewed or
 * cancelled.
 */
package com.drarivio.unitylib

interface VideoImageSelectorCallback:UnityToNativeCallBack{

    fun selected(path:String?,tag:Int)

    companion object{
        //选择一张文件
        const val SURE = 0;
        //预览某一张文件
        const val PREVIEW = 1;

        const val CANCEL = 2;


        const val NULL_PATH = "";
    }
}
