/*
 * Lets a ViewModelProvider build a TaskViewModel, which needs a repository in its constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.TaskViewModel
import app.common.base.data.repository.TaskRepository

/** Builds TaskViewModel over the repository it is given; use it only for that class. */
class TaskViewModelFactory(
    private val repository: TaskRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: each call returns a new TaskViewModel, so the cast fits only that
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskViewModel(repository) as T
}
