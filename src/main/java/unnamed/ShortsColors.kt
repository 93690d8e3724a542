// Colours of the shorts screens, read through LocalShortsColors.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

@Immutable
data class ShortsColors(
    val textPrimary: Color = Color.White,
    val accent: Color = Color(0xFFFF153C),
    val imageBorder: Color = Color.White.copy(alpha = 0.1f),
    val progressTrack: Color = Color.White.copy(alpha = 0.3f),
    val seekActive: Color = Color.White,
    val seekInactive: Color = Color.White.copy(alpha = 0.3f),
    val buttonBackground: Color = Color.Black.copy(alpha = 0.4f),
)

object LocalShortsColors {
    @JvmField val LOCAL: ProvidableCompositionLocal<ShortsColors> = staticCompositionLocalOf { ShortsColors() }
    val current: ShortsColors @Composable @ReadOnlyComposable get() = LOCAL.current
}
