/*
 * Lets the user pick a chat to share a party into, across four pager pages kept in step with a
 * radio group. The launch intent supplies the share details, which initBinding reads. Pages post a
 * ShareTargetEvent on the event bus, and the subscription made at construction opens a
 * confirmation dialog. Confirming starts ChatActivity with a SharePartyMessage and the text typed
 * in the dialog, then closes this screen. Radio changes move the pager, and page changes check the
 * matching radio button.
 */
package com.drarivio.pati.ui.internal.share

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.ActivityInternalShareBinding
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.chat.utils.SharePartyMessage
import com.drarivio.pati.ui.internal.share.adapter.InternalShareFmAdapter
import com.drarivio.pati.event.EventBus
import core.common.support.bus.ShareTargetEvent
import logging.core.Logger
import io.rong.imlib.model.Conversation

class InternalShareActivity : BaseStatsActivity<ActivityInternalShareBinding>(),
    View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private lateinit var pagerAdapter: InternalShareFmAdapter
    private var chatOpenFromUnity = false
    private var shareTitle = ""
    private var shareContent = ""
    /**
     * -1 is kept when the intent carries no room id, for both ids.
     */
    private var roomId = -1L
    private var realRoomId = -1L

    /**
     * Subscribing in init means events are handled for the whole life of the activity object. The
     * empty error handler keeps RxJava from reporting the error as unhandled, but the subscription
     * still ends after an error.
     */
    init {
        // A share target picked in one of the pages asks for confirmation here
        addDisposable(EventBus.toObservable(ShareTargetEvent::class.java)
            .subscribe({ t ->
                Logger.debug("userId: ${t.uid}   name: ${t.name}    conversationType: ${t.conversationType}")
                showShareDialog(t.uid, t.name, t.from, t.conversationType)
            },
                { _ ->
                }))
    }

    private fun showShareDialog(
        targetId: Long,
        name: String,
        from: String,
        conversationType: Conversation.ConversationType,
    ) {
        InternalShareDialog(
            this,
            name,
            shareTitle,
            shareContent,
            {
                // PRIVATE maps to 0 and every other conversation type maps to 1; for example, a
                // GROUP target sends conversation_type 1.
                val i = if (conversationType == Conversation.ConversationType.PRIVATE) {
                    0
                } else {
                    1
                }
                // "conversation_massage_extra" carries the text from the dialog's message field,
                // passed in as it.
                startActivity(
                    Intent(this, ChatActivity::class.java).putExtras(
                        bundleOf(
                            "conversation_uid" to targetId,
                            "conversation_name" to name,
                            "conversation_type" to i,
                            "chat_open_from_unity" to chatOpenFromUnity,
                            "qmnlImShare" to true,
                            "shareFrom" to from,
                            "conversation_massage" to SharePartyMessage(
                                shareTitle,
                                shareContent,
                                roomId,
                                realRoomId
                            ),
                            "conversation_massage_extra" to it,
                            "fromPage" to pageName
                        )
                    )
                )
                // Closes the picker once the chat is launched. The cancel callback is empty, so
                // cancelling only dismisses the dialog and leaves the picker open.
                finish()
            }, {

            }).show()
    }

    fun selectPage(pos: Int) {
        binding.vp.setCurrentItem(pos, true)
    }

    override fun initPageNameAndReferPageName() {
        // This pageName is what the fromPage extra in showShareDialog sends to ChatActivity.
        this.pageName = ""
    }

    override fun onBackPressed() {
        // Routes back through the toolbar back view, so back follows the same path as tapping it:
        // onClick finishes the activity.
        binding.toolbarBack.performClick()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        // Radio ids map to page indexes 0 to 3. This order must match the pager adapter and
        // onPageSelected.
        when (i) {
            R.id.recent_rb -> {
                binding.vp.setCurrentItem(0)
            }
            R.id.followed_rb -> {
                binding.vp.setCurrentItem(1)
            }
            R.id.fans_rb -> {
                binding.vp.setCurrentItem(2)
            }
            R.id.group_rb -> {
                binding.vp.setCurrentItem(3)
            }
        }
    }


    override fun onClick(view: View) {
        when (view) {
            binding.toolbarBack -> finish()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate because Android requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Checking a radio fires onCheckedChanged, which sets the same page again. That page is
     * already current, so the two listeners do not loop.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> binding.recentRb.isChecked = true
            1 -> binding.followedRb.isChecked = true
            2 -> binding.fansRb.isChecked = true
            3 -> binding.groupRb.isChecked = true
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun ActivityInternalShareBinding.initBinding() {
        // Missing extras fall back to an empty string, false or -1.
        shareTitle = intent.getStringExtra("shareTitle") ?: ""
        shareContent = intent.getStringExtra("shareContent") ?: ""
        chatOpenFromUnity = intent.getBooleanExtra("chat_open_from_unity", false)
        roomId = intent.getLongExtra("roomId", -1)
        realRoomId = intent.getLongExtra("realRoomId", -1)
        click = this@InternalShareActivity
        // With this behavior, only the visible page fragment is resumed; the other pages are held
        // at STARTED.
        pagerAdapter = InternalShareFmAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        vp.adapter = pagerAdapter

        vp.addOnPageChangeListener(this@InternalShareActivity)
        // A limit of 3 keeps all four pages alive once they are created, so switching tabs does
        // not destroy them.
        vp.offscreenPageLimit = 3
        rg.setOnCheckedChangeListener(this@InternalShareActivity)
    }
}
