/*
 * Passes non-null tips to the given HomeViewModel through applyMainTips and ignores a null result.
 */
package com.drarivio.pati.viewmodel

import com.drarivio.pati.model.UrgeTaskTips

class MainTipsSuccessCallback(private val model: HomeViewModel) : (UrgeTaskTips?) -> Unit {
    override fun invoke(it: UrgeTaskTips?) {
        if (it != null) {
            model.applyMainTips(it)
        }
    }
}
