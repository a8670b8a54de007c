/*
 * Runs the profile settings screen: it fills the editable nickname, signature and pet fields from
 * the shared SettingViewModel user and updates them from its LiveData and from the signed-in Self.
 * Three text watchers show or hide inline warnings, and those warning views are the state that the
 * save button checks before it calls the server. One onClick dispatcher handles every row: saving
 * checks the nickname, may update the pet, then saves the profile. Other rows open the birthday,
 * gender and ID-verification dialogs, navigate to other pages, or run logout. Leaving through
 * back, pet adoption or a successful save clears the view model's data and finishes the activity
 * with result 168.
 */
package com.drarivio.pati.ui.setting

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.drarivio.pati.NavGraphDirections
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.annotation.PageTrack
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.storage.cache.AppPreferences
import app.common.core.net.api.ApiClient
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.common.EventTracker
import lib.common.view.ext.dpToPx
import app.common.core.view.findNavControllerOrNull
import com.drarivio.pati.ext.loadImage
import app.shared.core.util.AppStringUtils
import com.drarivio.pati.util.DateUtils
import app.shared.core.util.IdNumberValidator
import app.shared.core.util.LoginRouter
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.dialog.AlertDialogBuilder
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.FragmentSettingBinding
import com.drarivio.pati.model.Self
import com.drarivio.pati.model.User
import com.drarivio.pati.model.UserUnityPhotoUtils
import com.drarivio.pati.ui.home.teenager.TeenagerModelActivity
import com.drarivio.pati.ui.setting.fragment.SettingViewModel
import com.drarivio.pati.viewmodel.AccountViewModel
import com.drarivio.pati.viewmodel.ViewModelUtils
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 设置页
 */
@PageTrack
class SettingFragment : BaseStatsFragment<FragmentSettingBinding>(), View.OnClickListener {

    /**
     * Number of ID-verification submits allowed; it is loaded from userVerSubmitCount in
     * loadCertificationStatus and decremented locally before each request.
     */
    var retryCount = 0
    /**
     * Reward passed to CertificationDialog; it stays 0 if the reward info has not arrived when the
     * dialog opens.
     */
    var certRewardGold = 0L

    /**
     * Activity-scoped, so it is shared with the host activity and any sibling fragments.
     */
    private val accountViewModel: AccountViewModel by activityViewModels { ViewModelUtils.provideAccountViewModelFactory() }

    val args: SettingFragmentArgs by navArgs()

    /**
     * Activity-scoped, so its user survives between fragments; this is why exit paths call
     * clearData.
     */
    private val settingViewModel: SettingViewModel by activityViewModels()

    /**
     * Any edit clears both the repeat-name warning and the suggestion chip, so a stale server
     * result disappears as soon as the user types.
     */
    private val nickWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            binding.nickWarn.visibility = View.GONE
            binding.nickRepeatChoose.visibility = View.GONE
            val nick = editable.toString()
            val length = AppStringUtils.getLength(nick)
            val textLength = nick.length
            // The limit is the offset plus 8. If getLengthOffset returned 2, an 11-character nick
            // exceeds 10 and warns, while a 10-character nick passes.
            val lengthLimit = AppStringUtils.getLengthOffset(nick) + NICK_MAX_LENGTH
            var needWarning = textLength > lengthLimit

