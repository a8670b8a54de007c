/*
 * Builds a SurpriseBoxViewModel with the given repository for ViewModelProvider. It ignores
 * modelClass and returns that view model cast to the requested type.
 */
package com.drarivio.pati.ui.home.surprisebox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.base.data.repository.surprisebox.SurpriseBoxRepository

class SurpriseBoxViewModelFactory(private val repository: SurpriseBoxRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return  SurpriseBoxViewModel(
            repository = repository,
        ) as T
    }
}
