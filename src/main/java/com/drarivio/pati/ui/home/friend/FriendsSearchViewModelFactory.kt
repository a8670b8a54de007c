/*
 * Lets ViewModelProvider create FriendsSearchViewModel with the repository given to this factory.
 */
package com.drarivio.pati.ui.home.friend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lib.core.common.data.repository.friend.FriendsSearchRepository

class FriendsSearchViewModelFactory(
    private val repository: FriendsSearchRepository
) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass is requested, a FriendsSearchViewModel is built and cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FriendsSearchViewModel(repository) as T
}
