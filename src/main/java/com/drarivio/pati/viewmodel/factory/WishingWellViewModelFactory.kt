/*
 * Lets a ViewModelProvider build a WishingWellViewModel over a WishRepository passed to its
 * constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.WishingWellViewModel
import app.common.base.data.repository.WishRepository

/** Builds WishingWellViewModel over the repository it is given; use it only for that class. */
class WishingWellViewModelFactory(
    private val repository: WishRepository
) : ViewModelProvider.Factory {

    /**
     * Always a new WishingWellViewModel whatever modelClass names; the cast fits only that class
     * or its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WishingWellViewModel(repository) as T
}
