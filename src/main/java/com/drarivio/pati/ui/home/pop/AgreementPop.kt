/*
 * Shows a popup that asks the user to accept the agreements. It builds two texts from
 * string-resource templates and turns each named agreement title inside them into a colored,
 * tappable link. It then routes the ok and cancel buttons to the caller's callbacks. All text and
 * listener setup runs once in the constructor, after the base popup has created the binding. Each
 * button dismisses the popup before running its callback.
 */
package com.drarivio.pati.ui.home.pop

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.drarivio.pati.R
import com.drarivio.pati.base.BasePopWindow
import com.drarivio.pati.databinding.PopAgreementBinding
import app.core.support.ui.span.LinkSpan

/**
 * lifecycle and parent are passed to the base popup. ok and cancel are mutable and only read at
 * click time, so reassigning them before a click changes what runs.
 */
class AgreementPop(lifecycle: Lifecycle, var parent: View, var ok: () -> Unit, var cancel: () -> Unit) :
    BasePopWindow<PopAgreementBinding>(
        lifecycle,
        parent,
        R.layout.pop_agreement
    ), LifecycleObserver, View.OnClickListener {
    init {
        // Lets the popup window extend beyond the screen bounds instead of being clipped to them.
        popupWindow.isClippingEnabled = false
        val fullString = parent.resources.getString(R.string.agreement_content)
        // The template takes two placeholders, filled in order with the user-agreement title and
        // then the privacy title. The same resource strings are fetched again below to find where
        // each title ended up.
        val regString = String.format(
            fullString,
            parent.resources.getString(R.string.login_agreement_user),
            parent.resources.getString(R.string.login_agreement_privacy)
        )
        SpannableString(regString).also {
            val userAgreement = parent.resources.getString(R.string.login_agreement_user)
            // indexOf finds the first occurrence of the title in the formatted text. For example,
            // a 4-character title found at index 10 gives the range 10 until 14, with the end
            // exclusive.
            val userStart = it.indexOf(userAgreement)
            val userEnd = userStart + userAgreement.length
            it.setSpan(
                LinkSpan("https://activity.app.example/user/index.html"),
                userStart,
                userEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The color span uses exactly the same range as the link span, so the colored text and
            // the tappable area match.
            it.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.content.context, R.color.baseBtnBackground)),
                userStart, userEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val privacyAgreement = parent.resources.getString(R.string.login_agreement_privacy)
            val privacyStart = it.indexOf(privacyAgreement)
            val privacyEnd = privacyStart + privacyAgreement.length
            it.setSpan(
                LinkSpan("https://activity.app.example/privacy/index.html"),
                privacyStart,
                privacyEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            it.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.content.context, R.color.baseBtnBackground)),
                privacyStart,
                privacyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // A transparent highlight keeps the pressed link from being painted with a selection
            // color. LinkMovementMethod lets taps on the text reach clickable spans.
            binding.content.highlightColor =
                ContextCompat.getColor(binding.root.context, android.R.color.transparent)
            binding.content.movementMethod = LinkMovementMethod.getInstance()
            binding.content.text = it
        }
        // The second block follows the same pattern with a single placeholder, the permission
        // title, which becomes the only link in permissionContent.
        parent.resources.getString(R.string.agreement_permission_content).format(
            parent.resources.getString(R.string.agreement_permission)
        ).also {
            SpannableString(it).also { permissionSpan ->
                val permissionAgreement = parent.resources.getString(R.string.agreement_permission)
                val permissionStart = permissionSpan.indexOf(permissionAgreement)
                val permissionEnd = permissionStart + permissionAgreement.length
                permissionSpan.setSpan(
                    LinkSpan("https://activity.app.example/permission/index.html"),
                    permissionStart,
                    permissionEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                permissionSpan.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.permissionContent.context,
                            R.color.baseBtnBackground
                        )
                    ),
                    permissionStart,
                    permissionEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.permissionContent.highlightColor =
                    ContextCompat.getColor(binding.root.context, android.R.color.transparent)
                binding.permissionContent.movementMethod = LinkMovementMethod.getInstance()
                binding.permissionContent.text = permissionSpan
            }
        }
        // Both buttons share this popup as their listener, and onClick tells them apart by view
        // id.
        binding.ok.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
    }

    /**
     * Declared public and passes the same arguments unchanged to the base implementation.
     */
    public override fun show2(gravityFlag: Int, offsetX: Int, offsetY: Int) {
        super.show2(gravityFlag, offsetX, offsetY)
    }

    /**
     * The popup is dismissed before the callback runs, so a callback that opens another popup does
     * so after this one is gone. Any other view id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {
                dismiss()
                cancel.invoke()
            }
            R.id.ok -> {
                dismiss()
                ok.invoke()
            }
        }
    }
}
