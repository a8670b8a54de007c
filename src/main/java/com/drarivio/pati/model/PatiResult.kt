/*
 * Either Success with data or Error with an exception; covariance lets Error fit any PatiResult.
 */
package com.drarivio.pati.model

sealed class PatiResult<out R> {
    data class Success<T>(val data: T) : PatiResult<T>()

    data class Error(val exception: Exception) : PatiResult<Nothing>()
}
