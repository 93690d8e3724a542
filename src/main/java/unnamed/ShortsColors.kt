package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

// Colours of the shorts screens, read through LocalShortsColors.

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
