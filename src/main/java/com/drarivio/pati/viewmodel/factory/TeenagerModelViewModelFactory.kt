/*
 * Lets a ViewModelProvider build a TeenagerModelViewModel, which needs a repository in its
 * constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.TeenagerModelViewModel
import app.common.base.data.repository.TeenagerModelRepository

/** Builds TeenagerModelViewModel over the repository it is given; use it only for that class. */
class TeenagerModelViewModelFactory(
    private val repository: TeenagerModelRepository
) : ViewModelProvider.Factory {

    /**
     * Every call builds a new TeenagerModelViewModel regardless of modelClass; the unchecked cast
     * fits only that class or its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TeenagerModelViewModel(repository) as T
}
