/*
 * Gives subclassing fragments typed access to twelve ViewModels that live in the host activity's
 * ViewModelStore rather than the fragment's own. Each public property reads a private Lazy built
 * by createViewModelLazy. On first read, that Lazy takes the activity's store and the matching
 * factory from ViewModelUtils and asks a ViewModelProvider for the class. Because the store
 * belongs to the activity, all fragments of that activity get the same instance for a given class
 * and so share its state. Reading any property needs the fragment to be attached to an activity.
 */
package com.drarivio.pati.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.drarivio.pati.ui.home.surprisebox.SurpriseBoxViewModel
import com.drarivio.pati.viewmodel.ChatViewModel
import com.drarivio.pati.viewmodel.ContactsViewModel
import com.drarivio.pati.viewmodel.CreateRoomViewModel
import com.drarivio.pati.viewmodel.FeedViewModel
import com.drarivio.pati.viewmodel.GroupViewModel
import com.drarivio.pati.viewmodel.MainViewModel
import com.drarivio.pati.viewmodel.SettingsViewModel
import com.drarivio.pati.viewmodel.TaskViewModel
import com.drarivio.pati.viewmodel.TeenagerModelViewModel
import com.drarivio.pati.viewmodel.ViewModelUtils
import com.drarivio.pati.viewmodel.WalletViewModel
import com.drarivio.pati.viewmodel.WishingWellViewModel

/**
 * ViewModel 注入 Fragment 的基础类
 *
 * 功能描述：提供所有 ViewModel 的延迟委托访问，ViewModel 均存放在宿主 Activity 的 ViewModelStore 中，
 * 由 ViewModelUtils 提供对应的 Factory。
 */
open class BaseViewModelFragment : Fragment() {

    /**
     * Nothing runs at construction; both lambdas run on the first read of mainViewModel.
     * requireActivity() throws IllegalStateException if the fragment is not attached, so that
     * first read must not happen in a constructor or field initializer. After that read the Lazy
     * keeps the instance, and later reads skip the store.
     */
    private val mainViewModelLazy = createViewModelLazy(
        MainViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { ViewModelUtils.provideMainViewModelFactory() }
    )
    /**
     * The ViewModelUtils factory only builds a FeedViewModel when the activity store holds none
     * yet. If another fragment of the same activity created one first, that existing instance is
     * returned and the factory's create is not called.
     */
    private val feedViewModelLazy = createViewModelLazy(
        FeedViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { ViewModelUtils.provideFeedViewModelFactory() }
    )
    private val chatViewModelLazy = createViewModelLazy(
        ChatViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { ViewModelUtils.provideChatViewModelFactory() }
    )
    private val taskViewModelLazy = createViewModelLazy(
        TaskViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { ViewModelUtils.provideTaskViewModelFactory() }
    )
    /**
     * SurpriseBoxViewModel comes from the ui.home.surprisebox package rather than the viewmodel
     * package, but it is scoped to the activity store in the same way.
     */
    private val surpriseBoxViewModelLazy = createViewModelLazy(
        SurpriseBoxViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { ViewModelUtils.provideSurpriseBoxViewModelFactory() }
    )
    private val groupViewModelLazy = createViewModelLazy(
        GroupViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { ViewModelUtils.provideGroupViewModelFactory() }
    )
    private val contactsViewModelLazy = createViewModelLazy(
        ContactsViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { ViewModelUtils.provideContactsViewModelFactory() }
    )
    private val wishingWellViewModelLazy = createViewModelLazy(
        WishingWellViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { ViewModelUtils.provideWishingWellViewModelFactory() }
    )
    /**
     * These instances outlive fragment replacement and configuration changes, since they are
     * cleared only when the activity's store is cleared.
     */
    private val teenagerModelViewModelLazy = createViewModelLazy(
        TeenagerModelViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { ViewModelUtils.provideTeenagerModelViewModelFactory() }
    )
    private val createRoomViewModelLazy = createViewModelLazy(
        CreateRoomViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { ViewModelUtils.provideCreateRoomViewModelFactory() }
    )
    private val walletViewModelLazy = createViewModelLazy(
        WalletViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { ViewModelUtils.provideWalletViewModelFactory() }
    )
    /**
     * A new shared ViewModel follows the same pattern: a private Lazy using the activity store and
     * its ViewModelUtils factory, plus a public getter that reads .value.
     */
    private val settingsViewModelLazy = createViewModelLazy(
        SettingsViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { ViewModelUtils.provideSettingsViewModelFactory() }
    )


    // ========== ViewModel 延迟委托属性 ==========

    /**
     * 主 ViewModel
     */
    val mainViewModel: MainViewModel
        get() = mainViewModelLazy.value


    /**
     * Feed ViewModel
     */
    val feedViewModel: FeedViewModel
        get() = feedViewModelLazy.value


    /**
     * 聊天 ViewModel
     */
    val chatViewModel: ChatViewModel
        get() = chatViewModelLazy.value

    /**
     * 任务 ViewModel
     */
    val taskViewModel: TaskViewModel
        get() = taskViewModelLazy.value

    /**
     * 惊喜盒 ViewModel
     */
    val surpriseBoxViewModel: SurpriseBoxViewModel
        get() = surpriseBoxViewModelLazy.value


    /**
     * 群组 ViewModel
     */
    val groupViewModel: GroupViewModel
        get() = groupViewModelLazy.value


    /**
     * 联系人 ViewModel
     */
    val contactsViewModel: ContactsViewModel
        get() = contactsViewModelLazy.value


    /**
     * 许愿井 ViewModel
     */
    val wishingWellViewModel: WishingWellViewModel
        get() = wishingWellViewModelLazy.value


    /**
     * 青少年模式 ViewModel
     */
    val teenagerModelViewModel: TeenagerModelViewModel
        get() = teenagerModelViewModelLazy.value


    /**
     * 创建房间 ViewModel
     */
    val createRoomViewModel: CreateRoomViewModel
        get() = createRoomViewModelLazy.value


    /**
     * 钱包 ViewModel
     */
    val walletViewModel: WalletViewModel
        get() = walletViewModelLazy.value

    /**
     * 设置 ViewModel
     */
    val settingsViewModel: SettingsViewModel
        get() = settingsViewModelLazy.value


}
