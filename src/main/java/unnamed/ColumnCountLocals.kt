package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The column count's composition local. */
object ColumnCountLocals {
    @JvmField val current = staticCompositionLocalOf { ColumnCounter(3) }
}
