package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/** Compose fonts made from the app's font resources, for the Java callers (Font's own factory has an inline-class signature). */
object ResourceFonts {
    @JvmStatic
    fun resourceFont(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