            binding.nickWarn.text = getText(R.string.nick_name_max_length_warn)
            // This visibility is the nickname's validation state; the save branch refuses to
            // submit while it is visible.
            binding.nickWarn.isVisible = needWarning
            Timber.tag(TAG).i("nickTextWatcher afterTextChanged s = $editable, length = $length")
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            Timber.tag(TAG).i("nickTextWatcher beforeTextChanged: $charSequence")
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Unlike the nickname, the signature is compared as the getLength value against 40, not by raw
     * character count.
     */
    private val signWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            binding.signWarning?.visibility = View.GONE
            val signText = editable.toString()
            val signLength = AppStringUtils.getLength(signText)
            binding.signWarning.text = getText(R.string.setting_sign_words_max_warning)
            var needWarning = signLength > SIGN_MAX_LENGTH
            binding.signWarning?.isVisible = needWarning
            Timber.tag(TAG).i("signTextWatcher afterTextChanged s = $editable, length = $signLength")
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int,
                                       count: Int) {
            Timber.tag(TAG).i("signTextWatcher beforeTextChanged: $charSequence")
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Uses the same offset-plus-8 rule as the nickname but toggles only petWarning, leaving the
     * nickname warnings alone.
     */
    private val petWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            val nick = editable.toString()
            val length = AppStringUtils.getLength(nick)
            val textLength = nick.length
            val lengthLimit = AppStringUtils.getLengthOffset(nick) + NICK_MAX_LENGTH
            var needWarning = textLength > lengthLimit
            binding.petWarning.isVisible = needWarning
            Timber.tag(TAG).i("petTextWatcher afterTextChanged s = $editable, length = $length")
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int,
                                       count: Int) {
            Timber.tag(TAG).i("petTextWatcher beforeTextChanged: $charSequence")
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Wires the views before any data arrives: click routing, toolbar offset, watchers, then
     * observers and config-driven rows.
     */
    override fun FragmentSettingBinding.initBinding(savedInstanceState: Bundle?) {
        // Data-binding variable that sends every bound row's clicks into the single onClick
        // dispatcher.
        this.onClick = this@SettingFragment
        title = args.sourcePage
        (binding.toolBar.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.getStatusBarHeight()
        binding.nick.addTextChangedListener(nickWatcher)
        binding.sign.addTextChangedListener(signWatcher)
        binding.pet.addTextChangedListener(petWatcher)
        //检查认证状态
        loadCertificationStatus()
        // Hidden first; only a present sysConfig whose youthModeInfo switch is true shows it
        // again.
        binding.teenagerModel.isVisible = false
        settingViewModel.getUserLiveData().observe(viewLifecycleOwner) { currentUser ->
            onUserChanged(currentUser)
        }
        // @PageTrack: the signed-in user is followed while the view lives.
        UserManager.selfLiveData().observe(viewLifecycleOwner) { onSelfLoaded(it) }

        //根据系统配置设置青少年模式入口与用户群描述
        val sysConfig = AppPreferences.getSysConfig()
        if (sysConfig != null) {
            val youthModeInfo = sysConfig.youthModeInfo
            if (youthModeInfo != null) binding.teenagerModel.isVisible = youthModeInfo.youthModeSwitch
            // Without a sysConfig, the user-group text is hidden instead of left with layout
            // defaults.
            binding.userGroup?.text = sysConfig.settingPageDesc
        } else {
            binding.userGroup?.isVisible = false
            //青少年按钮也不能显示
            binding.teenagerModel.isVisible = false
        }
        binding.setScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int -> this@SettingFragment.onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY) })
        // Binds at once from the view model's current user, so the fields fill without waiting for
        // the LiveData to emit.
        val currentUser = settingViewModel.getCurrentUser()
        if (currentUser != null){
            Timber.tag(TAG).i("SettingFragment onViewCreated address = ${currentUser.province + currentUser.province}")
            bindUserInfo(currentUser)
        }
    }

    /**
     * A null user resets the view model's user instead of clearing the fields.
     */
    private fun onUserChanged(currentUser: User?) {
        if (currentUser != null) {
            bindUserInfo(currentUser)
        } else {
            settingViewModel.resetUser()
        }
    }

    override fun trackPageView() {
        pageName = "settingsPage"
    }

    /**
     * Only a Self with a token refreshes the avatar; a logged-out Self leaves the current icon.
     */
    private fun onSelfLoaded(self: Self) {
        if (self.token != null) {
            Timber.tag(TAG).i("SettingFragment onViewCreated AccountManager icon = ${self.icon}")
            loadUserIcon(self)
        }
    }

    /**
     * Compares the clicked view by identity against each binding view; unmatched views do nothing.
     */
    override fun onClick(v: View?) {
        if (v === binding.backBtn) {
            // Runs through navigateBack so the view model is cleared and the activity is finished
            // when there is nothing to pop.
            navigateBack()
        } else if (v === binding.petAdopt) {
            settingViewModel.clearData()
            // Result 168 is shared with back and save; the INTENT_FLAG_ACTION extra of 1 marks
            // this exit as the pet-adoption request.
            activity?.setResult(168, Intent().apply { putExtra("INTENT_FLAG_ACTION", 1) })
            activity?.finish()
            EventTracker.trackClick(pageName, "selectPetEntryBTNClick", mapOf("type" to "2"))
        } else if (v === binding.toolbarSend) {
            val nickname = binding.nick?.text.toString().trim()
            val desc = binding.sign?.text.toString().trim()

            //2:昵称修改；3:签名修改；4:昵称和签名都修改
            val changeType = when {
                // Case 1, which the comment above leaves out, means neither field changed. For
                // example, a new nickname with the same signature gives 2.
                nickname == UserManager.getSelf().name && desc == UserManager.getSelf().desc -> 1
                nickname != UserManager.getSelf().name && desc == UserManager.getSelf().desc -> 2
                nickname == UserManager.getSelf().name && desc != UserManager.getSelf().desc -> 3
                else -> 4
            }
            EventTracker.trackClick(pageName, "saveUserData", mutableMapOf("action" to changeType.toString()))

            // The watchers' warning views act as validation; any visible one aborts the save
            // before loading or any network call.
            if (binding.nickWarn?.visibility == View.VISIBLE || binding.signWarning?.visibility == View.VISIBLE || binding.petWarning.visibility == View.VISIBLE) {
                Timber.tag(TAG).i("onClick toolbarSend 字数超限, return!!!")
                return
            }
            showLoading()
            // Gender, birth and address come from this view-model user, which the dialogs update;
            // only the nickname and signature are read from the fields.
            val uncheckedUser = settingViewModel.getCurrentUser() ?: return
            // An empty or null response means the nickname is accepted. Otherwise the response is
            // a suggested name, shown in the chip under a repeat warning.
            accountViewModel.checkUserNameV1(nickname, { data ->
                if (data.isNullOrEmpty()) {
                    // The pet field is enabled only when the user has a pet, so the pet rename is
                    // sent first and the profile is saved only if it succeeds.
                    if (binding.pet.isEnabled) {
                        accountViewModel.updatePet(binding.pet.text.toString(), { saveUserProfile(nickname, desc, uncheckedUser) }, { e ->
                            ToastUtils.show(e.message.toString().trim())
                        })
                    } else {
                        // Without a pet, the profile is saved directly after the name check.
                        saveUserProfile(nickname, desc, uncheckedUser)
                    }
                }else{
                    binding.nickWarn.text = getText(R.string.nick_name_repeat_warn)
                    binding.nickWarn.isVisible = true

                    // The chip starts unselected; tapping it marks it selected and copies its text
                    // into the nickname.
                    binding.nickRepeatChoose.text = data
                    binding.nickRepeatChoose.isVisible = true
                    binding.nickRepeatChoose.isSelected = false

                    EventTracker.trackExposure(pageName, "nicknameRecommend", mapOf("source" to "2"))
                }
            }, { e ->
                lifecycleScope.launch(RequestParams(0, "", false)) { resolveErrorText(e, nickname, 4)?.let { text -> ToastUtils.show(text) } }
            }, {
                // The last callback hides the loading shown before the name check.
                dismissLoading()
            })
        } else if (v === binding.nickRepeatChoose) {
            binding.nickRepeatChoose.isSelected = true
            val word = binding.nickRepeatChoose.text
            // Setting the text triggers nickWatcher, which hides the warning and this chip again,
            // so accepting the suggestion clears the repeat state.
            binding.nick.setText(word)
            // Moves the cursor to the end of the inserted suggestion.
            binding.nick.setSelection(binding.nick.text.toString().length)
        } else if (v === binding.birthday) {
            val dialog = BirthInputDialog(requireActivity())
            dialog.viewHolder.listener = object : BirthInputViewHolder.Listener {
                override fun onItemClick(view: View, birth: Long) {
                    // Only the view-model user changes here; the row refreshes through the
                    // LiveData, and the server is updated on the next save.
                    settingViewModel.updateUser(birth = birth)
                    dialog.dismiss()
                }
            }
            dialog.show()
        } else if (v === binding.certification) {
            val dialog = CertificationDialog(requireActivity(), certRewardGold)
            dialog.listener = object : CertificationDialog.Listener {
                override fun onViewClick(v: View, type: Int) {
                    when (v.id) {
                        R.id.save -> {
                            val saveTv = v.findViewById<TextView>(R.id.save_tv)
                            // The save view may be clicked while its label is disabled; only an
                            // enabled label starts a submit.
                            if (saveTv?.isEnabled == true) {
                                // An ID number that fails validation resets the input without
                                // using up an attempt.
                                if (!IdNumberValidator.isValid(dialog.getNumber())) {
                                    dialog.resetNumberInput()
                                    return
                                }
                                // Each submit uses one attempt before the request. With retryCount
                                // 2, two submits go out and a third shows error -1 with no
                                // request.
                                if (retryCount > 0) {
                                    retryCount--
                                } else {
                                    dialog.showError(-1, null, retryCount)
                                    return
                                }
                                // Tracked as the result: it stays 0 on failure and becomes 2 on
                                // success.
                                var result = 0
                                // State 1 marks the request in flight; the error path resets it to
                                // 0, and success replaces the dialog content.
                                dialog.setSaveState(v, 1)

                                accountViewModel.applyCertificationResult(dialog.getName(), dialog.getNumber(), {
                                    result = 2
                                    dialog.showSuccess()
                                    // Reloads the status so the row shows the verified state, and
                                    // the attempt count and reward are fetched again.
                                    loadCertificationStatus()
                                    EventTracker.trackEvent(pageName, "submitIdentityAuthentication", mutableMapOf("result" to result.toString()))
                                }, { e ->
                                    dialog.setSaveState(v, 0)
                                    (e as? ApiException)?.let { dialog.showError(it.code, it.message, retryCount) }
                                    EventTracker.trackEvent(pageName, "submitIdentityAuthentication", mutableMapOf("result" to result.toString()))
                                })
                            }
                        }
                        // Both the close icon and the accept button just dismiss the dialog.
                        R.id.to_person_close_iv, R.id.accept -> dialog.dismiss()
                    }
                }
            }
            dialog.show()
            EventTracker.trackClick(pageName, "identityAuthenticationClick", null)
        } else if (v === binding.teenagerModel) {
            // The teenager-mode status text on return is refreshed by onResume.
            startActivity(Intent(context, TeenagerModelActivity::class.java).putExtras(bundleOf()))
        } else if (v === binding.address) {
            // Navigation happens only after both location permissions are granted; a denial or
            // error is ignored without feedback.
            addDisposable(requirePermission(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)).subscribe({
                navigateToLocation(v)
            }, { e: Throwable? -> ignoreAddressError(e) }))
        } else if (v === binding.gender) {
            val choose = GenderChooseDialog(requireActivity())
            choose.viewHolder.listener = object : GenderViewHolder.Listener {
                override fun onItemClick(view: View, gender: Int) {
                    // Like birthday, this changes only the view-model user until the profile is
                    // saved.
                    settingViewModel.updateUser(gender = gender)
                    choose.dismiss()
                }
            }
            choose.show()
        } else if (v === binding.unregister) {
            // The click view's own nav controller is used, and nothing happens if it has none.
            v?.findNavControllerOrNull()?.navigate(NavGraphDirections.actionToUnregister())
        } else if (v === binding.about) {
            v?.findNavControllerOrNull()?.navigate(NavGraphDirections.actionToAbout())
        } else if (v === binding.feedback) {
            v?.findNavControllerOrNull()?.navigate(NavGraphDirections.actionToFeedback())
        } else if (v === binding.logout) {
            // Logout needs confirmation; only the positive button starts the sequence in
            // fetchUserProfile.
            AlertDialogBuilder(requireActivity())
                    .setMessage(resources.getString(R.string.message_logout_alert))
                    .setPositiveButton(resources.getString(R.string.message_logout_confire)) { dialog, which -> logoutConfirmed(dialog, which) }
                    .setNegativeButton(resources.getString(R.string.cancel)) { dialog, which -> logoutCancelled(dialog, which) }
                    .show()
        }
    }

    private fun logoutConfirmed(dialog: DialogInterface, which: Int) {
        // Starts the logout sequence; the dialog is dismissed right after, without waiting for it.
        fetchUserProfile()
        dialog.dismiss()
    }

    private fun logoutCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Clears the shared view-model data first so a later visit starts fresh.
     */
    override fun navigateBack() {
        settingViewModel.clearData()
        hideSoftInputOnLayout()
        // When popBackStack returns false, this fragment is the start destination, so the whole
        // activity finishes with result 168.
        if (!findNavController().popBackStack()) {
            activity?.setResult(168)
            activity?.finish()
        }
    }

    /**
     * Runs on every resume, so returning from TeenagerModelActivity shows the current mode.
     */
    override fun onResume() {
        super.onResume()
        if (AppPreferences.isTeenagerModeOn()) {
            binding.teenagerModel.setTitleR("已开启")
        } else {
            binding.teenagerModel.setTitleR("未开启")
        }
    }

    private fun onScrollChanged(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }

    /**
     * Detaches the watchers before super.onDestroyView, while the fields they were added to are
     * still reachable through binding.
     */
    override fun onDestroyView() {
        binding.nick.removeTextChangedListener(nickWatcher)
        binding.sign.removeTextChangedListener(signWatcher)
        binding.pet.removeTextChangedListener(petWatcher)
        super.onDestroyView()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun ignoreAddressError(e: Throwable?) {
    }

    /**
     * A null view skips navigation.
     */
    private fun navigateToLocation(v: View?) {
        if (v != null){
            v.findNavControllerOrNull()?.navigate(NavGraphDirections.actionToLocation())
        }

    }

    /**退出登录*/
    private fun fetchUserProfile() {
        // Logout order: delete local unity photos, start push unregistering, log out of
        // RongIMClient, then clear the login in UserManager. Only its callback clears the view
        // model and opens login.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            //清除用户头像
            UserUnityPhotoUtils.deleteUnityPhotos(PatiApplication.application)

            // 注销推送
            unregisterPush()

            //融云SDK登出
            RongIMClient.getInstance().logout()
            //清理登录信息
            UserManager.logout({
                settingViewModel.clearData()
                LoginRouter.toLogin(requireActivity())
            })
        }
    }

    private fun unregisterPush() {
        // The request is fire-and-forget: it runs on the IO scheduler and only logs its result on
        // the main thread, and it does not block the logout steps after it.
        addDisposable(ApiClient.patiApi.unRegisterPushId()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ logPushUnregisterSuccess() }
                        , { e -> logPushUnregisterError(e) }))
    }

    private fun logPushUnregisterSuccess() {
        Timber.d("推送注销成功 ")
    }

    private fun logPushUnregisterError(e: Throwable) {
        Timber.d("推送注销失败: " + e.message)
    }

    /**保存用户信息*/
    private fun saveUserProfile(nickname: String, desc: String, user: User) {
        // The nickname and signature come from the fields; gender, birth, province and city come
        // from the view-model user edited by the dialogs.
        UserManager.updateUserInfo(nickname, user.gender, user.birth, desc, user.province, user.city,
                onSuccess = {
                    lifecycleScope.launch(RequestParams(0, "", false)) {
                        hideSoftInputOnLayout()
                        // A successful save exits with plain result 168 and no extra.
                        activity?.setResult(168)
                        activity?.finish()
                    }
                },
                onError = { exception ->
                    lifecycleScope.launch(RequestParams(0, "", false)) {
                        // Type 5 makes a sensitive-word error 100010 appear under the signature;
                        // desc is passed as the tracked value.
                        resolveErrorText(exception, desc, 5)?.let { text -> ToastUtils.show(text) }
                    }
                })
    }

    /**
     * Called both at start and on every LiveData change, so it overwrites any unsaved typing in
     * the fields.
     */
    private fun bindUserInfo(currentUser: User) {
        binding.nick.setText(currentUser.name ?: "")
        // Puts the cursor after the loaded nickname.
        binding.nick.setSelection(binding.nick.text!!.length)
        binding.sign.setText(currentUser.desc ?: "")
        binding.pet.setText(currentUser.pet?.name)

        // A user without a pet gets a disabled pet field with an adopt hint and a visible adopt
        // button. That disabled state also makes save skip updatePet.
        currentUser.pet ?: let {
            binding.pet.setHint(R.string.setting_pet_adopt_hint)
            binding.pet.isEnabled = false
            binding.petAdopt.visibility = View.VISIBLE
        }
        currentUser.pet?.let {
            binding.pet.isEnabled = true
            binding.petAdopt.visibility = View.GONE
        }

        // City is omitted when it equals the province and used alone when the province is empty;
        // otherwise the two are joined with a space. For example, provinces A and cities B give "A
        // B", and A and A give "A".
        binding.address?.setTitleR(currentUser.province + if (currentUser.city == currentUser.province) "" else if (currentUser.province.isNullOrEmpty()) currentUser.city else " ${currentUser.city}")
        // The birth value is turned into a string, then into milliseconds, then formatted.
        binding.birthday?.setTitleR(DateUtils.formatDate(DateUtils.toMillis(currentUser.birth.toString())))
        var g = ""
        // Only 1 and 2 have labels; any other gender value shows an empty title.
        when (currentUser.gender) {
            1 -> g = "男"
            2 -> g = "女"
        }
        binding.gender?.setTitleR(g)
        loadUserIcon(currentUser)
    }

    /**加载用户头像*/
    private fun loadUserIcon(currentUser: User) {
        // Sets the background sized for a 50dp avatar before loading the icon image.
        currentUser.setUserBackground(binding.icon, requireContext().dpToPx(50))
        binding.icon?.loadImage(currentUser.icon)
    }

    /**加载认证状态与认证奖励信息*/
    private fun loadCertificationStatus() {
        // A null result leaves the row as it is; true marks it verified and not clickable; false
        // or a failed request leaves it unverified and clickable.
        accountViewModel.getCertificationStatus({ data ->
            data ?: return@getCertificationStatus
            if (data) {
                binding.certification.setTitleR("已认证")
                binding.certification.isClickable = false
            } else {
                binding.certification.setTitleR("未认证")
                binding.certification.isClickable = true
            }
        }, {
            binding.certification.setTitleR("未认证")
            binding.certification.isClickable = true
        })
        // Loads the reward and the allowed submit count that the certification dialog uses; a
        // failure keeps the previous values.
        accountViewModel.applyCertificationGolds({ data ->
            data?.let {
                certRewardGold = it.identityVerifyReward
                retryCount = it.userVerSubmitCount
            }
        }, {

        })
    }

    /**
     * Returns toast text, or null when the error is already shown inline. Any non-ApiException
     * maps to the network message.
     */
    private fun resolveErrorText(e: Exception, nickname: String, type: Int): String? {
        val apiException = e as? ApiException ?: return getString(R.string.check_network)
        return when (apiException.code) {
            // The server's message is shown as the nickname warning and the suggestion chip is
            // hidden.
            100008 -> {
                binding.nickWarn.text = apiException.message.toString().trim()
                binding.nickWarn.isVisible = true
                binding.nickRepeatChoose.isVisible = false
                null
            }
            100010 -> {
                // Type 4 marks the nickname and 5 the signature, matching TYPE_NICK and TYPE_SIGN;
                // the nickname parameter holds whichever text was sent.
                when (type) {
                    4 -> {
                        binding.nickWarn.text = getText(R.string.user_name_include_sensitive_word)
                        binding.nickWarn.isVisible = true
                        binding.nickRepeatChoose.isVisible = false
                    }
                    5 -> {
                        binding.signWarning.text = getText(R.string.user_signature_include_sensitive_word)
                        binding.signWarning.isVisible = true
                    }
                }
                EventTracker.trackEvent(pageName, "sensitiveWordsMonitor", mapOf("type" to type.toString(), "value" to nickname))
                null
            }
            else -> apiException.message.toString().trim()
        }
    }

    companion object {
        /**
         * Compared with AppStringUtils.getLength in signWatcher.
         */
        const val SIGN_MAX_LENGTH = 40 //签名不能超过n个字符
        /**
         * Added to getLengthOffset in both the nickname and pet watchers.
         */
        const val NICK_MAX_LENGTH = 8 //昵称和宠物名不能超过n个字符
        const val TYPE_PET = 3
        const val TYPE_NICK = 4
        const val TYPE_SIGN = 5
        private const val TAG = "tester"
    }

}
