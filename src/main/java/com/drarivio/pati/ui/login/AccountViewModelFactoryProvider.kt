/*
 * Acts as a function object that asks ViewModelUtils for the account view-model factory each time
 * it is invoked.
 */
package com.drarivio.pati.ui.login

import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.ViewModelUtils

internal object AccountViewModelFactoryProvider : () -> ViewModelProvider.Factory by ({ ViewModelUtils.provideAccountViewModelFactory() })
