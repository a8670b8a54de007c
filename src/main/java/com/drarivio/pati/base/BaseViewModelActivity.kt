/*
 * Gives every subclass activity thirteen view-model properties, each backed by the activity-scoped
 * viewModels delegate and a factory obtained from ViewModelUtils. Nothing is built until a
 * property is read, so a subclass pays only for the view models it actually touches.
 */
package com.drarivio.pati.base

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.drarivio.pati.ui.home.friend.FriendsSearchViewModel
import com.drarivio.pati.ui.home.surprisebox.SurpriseBoxViewModel
import com.drarivio.pati.viewmodel.ChatViewModel
import com.drarivio.pati.viewmodel.ContactsViewModel
import com.drarivio.pati.viewmodel.CreateRoomViewModel
import com.drarivio.pati.viewmodel.FeedViewModel
import com.drarivio.pati.viewmodel.GroupViewModel
import com.drarivio.pati.viewmodel.MainViewModel
import com.drarivio.pati.viewmodel.SystemNoticeViewModel
import com.drarivio.pati.viewmodel.TaskViewModel
import com.drarivio.pati.viewmodel.TeenagerModelViewModel
import com.drarivio.pati.viewmodel.ViewModelUtils
import com.drarivio.pati.viewmodel.WalletViewModel
import com.drarivio.pati.viewmodel.WishingWellViewModel

/**
 * 基类 Activity，提供各种 ViewModel 的实例
 *
 * 直接继承此类的 Activity 可以通过属性访问所需的 ViewModel
 * ViewModel 会在首次访问时创建，并与 Activity 生命周期绑定
 *
 */
open class BaseViewModelActivity : AppCompatActivity() {

    /**
     * The factory lambda runs only when the activity's ViewModelStore holds no MainViewModel yet;
     * after a rotation the stored instance is returned and the factory is skipped. Reading this or
     * any sibling property before the activity is attached to its application, such as from a
     * field initializer, throws.
     */
    internal val mainViewModel: MainViewModel by viewModels {
        ViewModelUtils.provideMainViewModelFactory()
    }

    internal val feedViewModel: FeedViewModel by viewModels {
        ViewModelUtils.provideFeedViewModelFactory()
    }

    internal val chatViewModel: ChatViewModel by viewModels {
        ViewModelUtils.provideChatViewModelFactory()
    }

    internal val groupViewModel: GroupViewModel by viewModels {
        ViewModelUtils.provideGroupViewModelFactory()
    }

    internal val contactsViewModel: ContactsViewModel by viewModels {
        ViewModelUtils.provideContactsViewModelFactory()
    }

    /**
     * Instances are keyed by class, so a fragment asking this activity's store for the same class
     * receives this object rather than a new one.
     */
    internal val createRoomViewModel: CreateRoomViewModel by viewModels {
        ViewModelUtils.provideCreateRoomViewModelFactory()
    }

    internal val surpriseBoxViewModel: SurpriseBoxViewModel by viewModels {
        ViewModelUtils.provideSurpriseBoxViewModelFactory()
    }

    internal val taskViewModel: TaskViewModel by viewModels {
        ViewModelUtils.provideTaskViewModelFactory()
    }

    internal val wishingWellViewModel: WishingWellViewModel by viewModels {
        ViewModelUtils.provideWishingWellViewModelFactory()
    }

    internal val friendsSearchViewModel: FriendsSearchViewModel by viewModels {
        ViewModelUtils.provideFriendsSearchViewModelFactory()
    }

    internal val teenagerModelViewModel: TeenagerModelViewModel by viewModels {
        ViewModelUtils.provideTeenagerModelViewModelFactory()
    }

    internal val walletViewModel: WalletViewModel by viewModels {
        ViewModelUtils.provideWalletViewModelFactory()
    }

    /**
     * Being internal, these properties are reachable only from code in the same module.
     */
    internal val systemNoticeViewModel: SystemNoticeViewModel by viewModels {
        ViewModelUtils.provideSystemNoticeViewModelFactory()
    }

}
