/*
 * Lets a ViewModelProvider build a FeedViewModel, which needs a repository in its constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.FeedViewModel
import app.common.core.data.repository.FeedRepository

/** Builds FeedViewModel over the repository it is given; use it only for that class. */
class FeedViewModelFactory(
    private val repository: FeedRepository
) : ViewModelProvider.Factory {

    /**
     * Always a new FeedViewModel whatever modelClass names; the unchecked cast fits only that
     * class or its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedViewModel(repository) as T
}
