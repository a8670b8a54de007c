/*
 * Lets a ViewModelProvider build a MainViewModel, which needs a repository in its constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.MainViewModel
import app.common.base.data.repository.MainRepository

/** Builds MainViewModel over the repository it is given; use it only for that class. */
class MainViewModelFactory(
    private val repository: MainRepository
) : ViewModelProvider.Factory {

    /**
     * Every call builds a new MainViewModel regardless of modelClass; the cast fits only that
     * class or its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(repository) as T
}
