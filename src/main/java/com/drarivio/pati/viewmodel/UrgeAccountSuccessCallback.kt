/*
 * Posts the account's deposit to _mMoney and the account itself to _urgeAccount; a null account
 * posts null to both.
 */
package com.drarivio.pati.viewmodel

import com.drarivio.pati.model.UrgeAccount

class UrgeAccountSuccessCallback(private val model: HomeViewModel) : (UrgeAccount?) -> Unit {
    override fun invoke(it: UrgeAccount?) {
        model._mMoney.postValue(it?.deposit)
        model._urgeAccount.postValue(it)
    }
}
