/*
 * A success callback that forwards the word, possibly null, unchanged to the wrapped function.
 */
package com.drarivio.pati.viewmodel

class SensitiveWordSuccessCallback(private val callback : (word : String?)-> Unit) :  (String?) -> Unit{
    override fun invoke(it: String?) {
        callback.invoke(it)
    }
}
