/*
 * Lets a ViewModelProvider build a WalletViewModel that takes a repository in its constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.WalletViewModel
import app.common.base.data.repository.WalletRepository

/** Builds WalletViewModel over the repository it is given; use it only for that class. */
class WalletViewModelFactory(
    private val repository: WalletRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read, so each call gives a new WalletViewModel and the cast fits only that
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WalletViewModel(repository) as T
}
