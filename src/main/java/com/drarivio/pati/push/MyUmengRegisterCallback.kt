/*
 * Umeng registration callback whose success and failure handlers ignore their arguments.
 */
package com.drarivio.pati.push

import com.umeng.message.IUmengRegisterCallback

class MyUmengRegisterCallback: IUmengRegisterCallback {

    override fun onFailure(code: String?, reason: String?) {
    }

    override fun onSuccess(deviceToken: String?) {
    }
}
