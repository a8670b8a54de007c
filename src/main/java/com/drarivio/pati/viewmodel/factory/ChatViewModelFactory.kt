/*
 * Lets a ViewModelProvider build a ChatViewModel, which needs a repository in its constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.ChatViewModel
import app.common.base.data.repository.ChatRepository

/** Builds ChatViewModel over the repository it is given; use it only for that class. */
class ChatViewModelFactory(
    private val repository: ChatRepository
) : ViewModelProvider.Factory {

    /**
     * Every call returns a new ChatViewModel whatever modelClass asks for; the unchecked cast fits
     * only that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatViewModel(repository) as T
}
