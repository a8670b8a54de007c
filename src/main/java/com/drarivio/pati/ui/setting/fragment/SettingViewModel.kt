/*
 * Holds an editable copy of the signed-in user, taken from UserManager, and posts it to
 * userLiveData. updateUser writes only the arguments that are not null onto a fresh copy.
 * resetUser and clearData throw the edits away by taking a new copy of UserManager.getSelf().
 */
package com.drarivio.pati.ui.setting.fragment

import androidx.lifecycle.MutableLiveData

import com.drarivio.pati.viewmodel.BaseViewModel
import com.drarivio.pati.model.User

import com.drarivio.pati.account.UserManager

class SettingViewModel : BaseViewModel() {
    /**
     * This starts as the object from UserManager itself, not a copy, but updateUser copies before
     * changing anything.
     */
    private var currentUser: User? = UserManager.getSelf()

    private val userLiveData = MutableLiveData<User>()

    /**
     * 更新用户对象，并发送数据通知观察者
     */
    fun updateUser(
        name: String? = null,
        gender: Int? = null,
        birth: Long? = null,
        desc: String? = null,
        province: String? = null,
        city: String? = null,
        initStatus: Int? = null
    ) {
        // If currentUser is null, it stays null and null is posted. For example, updateUser(city =
        // "X") changes only city on the copy.
        currentUser = currentUser?.copy()?.apply {
            name?.let {
                this.name = it
            }
            gender?.let {
                this.gender = it
            }
            birth?.let {
                this.birth = it
            }
            desc?.let {
                this.desc = it
            }
            province?.let {
                this.province = it
            }
            city?.let {
                this.city = it
            }
            initStatus?.let {
                this.initStatus = it
            }
        }
        // Because postValue is used, this can be called from any thread; if several posts come
        // quickly, observers may get only the last one.
        userLiveData.postValue(currentUser)
    }

    fun getCurrentUser(): User? {
        return currentUser
    }

    fun setCurrentUser(user: User?) {
        // Does not post to userLiveData, so observers are not told of this change.
        currentUser = user
    }

    override fun clearData() {
        super.clearData()
        currentUser = UserManager.getSelf().copy()
        userLiveData.postValue(currentUser)
    }

    fun getUserLiveData() = userLiveData

    fun resetUser() {
        currentUser = UserManager.getSelf().copy()
        userLiveData.postValue(currentUser)
    }
}
