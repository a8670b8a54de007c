/*
 * Collects a nickname, birth value and gender during registration, saves them, then moves to the
 * home screen. initBinding wires every control to onClick, may show an upgrade popup, and prefills
 * name and birth from UserManager when a token exists. Each edit, birth pick or gender pick calls
 * updateSaveState, which enables saving only when all three values pass its checks; the first
 * gender pick also animates the personal-info section into view. Saving checks the name through
 * AccountViewModel first, then either shows a suggested alternative or saves and navigates home,
 * with failures routed through getErrorMessage.
 */
package com.drarivio.pati.ui.login

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bytedance.applog.GameReportHelper
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.FragmentNameBirthInputBinding
import com.drarivio.pati.model.UserUnityPhotoUtils
import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import com.drarivio.pati.ui.setting.BirthInputDialog
import com.drarivio.pati.ui.setting.BirthInputViewHolder
import com.drarivio.pati.viewmodel.AccountViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.coroutine.RequestParams
import app.common.core.net.api.ApiClient
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.common.EventTracker
import app.shared.core.util.AppStringUtils
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.dialog.AlertDialogBuilder

class NameAndBirthInputFragment :
    BaseStatsFragment<FragmentNameBirthInputBinding>(),
    View.OnClickListener {
    override fun trackPageView() {
        pageName = "registrationPage"
    }
    /**
     * Vertical scroll applied to the parent view so the name warning stays above the soft
     * keyboard; it is built up across layout passes and reset to 0 once the keyboard is judged
     * closed.
     */
    private var scrollOffset: Int = 0

    /**
     * Hides the keyboard, then offers the logout dialog; without a context it falls back to the
     * back button's click handler, which leads to the same dialog.
     */
    override fun onBackPressed() {
        hideSoftInputOnLayout()
        context?.let {
            showLogoutDialog(it)
        } ?: run {
            binding.topBar.backBtn.callOnClick()
        }
    }

    private var birthDialog: BirthInputDialog? = null
    /**
     * Encoded as year * 10000 + month * 100 + day, as formatBirth reads it; 0 means not chosen yet
     * and keeps saving disabled.
     */
    internal var birth: Long = 0
    /**
     * 1 for male, 2 for female, as set in onClick; null until a gender button is tapped, which
     * also keeps saving disabled.
     */
    internal var gender: Int? = null
    private val accountViewModel: AccountViewModel by activityViewModels(factoryProducer = AccountViewModelFactoryProvider)

    val navArgs: NameAndBirthInputFragmentArgs by navArgs()

    /**
     * Passed to GameReportHelper.onEventRegister with each register result; it is filled from
     * navArgs.loginType.
     */
    internal var initialName: String? = null
    /**
     * The alternative name returned by checkUserNameV1, copied into nameEdit when nameHintChoose
     * is tapped.
     */
    internal var recommendedName: String? = null
    /**
     * True until the first gender tap; while true the personal-info section starts hidden, and
     * playGenderAnimation runs only once because it clears this flag.
     */
    private var animationPending: Boolean = true

    override fun FragmentNameBirthInputBinding.initBinding(savedInstanceState: Bundle?) {
        (topBar.toolBar.layoutParams as LinearLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight()
        topBar.backBtn.setImageResource(R.drawable.ic_back_white_btn)
        topBar.toolBarTitle.setText(R.string.name_birth_input_title)
        topBar.toolBarTitle.setTextColor(resources.getColor(R.color.baseText))
        topBar.toolBarDivider.setBackgroundColor(resources.getColor(R.color.baseToolbarDivider))

        initialName = navArgs.loginType

        // The flag lives on the fragment rather than the view, so a recreated view after the
        // animation has played leaves personInfoCl visible.
        if (animationPending) {
            personInfoCl.visibility = View.GONE
        }

        topBar.backBtn.setOnClickListener(this@NameAndBirthInputFragment)
        birthdaySelect.setOnClickListener(this@NameAndBirthInputFragment)
        maleBtn.setOnClickListener(this@NameAndBirthInputFragment)
        femaleBtn.setOnClickListener(this@NameAndBirthInputFragment)
        save.setOnClickListener(this@NameAndBirthInputFragment)
        nameHintChoose.setOnClickListener(this@NameAndBirthInputFragment)
        nameEdit.setOnClickListener(this@NameAndBirthInputFragment)

        // nameEditWarn is the view kept above the keyboard, so both the length warning and the
        // duplicate-name warning stay visible while typing.
        watchKeyboardLayout(parent, nameEditWarn)

        nameHintChoose.isSelected = false
        nameHintChoose.visibility = View.GONE

        nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSaveState()
            }
        })

        // Runs once the lifecycle reaches CREATED; it checks for a forced upgrade first, then
        // prefills fields, so both happen after the binding is set up.
        lifecycleScope.launchWhenCreated {
            val upgradeCheckBean = mainViewModel.getUpgradeCheckInfo()

            if (upgradeCheckBean != null && upgradeCheckBean.needUpgrade) {
                UpdatePopWindow(
                    lifecycle,
                    root,
                    mainViewModel,
                    upgradeCheckBean,
                    UpdatePopWindow.PopSource.OTHER,
                    true,
                    false
                ).show()
            }

            val self = UserManager.getSelf()
            // Prefill only happens for a logged-in user; a stored birth of 0 or less falls back to
            // DEFAULT_BIRTH so the birth field is never left empty here.
            if (self.token != null) {
                birth = if (self.birth > 0L) {
                    self.birth
                } else {
                    DEFAULT_BIRTH
                }

                birthdaySelect.text = formatBirth(birthdaySelect.resources, birth)

                nameEdit.setText(if (AppStringUtils.isEmpty(self.name)) "" else self.name)
                // Places the cursor after the prefilled text.
                nameEdit.setSelection(nameEdit.text.toString().length)
            }
        }
    }

    /**
     * Registers a global layout listener on parent and removes it when parent detaches, so it does
     * not outlive the view.
     */
    private fun watchKeyboardLayout(parent: View, scrollView: View) {
        val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                parent.getWindowVisibleDisplayFrame(rect)
                // Height hidden below the visible frame. For example, a root height of 2000 with a
                // visible bottom of 1200 gives 800, which exceeds 2000 / 3 = 666 on a 2000-pixel
                // display, so the keyboard counts as open.
                val keyboardHeight = parent.rootView.height - rect.bottom
                val windowManager =
                    PatiApplication.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val displayHeight = windowManager.defaultDisplay.height
                if (keyboardHeight > displayHeight / 3) {
                    val scrollViewOffsetY = IntArray(2)
                    scrollView.getLocationInWindow(scrollViewOffsetY)
                    val bottomInWindow = scrollViewOffsetY[1] + scrollView.height
                    // How far the watched view's bottom sits below the visible area; if its bottom
                    // is at 1300 and the visible bottom is 1200, the offset grows by 100. On the
                    // next pass the scrolled view ends near 1200, so about 0 is added and the
                    // offset settles.
                    val needToShowHeight = bottomInWindow - rect.bottom
                    scrollOffset += needToShowHeight
                } else {
                    scrollOffset = 0
                }
                parent.scrollTo(0, scrollOffset)

                // The listener stays registered while parent is attached, so the scroll is
                // adjusted on every layout pass, including when the keyboard opens later.
            }
        }
        parent.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
                v.removeOnAttachStateChangeListener(this)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backBtn -> {
                showLogoutDialog(v.context)
            }

            R.id.birthdaySelect -> {
                // Only one birth dialog is kept open; any earlier one is dismissed before a new
                // one replaces it.
                if (birthDialog?.isShowing == true) {
                    birthDialog?.dismiss()
                }
                val dialog = BirthInputDialog(v.context)
                dialog.viewHolder.listener = object : BirthInputViewHolder.Listener {
                    override fun onItemClick(itemView: View, year: Long) {
                        birth = year
                        binding.birthdaySelect.text =
                            formatBirth(itemView.resources, birth)
                        updateSaveState()
                        dialog.dismiss()
                        // Clears the field only if it still refers to this dialog, so a newer
                        // dialog opened meanwhile is not forgotten.
                        if (dialog == this@NameAndBirthInputFragment.birthDialog) {
                            this@NameAndBirthInputFragment.birthDialog = null
                        }
                    }
                }
                birthDialog = dialog
                dialog.show()
            }

            R.id.femaleBtn -> {
                // Tapping a button always selects it and deselects the other, so the two behave as
                // a pair and gender is set from the button that was tapped.
                v.isSelected = true
                binding.maleBtn.isSelected = !v.isSelected
                gender = if (v.isSelected) {
                    2
                } else {
                    1
                }
                updateSaveState()

                // After the first call this returns at once, so only the first gender choice
                // animates.
                playGenderAnimation()
            }

            R.id.maleBtn -> {
                v.isSelected = true
                binding.femaleBtn.isSelected = !v.isSelected
                gender = if (v.isSelected) {
                    1
                } else {
                    2
                }
                updateSaveState()

                playGenderAnimation()
            }

            R.id.nameEdit -> {
                focusAndShowKeyboard(binding.nameEdit)
            }

            R.id.nameHintChoose -> {
                binding.nameHintChoose.isSelected = true
                // Marks the suggestion as taken and copies recommendedName into the field, which
                // fires the text watcher and so updateSaveState.
                binding.nameHintChoose.visibility = View.VISIBLE
                binding.nameEdit.setText(recommendedName)
                binding.nameEdit.setSelection(binding.nameEdit.text.toString().length)
                EventTracker.trackClick(pageName, "nicknameRecommendClick")
            }

            R.id.save -> {
                checkAndSaveName()
            }
        }
    }

    private fun playGenderAnimation() {
        if (animationPending) {
            animationPending = false
        } else {
            return
        }

        // The gender block and the personal-info block start at the gender block's current offset
        // and both end at personInfoFinalOffset, which is negative, so both slide upward.
        val personInfoInitialOffset = binding.genderCl.translationY
        val toolBarBottom = binding.topBar.toolBar.bottom
        val toolBarTop = binding.topBar.toolBar.top
        // Moves the gender block up by its own top plus an extra dimension, taking it beyond the
        // top of its parent.
        val personInfoFinalOffset =
            -(binding.genderCl.top + resources.getDimension(R.dimen.name_and_birth_translate_height))

        val genderLabelFadeOut =
            ObjectAnimator.ofFloat(binding.genderLabel, "alpha", 1f, 0f)

        val genderOut1 = ObjectAnimator.ofFloat(
            binding.genderCl,
            "translationY",
            personInfoInitialOffset,
            personInfoFinalOffset / 2f
        )
        genderOut1.interpolator = AccelerateInterpolator(3.5f)
        val genderOut2 = ObjectAnimator.ofFloat(
            binding.genderCl,
            "translationY",
            personInfoFinalOffset / 2f,
            personInfoFinalOffset
        )
        genderOut2.interpolator = DecelerateInterpolator()

        val personInfoIn1 = ObjectAnimator.ofFloat(
            binding.personInfoCl,
            "translationY",
            personInfoInitialOffset,
            personInfoFinalOffset / 2f
        )
        val personInfoIn2 = ObjectAnimator.ofFloat(
            binding.personInfoCl,
            "translationY",
            personInfoFinalOffset / 2f,
            personInfoFinalOffset
        )
        val personInfoFadeIn = ObjectAnimator.ofFloat(binding.personInfoCl, "alpha", 0f, 1f)

        val animatorSet = AnimatorSet()
        genderLabelFadeOut.duration = 100
        genderOut1.duration = 50
        genderOut2.duration = 400
        personInfoFadeIn.duration = 100
        personInfoIn1.duration = genderOut1.duration
        // The personal-info moves copy the duration and interpolator of the matching gender moves,
        // so both blocks travel at the same speed.
        personInfoIn1.interpolator = genderOut1.interpolator
        personInfoIn2.duration = genderOut2.duration
        personInfoIn2.interpolator = genderOut2.interpolator
        // Every Builder call here refers to genderOut2: the with() calls start their animators
        // alongside it, and after() makes it wait for genderOut1, which runs first for 50 ms.
        animatorSet
            .play(genderOut2)
            .with(personInfoIn2)
            .with(genderLabelFadeOut)
            .after(genderOut1)
            .with(personInfoIn1)
            .with(personInfoFadeIn)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // Makes the section visible but fully transparent at the start, so the fade-in is
                // what reveals it.
                binding.personInfoCl.alpha = 0f
                binding.personInfoCl.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // INVISIBLE keeps the label's space in the layout while hiding the faded label.
                binding.genderLabel.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        animatorSet.start()
    }

    /**
     * Blank names stop here with a toast and never reach the server.
     */
    private fun checkAndSaveName() {
        val name = binding.nameEdit.text?.toString()
        if (name.isNullOrBlank()) {
            ToastUtils.show(R.string.nick_name_is_empty_prompt)
            return
        }

        accountViewModel.checkUserNameV1(
            name,
            { alter ->
                if (alter.isNullOrEmpty()) {
                    submitName(name)
                } else {
                    binding.nameEditWarn.visibility = View.VISIBLE
                    binding.nameEditWarn.text = getText(R.string.nick_name_repeat_warn)
                    binding.nameHintChoose.visibility = View.VISIBLE
                    binding.nameHintChoose.text = alter
                    recommendedName = alter
                    EventTracker.trackExposure(pageName, "nicknameRecommend", mapOf("source" to "1"))
                }
            },
            { t ->
                GameReportHelper.onEventRegister(initialName, false)
                // The error message is built inside a coroutine tied to this fragment's lifecycle;
                // a null result means the warning was already shown inline, so no toast is shown.
                lifecycleScope.launch(RequestParams(0, "", false)) {
                    getErrorMessage(t, name)?.let { message ->
                        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                    }
                }
            }
        )
    }

    // Returns the message to show, or null when the warning is already shown inline
    internal fun getErrorMessage(exception: Exception, name: String): String? {
        // Any non-ApiException gets the generic save-failure text; this returns null when the
        // fragment is detached.
        val apiException = exception as? ApiException
            ?: return context?.getString(R.string.save_user_fail)
        // Only this code is handled inline: the sensitive-word text replaces the warning and the
        // rejected name is sent with a tracking event.
        if (apiException.code == 100010) {
            binding.nameEditWarn.text = getText(R.string.user_name_include_sensitive_word)
            binding.nameEditWarn.visibility = View.VISIBLE
            EventTracker.trackEvent(
                pageName,
                "sensitiveWordsMonitor",
                mapOf(
                    "type" to "4",
                    "value" to name
                )
            )
            return null
        }
        // Other API errors show the server's message as it is, which may be null, in which case no
        // toast appears.
        return apiException.message
    }

    private fun submitName(name: String) {
        lifecycleScope.launch(RequestParams(0, "", false)) {
            try {
                // Navigation and the success report run only after saveUserInfo returns; any
                // exception it throws skips both and goes to getErrorMessage.
                accountViewModel.saveUserInfo(name, birth, gender)
                GameReportHelper.onEventRegister(initialName, true)
                findNavController().navigate(R.id.homeFragment)
            } catch (e: Exception) {
                getErrorMessage(e, name)?.let { message ->
                    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }

    internal fun updateSaveState() {
        val name = binding.nameEdit.text.toString()
        // A name is too long when its length exceeds getLengthOffset(name) plus 8. For example, when
        // getLengthOffset returns 0, a 9-character name is rejected.
        val isTooLong = name.length > AppStringUtils.getLengthOffset(name) + DEFAULT_MAX_LENGTH
        // The warning text is reset to the length message on every call, so typing replaces a
        // duplicate-name or sensitive-word message that was shown before.
        binding.nameEditWarn.text = getText(R.string.nick_name_max_length_warn)
        binding.nameEditWarn.visibility =
            if (isTooLong) {
                View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the layout from shifting as the warning
                // toggles.
                View.INVISIBLE
            }
        // The label and the button are enabled together under the same four conditions: a gender,
        // a birth above 0, a non-blank name and a name that is not too long.
        binding.saveTv.isEnabled =
            gender != null && birth > 0 && name.isNotBlank() && !isTooLong
        binding.save.isEnabled =
            (gender != null && birth > 0 && name.isNotBlank() && !isTooLong)
    }

    /**
     * Splits an encoded birth into parts: for 12345678, birth / 10000 gives 1234, (birth % 10000)
     * / 100 gives 56 and birth % 100 gives 78, each followed by its unit string.
     */
    private fun formatBirth(resources: Resources, birth: Long): String {
        return "${(birth / 10000)} " +
            "${resources.getText(R.string.year)} " +
            "${(birth % 10000) / 100} " +
            "${resources.getText(R.string.month)} " +
            "${birth % 100} " +
            "${getText(R.string.day)}"
    }

    private fun focusAndShowKeyboard(v: EditText) {
        // Makes the field focusable before requesting focus so the keyboard can attach to it.
        v.isFocusable = true
        v.isFocusableInTouchMode = true
        v.requestFocus()
        val imm =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(v, 0)
    }

    private fun showLogoutDialog(context: Context) {
        AlertDialogBuilder(requireActivity())
            .setMessage(
                resources.getString(
                    R.string.message_logout_alert
                )
            )
            .setPositiveButton(
                resources.getString(
                    R.string.message_logout_confire
                )
            ) { dialogInterface: DialogInterface, _: Int ->
                clearLocalData()
                dialogInterface.dismiss()
            }
            .setNegativeButton(
                resources.getString(
                    R.string.cancel
                )
            ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
            .show()
    }

    private fun clearLocalData() {
        // Photo deletion runs on the IO scheduler; push unregistering and logout run on the main
        // thread only after it succeeds. An exception inside create goes to the empty error
        // handler, so logout is then skipped.
        Single.create<Boolean> {
            UserUnityPhotoUtils.deleteUnityPhotos(PatiApplication.application)
            it.onSuccess(true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    unsubscribePush()
                    UserManager.logout()
                },
                { }
            )
    }

    private fun unsubscribePush() {
        // The subscription is passed to addDisposable; the result is only logged in either case.
        addDisposable(
            ApiClient.patiApi
                .unRegisterPushId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    timber.log.Timber.d("推送注销成功 ")
                }, { throwable: Throwable ->
                    timber.log.Timber.d("推送注销失败: ${throwable.message}")
                })
        )
    }

    companion object {
        /**
         * Base limit used in updateSaveState; AppStringUtils.getLengthOffset(name) is added to it
         * for each name.
         */
        const val DEFAULT_MAX_LENGTH = 8
        /**
         * Fallback birth for a logged-in user with no stored birth.
         */
        const val DEFAULT_BIRTH = 20090101L
    }
}
