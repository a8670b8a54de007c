/*
 * Lets a ViewModelProvider build a SettingsViewModel over an AccountRepository2 passed to its
 * constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.SettingsViewModel
import app.common.base.data.repository.AccountRepository2

/** Builds SettingsViewModel over the repository it is given; use it only for that class. */
class SettingsViewModelFactory(
    private val repository: AccountRepository2
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so each call gives a new SettingsViewModel and the cast fits only
     * that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingsViewModel(repository) as T
}
