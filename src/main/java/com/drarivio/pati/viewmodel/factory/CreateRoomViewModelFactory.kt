/*
 * Lets a ViewModelProvider build a CreateRoomViewModel, which needs a repository passed to its
 * constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.CreateRoomViewModel
import app.common.base.data.repository.CreateRoomRepository

/** Builds CreateRoomViewModel over the repository it is given; use it only for that class. */
class CreateRoomViewModelFactory(
    private val repository: CreateRoomRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: every call gives a new CreateRoomViewModel, and the cast fits
     * only that class or its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CreateRoomViewModel(repository) as T
}
