/*
 * Holds four integer paging counters, all starting at zero, and prints them in toString in
 * declaration order.
 */
package com.drarivio.pati.model

class SMPagination {

    var totalCount = 0
    var totalPage = 0
    var count = 0
    var offset = 0

    override fun toString(): String = "SMPagination{" +
            "totalCount=" + totalCount +
            ", totalPage=" + totalPage +
            ", count=" + count +
            ", offset=" + offset +
            '}'
}
