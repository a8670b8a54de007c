/*
 * Callback that receives a selected image path, which may be null, or a cancellation.
 */
package com.drarivio.unitylib

interface ImageSelectorCallback : UnityToNativeCallBack {

    fun selected(path: String?)

    fun onCancelled()

}
