// material3's Icon of a painter for the compiled icon calls (TintedIcons): the tint arrives as a packed colour.
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun TintedIconContent(painter: Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, tint: Long) {
    Icon(painter, contentDescription, modifier ?: androidx.compose.ui.Modifier, Color(tint.toULong()))
}
