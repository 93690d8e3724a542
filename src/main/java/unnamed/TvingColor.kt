package unnamed

import androidx.compose.ui.graphics.Color
import theme.TvingTheme

/** The theme's colours under the names the screens use. */
object TvingColor {
    val Background: Color get() = TvingTheme.colors.scaffoldBackground
    val TextPrimary: Color get() = TvingTheme.colors.textPrimary
}
