/*
 * Immutable pairing of a key string with a QQ group number string.
 */
package com.drarivio.pati.model

data class QQGroupBean(
    val key: String,
    val qqGroupNo: String
)
