/*
 * An error callback that forwards each exception unchanged to the wrapped function.
 */
package com.drarivio.pati.viewmodel

class SensitiveWordErrorCallback(private val callback : (exception : Exception)-> Unit) :  (Exception) -> Unit{
    override fun invoke(it: Exception) {
        callback.invoke(it)
    }
}
