/*
 * Click callback for a view bound to data; the contravariant T lets a listener written for a
 * supertype serve subtypes too.
 */
package com.drarivio.pati.interf

import android.view.View

interface ItemClickListener<in T> {

    // 默认空实现，按需重写
    fun onItemClick(view: View, data: T) {
    }

    fun onItemClick(view: View, position: Int, data: T) {
    }

}
