/*
 * Lets a ViewModelProvider build an AccountViewModel, which needs a repository in its constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.AccountViewModel
import app.common.base.data.repository.AccountRepository

/** Builds AccountViewModel over the repository it is given; use it only for that class. */
class AccountViewModelFactory(
    private val repository: AccountRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read: each call builds a new AccountViewModel, so the cast holds only
     * for that class or its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountViewModel(repository) as T
}
