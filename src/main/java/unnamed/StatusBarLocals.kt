/*
 * Supplies the status bar inset: a static composition local that defaults to null, and a helper
 * that creates one mutable inset state per call site.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The status bar's inset: provided by the screen, or the remembered one (0 until known). */
object StatusBarLocals {
    @JvmField val LOCAL_INSET: ProvidableCompositionLocal<Dp?> = staticCompositionLocalOf { null }

    @JvmStatic fun rememberInset(composer: Composer): State<Any?> {
        var value = composer.rememberedValue()
        // Composer.Empty means nothing is remembered yet, so the 0.dp state is made and stored
        // only on first composition.
        if (value === Composer.Empty) {
            value = mutableStateOf<Any?>(0.dp)
            composer.updateRememberedValue(value)
        }
        return value as State<Any?>
    }
}
