package unnamed

import androidx.compose.ui.input.key.Key

/** Compose key helpers as the compiled key handler calls them. */
object st7 {
    /** The packed Compose key code of an Android key code. */
    @JvmStatic fun k(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
}
