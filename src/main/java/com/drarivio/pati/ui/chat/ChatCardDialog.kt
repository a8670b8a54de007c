/*
 * Shows a user's profile card in a dialog and reports follow or unfollow choices to the caller
 * through Listener. The init block fills the avatar, name, age, gender styling, sign, description
 * and follow button from the User, then registers the dialog as the click handler for the follow
 * and close views. onClick always dismisses the dialog first, then picks the callback by reading
 * user.isFollow() again at click time.
 */
package com.drarivio.pati.ui.chat

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import lib.core.common.config.SignIcons
import lib.common.view.ext.dpToPx
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseDialog
import com.drarivio.pati.databinding.DialogChatCardBinding
import com.drarivio.pati.model.User

class ChatCardDialog(
    context: Context,
    private val user: User,
    private val listener: Listener
) : BaseDialog<DialogChatCardBinding>(context, R.style.AlertDialog), View.OnClickListener {

    interface Listener {
        fun onFollowClick()
        fun onUnFollowClick()
    }

    init {
        setContentView(binding.root)

        // The avatar background is sized to 76dp, converted to pixels for the current screen
        // density.
        user.setUserBackground(binding.chatCardAvatar, context.dpToPx(76))
        // The query suffix asks the image host for a 180x180 fill-cropped copy at quality 80, with
        // the default person avatar as the placeholder.
        binding.chatCardAvatar.loadImage(
            user.icon + "?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80",
            R.drawable.icon_person_avatar_default,
            0, true, false
        )

        binding.chatCardName.text = user.name

        binding.chatCardAge.text =
            context.resources.getString(R.string.friends_search_age, user.getBirthAge())

        // Only gender 1 gets the male icon; every other value, including 0 or any unknown code,
        // falls to the female icon.
        binding.chatCardAge.setCompoundDrawablesWithIntrinsicBounds(
            if (user.gender == 1) {
                context.resources.getDrawable(R.drawable.friends_search_gender_male, null)
            } else {
                context.resources.getDrawable(R.drawable.friends_search_gender_female, null)
            },
            null,
            null,
            null
        )

        binding.chatCardAge.background = if (user.gender == 1) {
            context.resources.getDrawable(R.drawable.friends_search_gender_male_bg, null)
        } else {
            context.resources.getDrawable(R.drawable.friends_search_gender_female_bg, null)
        }

        binding.chatCardSign.text = user.sign
        // A left icon is set only when the sign text is a key in the icon map; other signs show
        // text without an icon.
        SignIcons.getIconMap()[user.sign]?.let {
            binding.chatCardSign.setCompoundDrawablesWithIntrinsicBounds(
                context.resources.getDrawable(it, null),
                null,
                null,
                null
            )
        }
        // The sign row is hidden when the sign is null or empty, so an unmapped but non-empty sign
        // still shows.
        binding.chatCardSign.visibility = if (user.sign.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.chatCardDesc.visibility = if (user.desc.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.chatCardDesc.text = user.desc

        // The follow button's label, text colour and background follow the current follow state;
        // in the followed branch the button is also hidden.
        if (user.isFollow()) {
            binding.chatCardFollow.text =
                    context.resources.getText(R.string.home_fragment_friends_followed_label)
            binding.chatCardFollow.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white_alpha50
                )
            )
            binding.chatCardFollow.setBackgroundResource(R.drawable.chat_card_follow_bg)
            binding.chatCardFollow.visibility = View.GONE
        } else {
            binding.chatCardFollow.text =
                    context.resources.getText(R.string.home_fragment_friends_not_followed_label)
            binding.chatCardFollow.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.baseText
                )
            )
            binding.chatCardFollow.setBackgroundResource(R.drawable.chat_card_unfollow_bg)
        }
        binding.chatCardFollow.setOnClickListener(this)

        binding.chatCardClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.chat_card_follow -> {
                dismiss()
                 // The follow state is read again here rather than cached, so the callback matches
                 // whatever isFollow() returns at click time.
                 if (user.isFollow()) {
                    listener.onUnFollowClick()
                } else {
                    listener.onFollowClick()
                }
            }
            R.id.chat_card_close -> {
                dismiss()
            }
        }
    }
}
