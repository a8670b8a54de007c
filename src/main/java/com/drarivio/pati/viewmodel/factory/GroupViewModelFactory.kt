/*
 * Lets a ViewModelProvider build a GroupViewModel that takes a repository in its constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.GroupViewModel
import app.common.base.data.repository.GroupRepository

/** Builds GroupViewModel over the repository it is given; use it only for that class. */
class GroupViewModelFactory(
    private val repository: GroupRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: each call returns a new GroupViewModel, so the cast fits only that
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GroupViewModel(repository) as T
}
