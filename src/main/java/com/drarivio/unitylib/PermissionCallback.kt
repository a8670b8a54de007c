/*
 * Receives a permission result code as a string.
 */
package com.drarivio.unitylib

/**
 * 权限结果回调
 */
interface PermissionCallback : UnityToNativeCallBack {
    fun onPermissionResult(resultCode: String)
}
