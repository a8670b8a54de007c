/*
 * Exposes the activity's ViewModelStore as a no-argument function, read anew on each call.
 */
package com.drarivio.pati.ui.unity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
