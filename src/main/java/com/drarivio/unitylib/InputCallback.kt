/*
 * Callback that receives finished text input or a notice that input was cancelled.
 */
package com.drarivio.unitylib

interface InputCallback : UnityToNativeCallBack {

    fun onCancel()

    fun onInputFinish(input: String)

}
