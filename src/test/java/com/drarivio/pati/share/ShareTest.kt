/*
 * Drives sharing end to end under Robolectric against the backend that AppRun starts. It covers a
 * chat room shared into an in-app conversation, a browser page sent to WeChat, Moments and QQ, and
 * the contact card and a page's poster sent to WeChat. Each test starts from the home screen that
 * start opens once the IM client is signed in. It taps through the real share screens and checks
 * the result in the next started activity, the latest toast, the clipboard or the IM history.
 * WeChat is played by installing a package under its name and feeding a response bundle into the
 * app's WXEntryActivity.
 */
package com.drarivio.pati.share

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.core.helper.PermissionUtils
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.chat.utils.SharePartyMessage
import com.drarivio.pati.ui.internal.share.InternalShareActivity
import com.drarivio.pati.ui.internal.share.InternalShareRecentFragment
import com.drarivio.pati.ui.webview.BrowserActivity
import com.drarivio.qmpd.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Sharing from where the app offers it: a room to a chat in the app, a page, a card and a poster to other apps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShareTest {
    /**
     * The home activity from AppRun.home(). It is set before every test and used as the starting
     * context by browser and by the card test.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        AppRun.startBackend()
        main = AppRun.home()
        // The in-app share reads recent chats and stores sent messages through the IM client, so
        // no test step runs until the client reports the expected user id.
        AppRun.waitFor("IM connected") { RongIMClient.getInstance().currentUserId == "10001" }
    }

    @After
    fun stop() = AppRun.stopBackend()

    /** Taps the list row that shows [text], once its window is laid out and bound. */
    private fun tap(text: String, icon: Boolean = false) {
        // Keeps only TextViews whose text equals [text] exactly and takes the last of them. It is
        // a lambda so every call looks the view up again.
        val shown = { AppRun.withText(text).lastOrNull { (it as? android.widget.TextView)?.text.toString() == text } }
        // Waits until the view is laid out, so that row() walks a parent chain that already
        // reaches the RecyclerView.
        AppRun.waitFor(text) { shown()?.isLaidOut == true }
        // Lets one more step pass on AppRun's clock before the view is looked up again.
        AppRun.advance(1)
        // Looks the view up after the step, so the click goes to the view present now. With icon =
        // true the click goes to the row's R.id.img child, the way the share sheet's channel icons
        // are tapped.
        val item = row(shown()!!)
        (if (icon) item.findViewById(R.id.img) else item).performClick()
    }

    /**
     * True when [root] is [view] or one of its ancestors. The walk ends with false once a parent
     * is not a View, which happens above a window's root view.
     */
    private fun inside(view: View, root: View): Boolean = view === root || (view.parent as? View)?.let { inside(it, root) } == true

    /** The list row that holds [view]. */
    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    /**
     * Registers a package named com.tencent.mm in the shadow package manager, so that checks for
     * that package being installed find it.
     */
    private fun installWeChat() = shadowOf(AppRun.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    /** Plays WeChat: takes the share request that the app sent it and answers with [errCode] through the app's WXEntryActivity. */
    private fun weChatAnswers(errCode: Int) {
        // peekNextStartedActivity waits without consuming the start. nextStartedActivity then
        // takes it off the queue, so the next share's request is the one seen next time.
        AppRun.waitFor("the request to WeChat") { shadowOf(AppRun.app).peekNextStartedActivity() != null }
        val request = shadowOf(AppRun.app).nextStartedActivity
        assertEquals("com.tencent.mm", request.component!!.packageName)
        val answer = Bundle().also {
            // Copies the request's transaction extra into the response, so the answer carries the
            // same transaction as the request. toBundle writes the response fields in the SDK's
            // bundle form.
            SendMessageToWX.Resp().apply { this.errCode = errCode; transaction = request.getStringExtra("_wxapi_basereq_transaction") }.toBundle(it)
        }
        // Creates and resumes WXEntryActivity with that bundle as its extras. The app's reaction
        // to the result is then checked by the callers through the latest toast.
        Robolectric.buildActivity(WXEntryActivity::class.java, Intent(AppRun.app, WXEntryActivity::class.java).putExtras(answer)).setup()
    }

    private fun browser(): BrowserActivity {
        // Starts BrowserActivity from the home activity on a fixed page with an empty map, and
        // returns the activity that this start launched.
        BrowserActivity.start(main, "https://pati.example/party", emptyMap())
        return AppRun.nextActivity() as BrowserActivity
    }

    /**
     * Depth-first search for the first WebView under [view]. It returns null when there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun roomSharedInAppListsRecentFansFollowedAndGroupsAndSendsThePartyMessageToTheChosenChat() {
        // A received private message gives the recent-chats tab an entry before the share screen
        // opens; the wait below expects its sender's name there.
        RongIMClient.getInstance().receiveMessage(ConversationType.PRIVATE, "10002", "10002", TextMessage.obtain("party tonight?"))
        // The room is fetched from the backend, so the share gets the room data the app itself
        // receives.
        val room = runBlocking { ApiClient.coroutineService.getChatRoomInfo(20002) }.data!!
        PermissionUtils.shareChatRoom(main, room, 1)
        val share = AppRun.nextActivity() as InternalShareActivity
        // A lambda, so the fragment's view is looked up on each poll. single() fails if the recent
        // fragment is missing or appears twice.
        val recent = { share.supportFragmentManager.fragments.filterIsInstance<InternalShareRecentFragment>().single().requireView() }
        // inside() limits the match to the recent fragment's view, because the same name could
        // show in another tab.
        AppRun.waitFor("Leo among the recent chats") { AppRun.withText("Leo").any { inside(it, recent()) } }
        share.findViewById<View>(R.id.followed_rb).performClick()
        AppRun.waitFor("followed") { AppRun.withText("Ava").isNotEmpty() }
        // The fans tab is only switched through: nothing is awaited for it before the groups tab
        // is opened.
        share.findViewById<View>(R.id.fans_rb).performClick()
        share.findViewById<View>(R.id.group_rb).performClick()
        AppRun.waitFor("groups") { AppRun.withText("Karaoke fans").isNotEmpty() }

        tap("Karaoke fans")
        // Waits until the dialog's positive button has a listener, so the note is typed into a
        // dialog that is ready to send.
        AppRun.waitFor("the confirmation") { AppRun.shown(R.id.positive)?.hasOnClickListeners() == true }
        (AppRun.shown(R.id.message_tv) as EditText).setText("join us!")
        AppRun.shown(R.id.positive)!!.performClick()
        // Confirming opens the chat for the chosen group.
        val chat = AppRun.nextActivity() as ChatActivity
        // The card title only counts inside the chat's window, not in the share screen underneath
        // it.
        AppRun.waitFor("the party card in the chat") { AppRun.withText("Werewolf night").any { it.rootView === chat.window.decorView } }
        AppRun.waitFor("the note after it") { AppRun.withText("join us!").isNotEmpty() }
        var stored: List<Message> = emptyList()
        // The callback fills stored later, so the check below polls instead of reading stored at
        // once.
        RongIMClient.getInstance().getHistoryMessages(ConversationType.GROUP, "30002", -1, 10, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(t: List<Message>) { stored = t }
            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
        // Passes only once a SharePartyMessage for the shared room id is stored; the text note
        // alone does not satisfy it.
        AppRun.waitFor("stored") { stored.any { (it.content as? SharePartyMessage)?.roomId == 20002L } }
    }

    @Test
    fun pageSharedToWeChatMomentsOrQqSaysDoneCancelledOrFailed() {
        // Each share below reopens the sheet from the page's share icon. QQ has no package
        // installed and no answer played, and the test expects the failure message for it.
        installWeChat()
        val page = browser()
        page.findViewById<View>(R.id.shareIcon).performClick()
        tap("微信", icon = true)
        weChatAnswers(BaseResp.ErrCode.ERR_OK)
        // The success toast's text is the enum constant's toString(), so the comparison uses that
        // and not a string resource.
        AppRun.waitFor("success said") { ShadowToast.getTextOfLatestToast() == ShareHelper.ShareResult.SUCCESS.toString() }

        // Cancel is the second answer. The latest toast must change from success to the cancel
        // text.
        page.findViewById<View>(R.id.shareIcon).performClick()
        tap("朋友圈", icon = true)
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)
        AppRun.waitFor("cancel said") { ShadowToast.getTextOfLatestToast() == ShareHelper.ShareResult.CANCEL.toString() }

        page.findViewById<View>(R.id.shareIcon).performClick()
        tap("QQ", icon = true)
        AppRun.waitFor("the failure said") { ShadowToast.getTextOfLatestToast() == page.getString(R.string.share_fail) }
    }

    @Test
    fun cardAndPosterAreSharedTheSameWay() {
        installWeChat()
        // Opens the home title's contacts popup, whose list offers the share entry tapped next.
        main.findViewById<View>(R.id.home_title_contacts_window_btn).performClick()
        tap(main.getString(R.string.home_message_more_share))
        AppRun.waitFor("the card channels") { AppRun.shown(R.id.card_share_wx) != null }
        AppRun.shown(R.id.card_share_wx)!!.performClick()
        // Picking the channel starts an activity aimed at the WeChat package, which is checked
        // right after.
        AppRun.shown(R.id.share_channel_parent)!!.performClick()
        assertEquals("com.tencent.mm", shadowOf(AppRun.app).nextStartedActivity.component!!.packageName)
        // The card share also puts text on the clipboard. It must equal the share text format
        // filled with the user's name and id.
        val clip = (AppRun.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertEquals(main.getString(R.string.friends_search_share_text, "Mia", 10001), clip.toString())

        val page = browser()
        // The page asks for its poster to be shared.
        val web = webView(page.window.decorView)!!
        // Calls the page's WebView client directly with the poster deep link, as a link on the
        // page would. True means the app handled the URL itself and opened its share sheet, which
        // the tap below uses.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "pati://deeplink.example/SharePoster?imgUrl=https://pati.example/poster.png&type=party"))
        tap("朋友圈", icon = true)
        weChatAnswers(BaseResp.ErrCode.ERR_OK)
        // The poster goes through the same WeChat answer and success toast as the page share.
        AppRun.waitFor("success said") { ShadowToast.getTextOfLatestToast() == ShareHelper.ShareResult.SUCCESS.toString() }
    }
}
