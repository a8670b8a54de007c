/*
 * Callback reporting a compound button's checked-state change along with an associated item.
 */
package com.drarivio.pati.interf

import android.widget.CompoundButton

interface CheckedChangedListener<T> {

    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean, data: T)


}
