/*
 * Holds an integer status and a nullable msg, both shown by toString.
 */
package com.drarivio.pati.model

class SMMeta {
    var status = 0
    var msg: String? = null

    override fun toString(): String = "SMMeta{" +
            "status=" + status +
            ", msg='" + msg + '\'' +
            '}'
}
