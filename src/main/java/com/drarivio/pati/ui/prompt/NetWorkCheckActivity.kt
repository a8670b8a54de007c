/*
 * Shows a full-screen Compose page for when the device has no working network, with a button that
 * opens this app's details page in system settings. At construction, the init block subscribes to
 * KeyboardHeightEvent on the event bus and copies each event's height into networkState. When the
 * screen first composes, it reads that field into remembered state. onCreate applies the window
 * style before calling super.onCreate and then sets the content. Tapping the button logs a
 * tracking event under the pageName set in initPageNameAndReferPageName, then starts the settings
 * intent.
 */
package com.drarivio.pati.ui.prompt

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivio.pati.base.BaseStatsComposeActivity
import lib.app.core.compose.button.ButtonContents
import com.drarivio.pati.event.EventBus
import app.common.core.event.KeyboardHeightEvent
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.util.WindowUtils
import lib.app.core.widget.title.TitleBar

class NetWorkCheckActivity: BaseStatsComposeActivity() {

    /**
     * Holds the height from the latest KeyboardHeightEvent, and stays 0 until one arrives.
     */
    private var networkState = 0

    init {
        // Subscribes at construction, so events posted before onCreate are still stored. The
        // subscription is handed to addDisposable rather than kept in a field.
        addDisposable((EventBus.toObservable(KeyboardHeightEvent::class.java)).subscribe({ updateNetworkState(it) },
            { onSubscribeError(it) }))
    }

    private fun updateNetworkState(keyboardHeightEvent: KeyboardHeightEvent){
        networkState = keyboardHeightEvent.height
    }

    private fun onSubscribeError(it: Throwable) {
        // Errors from the event stream are ignored.
    }

    override fun initPageNameAndReferPageName() {
        // This name is also the page argument when the settings click is tracked.
        pageName = "netSolutionPageShow"
    }

    // Opens this app's details page in the system settings.
    private fun openNetSettings(){
        // The click is tracked before the intent is built, so it is recorded even if startActivity
        // throws.
        EventTracker.trackEvent(pageName,"openNetSettingClick")
        val settingIntent = Intent()
        settingIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package: scheme picks which app's details page opens; here it is the running app's
        // own package.
        settingIntent.data = Uri.parse("package:${packageName}")
        startActivity(settingIntent)
    }

    override fun onBackPressed() {
        // Back closes the page directly, the same as the title bar's back action.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowUtils.applyWindowStyle(this)
        WindowUtils.applyWindowStyle(this)
        WindowUtils.applyWindowStyle(this)
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme{
                showNetworkCheckScreen()
            }
        }
    }

    @Composable
    fun showNetworkCheckScreen(){
        // remember keeps only the value networkState has at first composition. Later changes to
        // the field do not update this state.
        val stateNetwork = remember { mutableStateOf(networkState) }
        Column(modifier = Modifier.background(Color.Black).padding(top = 36.dp),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            TitleBar("网络检测", onBackClick = { finish() })
            showTroubleshootTips()
            // This column fills the remaining height and aligns its content to the bottom, so the
            // button sits 81dp above the bottom edge.
            Column(modifier = Modifier.padding(bottom = 81.dp).fillMaxHeight(),verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally) {
                showGoToSettingsButton { openNetSettings() }
            }
        }
    }

    @Composable
    fun showGoToSettingsButton(goToClick:()->Unit){
        // The 22dp corner radius is just under half the 45dp height, which gives the button almost
        // fully rounded ends.
        Button(
            onClick = goToClick, modifier =
            Modifier
                .width(168.dp)
                .height(45.dp), shape = RoundedCornerShape(22.dp),
            colors = ButtonDefaults
                .buttonColors(backgroundColor = (Color(0xFF2DDDAD))),
            content = ButtonContents.goToSettingsContent()
        )
    }

    @Composable
    fun showTroubleshootTips(){
        // Lays out the bold heading, then alternating section titles and body text, each 12dp
        // below the one before it.
        Column(modifier = Modifier.padding(22.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            Text("网络出问题啦！", color = Color.White,fontSize = 22.sp, fontWeight = FontWeight.Bold)
            showTipText("设备所连接的 WiFi（无线局域网）或手机卡的移动网络（蜂窝网络）均不可用，恢复联网请参考以下几点：")
            showTipTitle("如使用 WiFi（无线局域网）：")
            showTipText("打开手机系统设置，确保已开启并连接了正确的 WiFi（无线局域网）。")
            showTipTitle("如使用移动网络（蜂窝网络）：")
            showTipText("打开手机系统设置，确保已开启移动网络（蜂窝网络），确保手机卡有剩余流量及未被运营商停机。")
        }
    }

    @Composable
    fun showTipTitle(text:String){
        Text(
            text, color = Color.White,
            modifier = Modifier.padding(top = 12.dp),
            fontSize = 14.sp, fontWeight = FontWeight.Bold
        )
    }

    @Composable
    fun showTipText(text:String){
        // Matches showTipTitle except for the gray color, which sets body text apart from the
        // white titles.
        Text(
            text,
            modifier = Modifier.padding(top = 12.dp),
            color = Color(
                0xFF999999
            ), fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}
