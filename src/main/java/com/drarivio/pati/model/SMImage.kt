/*
 * Holds gif and webp strings with integer w and h, all printed by toString.
 */
package com.drarivio.pati.model

class SMImage {
    var gif: String? = null
    var webp: String? = null
    var w = 0
    var h = 0

    override fun toString(): String = "SMImage{" +
            "gif='" + gif + '\'' +
            ", webp='" + webp + '\'' +
            ", w=" + w +
            ", h=" + h +
            '}'
}
