/*
 * Plain data holder whose isSelect setter returns the bean itself for chaining.
 */
package com.drarivio.pati.model

data class ShareIconBean(var img: Int, var text: String, var id: Int) {
    var isSelect: Boolean? = null

    fun isSelect(select: Boolean): ShareIconBean {
        isSelect = select
        return this
    }
}
