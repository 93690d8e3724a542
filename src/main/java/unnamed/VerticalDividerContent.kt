// Material3's VerticalDivider with the thickness in plain float dp and the colour packed.
package unnamed

import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun VerticalDividerContent(modifier: androidx.compose.ui.Modifier, thickness: Float, color: Long) {
    VerticalDivider(modifier, thickness.dp, Color(color.toULong()))
}

/** DividerDefaults' thickness in plain float dp. */
fun dividerDefaultThickness(): Float = androidx.compose.material3.DividerDefaults.Thickness.value

/** Material3's VerticalDivider of [thickness] plain float dp in DividerDefaults' colour. */
@Composable
fun VerticalDividerDefaultColor(modifier: androidx.compose.ui.Modifier, thickness: Float) {
    VerticalDivider(modifier, thickness.dp)
}
