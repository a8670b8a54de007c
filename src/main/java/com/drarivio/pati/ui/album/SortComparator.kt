/*
 * Orders upload results ascending by their sort index; every element must be an OssUploadBean.
 */
package com.drarivio.pati.ui.album

import com.drarivio.pati.model.OssUploadBean

class SortComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as OssUploadBean).sort,
            (o2 as OssUploadBean).sort
        )
    }
}
