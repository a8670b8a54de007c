/*
 * Pairs two nullable SMImage values, origin and thumb; toString nests each image's own text.
 */
package com.drarivio.pati.model

class SMOriginAndThumbImage {
    var origin: SMImage? = null
    var thumb: SMImage? = null

    override fun toString(): String = "SMOriginAndThumbImage{" +
            "origin=" + origin +
            ", thumb=" + thumb +
            '}'
}
