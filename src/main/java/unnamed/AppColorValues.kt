package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The dark theme's colours as Compose colours, one per name the Kotlin screens read. */
class AppColorValues {
    val primary = Color(0xFFFFFFFF); val primaryText = primary; val textPrimary = primary; val titleText = primary
    val labelText = primary; val ctaContent = primary; val contentEnabled = primary
    val secondaryText = Color(0xFFA3A3A3); val textSecondary = secondaryText; val captionText = secondaryText; val linkText = secondaryText
    val tertiaryText = Color(0xFF6B6B6B); val contentDisabled = tertiaryText
    val accent = Color(0xFFFF153C); val pointColor = accent; val progressBar = accent; val ctaBackground = accent; val buttonBackground = accent
    val highlight = accent; val progress = accent; val chipBackgroundActive = accent
    val background = Color(0xFF000000)
    val cardBackground = Color(0xFF1E1E1E); val chipBackground = cardBackground
    val divider = Color(0xFF333333); val progressTrack = divider; val cardBorder = divider; val progressBackground = divider
    val dimOverlay = Color(0x99000000); val muteBackground = dimOverlay
}

/** The colour set of the Kotlin screens; with no provider it is the dark theme. */
val LocalAppColors: ProvidableCompositionLocal<AppColorValues> = staticCompositionLocalOf { AppColorValues() }
