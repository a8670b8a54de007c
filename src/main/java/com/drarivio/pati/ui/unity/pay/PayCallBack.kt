/*
 * Extends UnityToNativeCallBack with one hook that receives a payment result as an integer state.
 */
package com.drarivio.pati.ui.unity.pay

import com.drarivio.unitylib.UnityToNativeCallBack

interface PayCallBack : UnityToNativeCallBack {

    /**
     *  支付结果
     */
    fun onResult(state: Int)
}
