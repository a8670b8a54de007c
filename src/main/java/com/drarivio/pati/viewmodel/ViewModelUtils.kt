/*
 * Hands out ViewModel factories, one function per feature, each wrapping a repository built on the
 * spot with no arguments. Nothing is cached, so two calls to the same function give two factories
 * with separate repositories. Callers that want several ViewModels to share one repository must
 * keep and reuse the factory themselves. The object has no state, so the functions can be called
 * in any order and from any caller.
 */
package com.drarivio.pati.viewmodel

import com.drarivio.pati.ui.home.friend.FriendsSearchViewModelFactory
import com.drarivio.pati.ui.home.surprisebox.SurpriseBoxViewModelFactory
import com.drarivio.pati.viewmodel.factory.AccountViewModelFactory
import com.drarivio.pati.viewmodel.factory.ChatViewModelFactory
import com.drarivio.pati.viewmodel.factory.ContactsViewModelFactory
import com.drarivio.pati.viewmodel.factory.CreateRoomViewModelFactory
import com.drarivio.pati.viewmodel.factory.FeedViewModelFactory
import com.drarivio.pati.viewmodel.factory.GroupViewModelFactory
import com.drarivio.pati.viewmodel.factory.MainViewModelFactory
import com.drarivio.pati.viewmodel.factory.SettingsViewModelFactory
import com.drarivio.pati.viewmodel.factory.SystemNoticeViewModelFactory
import com.drarivio.pati.viewmodel.factory.TaskViewModelFactory
import com.drarivio.pati.viewmodel.factory.TeenagerModelViewModelFactory
import com.drarivio.pati.viewmodel.factory.WalletViewModelFactory
import com.drarivio.pati.viewmodel.factory.WishingWellViewModelFactory

import lib.core.common.data.repository.friend.FriendsSearchRepository
import app.core.base.data.repository.surprisebox.SurpriseBoxRepository
import app.common.base.data.repository.AccountRepository
import app.common.base.data.repository.AccountRepository2
import app.common.base.data.repository.ChatRepository
import app.common.base.data.repository.ContactsRepository
import app.common.base.data.repository.CreateRoomRepository
import app.common.core.data.repository.FeedRepository
import app.common.base.data.repository.GroupRepository
import app.common.base.data.repository.MainRepository
import app.common.base.data.repository.NoticeRepository
import app.common.base.data.repository.TaskRepository
import app.common.base.data.repository.TeenagerModelRepository
import app.common.base.data.repository.WalletRepository
import app.common.base.data.repository.WishRepository

/**
 * Provides factory objects of each ViewModel.
 * Each factory gets a new repository instance.
 */
object ViewModelUtils {

    /**
     * Every function has this shape: a repository built with its no-argument constructor, passed
     * straight into the factory. Any setup a repository needs must happen inside its own
     * constructor.
     */
    fun provideAccountViewModelFactory(): AccountViewModelFactory {
        return AccountViewModelFactory(AccountRepository())
    }

    fun provideChatViewModelFactory(): ChatViewModelFactory {
        return ChatViewModelFactory(ChatRepository())
    }

    fun provideContactsViewModelFactory(): ContactsViewModelFactory {
        return ContactsViewModelFactory(ContactsRepository())
    }

    fun provideCreateRoomViewModelFactory(): CreateRoomViewModelFactory {
        return CreateRoomViewModelFactory(CreateRoomRepository())
    }

    fun provideFeedViewModelFactory(): FeedViewModelFactory {
        return FeedViewModelFactory(FeedRepository())
    }

    /**
     * This factory and the surprise box one come from ui packages; the rest come from the factory
     * package.
     */
    fun provideFriendsSearchViewModelFactory(): FriendsSearchViewModelFactory {
        return FriendsSearchViewModelFactory(FriendsSearchRepository())
    }

    fun provideGroupViewModelFactory(): GroupViewModelFactory {
        return GroupViewModelFactory(GroupRepository())
    }

    fun provideMainViewModelFactory(): MainViewModelFactory {
        return MainViewModelFactory(MainRepository())
    }

    fun provideSettingsViewModelFactory(): SettingsViewModelFactory {
        // The settings factory is backed by AccountRepository2, a different class from the
        // AccountRepository given to the account factory. Changes to account data handling may
        // need to cover both classes.
        return SettingsViewModelFactory(AccountRepository2())
    }

    fun provideSurpriseBoxViewModelFactory(): SurpriseBoxViewModelFactory {
        return SurpriseBoxViewModelFactory(SurpriseBoxRepository())
    }

    /**
     * Repository names do not always match factory names: system notices use NoticeRepository, and
     * the wishing well uses WishRepository.
     */
    fun provideSystemNoticeViewModelFactory(): SystemNoticeViewModelFactory {
        return SystemNoticeViewModelFactory(NoticeRepository())
    }

    fun provideTaskViewModelFactory(): TaskViewModelFactory {
        return TaskViewModelFactory(TaskRepository())
    }

    fun provideTeenagerModelViewModelFactory(): TeenagerModelViewModelFactory {
        return TeenagerModelViewModelFactory(TeenagerModelRepository())
    }

    fun provideWalletViewModelFactory(): WalletViewModelFactory {
        return WalletViewModelFactory(WalletRepository())
    }

    /**
     * Returns a new factory and a new WishRepository on every call, like every other function
     * here.
     */
    fun provideWishingWellViewModelFactory(): WishingWellViewModelFactory {
        return WishingWellViewModelFactory(WishRepository())
    }
}
