/*
 * Contract for setting up a data binding from saved state.
 */
package com.drarivio.pati.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

interface BaseBinding<VB : ViewDataBinding> {

    fun VB.initBinding(savedInstanceState: Bundle?)

}
