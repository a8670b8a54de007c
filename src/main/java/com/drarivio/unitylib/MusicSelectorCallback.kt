/*
 * Listener told when music selection is cancelled or a path with duration chosen.
 */
package com.drarivio.unitylib

interface MusicSelectorCallback : UnityToNativeCallBack {
    fun onCancelled()
    fun selected(path: String?, duration: Int)
}
