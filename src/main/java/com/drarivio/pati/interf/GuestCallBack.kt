/*
 * Callback with separate hooks for the bind, login and cancel outcomes.
 */
package com.drarivio.pati.interf

/**
 *
 * 绑定回调
 */
interface GuestCallBack {
    fun onBind()
    fun onLogin()
    fun onCancel()

}
