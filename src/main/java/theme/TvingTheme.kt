package theme

import androidx.compose.ui.graphics.Color

/** The colours that the Compose screens read from the app's dark theme. */
object TvingTheme {
    val colors: Colors = Colors(scaffoldBackground = Color(0xFF000000), textPrimary = Color(0xFFFFFFFF))

    class Colors(val scaffoldBackground: Color, val textPrimary: Color)
}
