package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// The brightness control's parts that ClipModifiers.BrightnessControl calls: the target the player provides and the
// settings slider row.

/** The brightness target the player screen provides to its brightness control. */
object LocalBrightness {
    @JvmField val local: ProvidableCompositionLocal<BrightnessTarget> = staticCompositionLocalOf { error("LocalBrightness.local is not provided") }
}
