/*
 * Lets a ViewModelProvider build a ContactsViewModel that takes a repository in its constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.ContactsViewModel
import app.common.base.data.repository.ContactsRepository

/** Builds ContactsViewModel over the repository it is given; use it only for that class. */
class ContactsViewModelFactory(
    private val repository: ContactsRepository
) : ViewModelProvider.Factory {

    /**
     * The requested class is ignored, so only a request for ContactsViewModel or one of its
     * supertypes fits the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ContactsViewModel(repository) as T
}
