package lib.app.core.compose.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The contents of the app's Compose buttons. */
object ButtonContents {

    /** "去设置": the label of the button that opens the system's network settings. */
    fun goToSettingsContent(): @Composable RowScope.() -> Unit = {
        Text("去设置", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
