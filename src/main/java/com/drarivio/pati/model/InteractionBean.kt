/*
 * Immutable data holder pairing a text with an integer type and a uid.
 */
package com.drarivio.pati.model

data class InteractionBean(
    val text: String,
    val type: Int,
    val uid: Long
)
