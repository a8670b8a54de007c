/*
 * Lays out a full-width Box, fixed at 48 dp high, holding two white Text children that are aligned
 * independently: the arrow glyph at the start and the title centred across the whole width.
 */
package lib.app.core.widget.title

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A screen's top bar: a back arrow at the start (calls onBackClick) and the title centred. */
@Composable
fun TitleBar(title: String, onBackClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
        // Padding comes before clickable, so only the glyph itself, not its 16 dp side margins,
        // takes the tap that calls onBackClick.
        Text(
            text = "←",
            color = Color.White,
            fontSize = 22.sp,
            modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 16.dp).clickable { onBackClick() }
        )
        Text(text = title, color = Color.White, fontSize = 17.sp, modifier = Modifier.align(Alignment.Center))
    }
}
