/*
 * Lets a ViewModelProvider build a SystemNoticeViewModel, which takes a NoticeRepository in its
 * constructor.
 */
package com.drarivio.pati.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drarivio.pati.viewmodel.SystemNoticeViewModel
import app.common.base.data.repository.NoticeRepository

/** Builds SystemNoticeViewModel over the repository it is given; use it only for that class. */
class SystemNoticeViewModelFactory(
    private val repository: NoticeRepository
) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass asks for, a new SystemNoticeViewModel comes back; the cast fits only
     * that class or its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SystemNoticeViewModel(repository) as T
}
