/*
 * Shows the About page: a version label, a toolbar pushed below the status bar, and a sentence
 * whose user and privacy labels are coloured, tappable links. A back button calls navigateBack.
 * The config's aboutPageDesc can replace the description area, with its shape chosen by how many
 * ';'-separated parts it has.
 */
package com.drarivio.pati.ui.setting.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.FragmentAboutBinding
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.common.util.ScreenUtils
import app.core.support.ui.span.LinkSpan

class AboutFragment : BaseStatsFragment<FragmentAboutBinding>() {

    companion object {
        /**
         * One shared instance, created on first access; the SYNCHRONIZED lazy lets only one thread
         * create it.
         */
        private val lazyInstance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AboutFragment() }
        val instance: AboutFragment by lazyInstance
    }

    override fun FragmentAboutBinding.initBinding(savedInstanceState: Bundle?) {
        versionCode.text = "Version 2.9.10"
        // The existing params object is changed in place, so the toolbar's top margin equals the
        // status bar height.
        var layoutParams = binding.toolBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight()
        val str = resources.getString(R.string.about_agreement_user_and_privacy)
        val login_agreement_user = resources.getString(R.string.login_agreement_user)
        val login_agreement_privacy = resources.getString(R.string.login_agreement_privacy)
        // The template's two placeholders take the user label and the privacy label, in that
        // order.
        val loginAgreementStr = String.format(str, login_agreement_user, login_agreement_privacy)
        val loginAgreementSS = SpannableString(loginAgreementStr)
        // indexOf finds the first occurrence, e.g. if the user label starts at 8 and is 6
        // characters long, the link and colour spans cover 8 up to, but not including, 14.
        val index = loginAgreementSS.indexOf(login_agreement_user)
        val end1 = index + login_agreement_user.length

        loginAgreementSS.setSpan(LinkSpan("https://activity.app.example/user/index.html"),
            index, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        loginAgreementSS.setSpan(ForegroundColorSpan(ContextCompat
            .getColor(agreementPrivacyTv.context,
                R.color.home_pager_agreement_color)), index, end1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // The privacy label's range is found the same way, on the same formatted text.
        val index2 = loginAgreementSS.indexOf(login_agreement_privacy)
        val end2 = index2 + login_agreement_privacy.length

        loginAgreementSS.setSpan(LinkSpan("https://activity.app.example/privacy/index.html"),
            index2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        loginAgreementSS.setSpan(ForegroundColorSpan(ContextCompat
            .getColor(agreementPrivacyTv.context,
                R.color.home_pager_agreement_color)), index2, end2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // A transparent highlight stops a coloured block from showing behind a link while it is
        // pressed.
        agreementPrivacyTv.setHighlightColor(ContextCompat.
        getColor(root.context, android.R.color.transparent))

        // LinkMovementMethod is what lets the TextView pass taps on to the link spans.
        agreementPrivacyTv.movementMethod = LinkMovementMethod.getInstance()
        agreementPrivacyTv.text = loginAgreementSS

        backBtn.setOnClickListener {
            onBackClicked(this@AboutFragment, it)
        }

        // If there is no config or no aboutPageDesc, the layout's default description stays.
        AppPreferences.getSysConfig()?.apply {
            this.aboutPageDesc?.let {
                // "Body" splits into one part: the image shows, iconAbout2 hides and textAbout is
                // anchored below the image. "Title;Body" gives two parts: the image hides, with
                // Title in iconAbout2 and Body in textAbout. Any other count changes nothing.
                it.split(";").let {
                    strings ->
                    when(strings.size){
                        1 -> {
                            iconAbout2.visibility = View.GONE
                            iconAboutImg.visibility = View.VISIBLE
                            textAbout.apply {
                                (this.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R.id.iconAboutImg

                                requestLayout()
                            }
                            textAbout.text = strings[0]
                        }
                        2 -> {
                            iconAboutImg.visibility = View.GONE
                            iconAbout2.text = strings[0]
                            textAbout.text = strings[1]
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    private fun onBackClicked(fragment: AboutFragment, view: View) {
        fragment.navigateBack()
    }
}
