package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's colour set as packed Compose colour values (dark theme by default), read from [local]. */
class AppColors(
    @JvmField val background: Long = argb(0xFF000000), @JvmField val backgroundColor: Long = argb(0xFF000000), @JvmField val backgroundDark: Long = argb(0xFF000000), @JvmField val contentBackground: Long = argb(0xFF000000),
    @JvmField val surface: Long = argb(0xFF191919), @JvmField val cardBackground: Long = argb(0xFF191919), @JvmField val containerBackground: Long = argb(0xFF191919), @JvmField val itemSurface: Long = argb(0xFF191919), @JvmField val popupBackground: Long = argb(0xFF191919), @JvmField val fieldBackground: Long = argb(0xFF191919), @JvmField val buttonBackground: Long = argb(0xFF191919), @JvmField val nextBackground: Long = argb(0xFF191919), @JvmField val thumbnailBackground: Long = argb(0xFF191919), @JvmField val skeletonBackground: Long = argb(0xFF191919),
    @JvmField val surfaceVariant: Long = argb(0xFF2B2B2B), @JvmField val selectedSurface: Long = argb(0xFF2B2B2B), @JvmField val skeleton: Long = argb(0xFF2B2B2B), @JvmField val placeholder: Long = argb(0xFF2B2B2B), @JvmField val badgeBackground: Long = argb(0xFF2B2B2B), @JvmField val nextBadgeBackground: Long = argb(0xFF2B2B2B),
    @JvmField val foreground: Long = argb(0xFFFFFFFF), @JvmField val content: Long = argb(0xFFFFFFFF), @JvmField val contentColor: Long = argb(0xFFFFFFFF), @JvmField val containerContent: Long = argb(0xFFFFFFFF), @JvmField val color: Long = argb(0xFFFFFFFF), @JvmField val textColor: Long = argb(0xFFFFFFFF), @JvmField val textPrimary: Long = argb(0xFFFFFFFF), @JvmField val primaryText: Long = argb(0xFFFFFFFF), @JvmField val titleText: Long = argb(0xFFFFFFFF), @JvmField val bodyText: Long = argb(0xFFFFFFFF), @JvmField val selectedText: Long = argb(0xFFFFFFFF), @JvmField val onAccent: Long = argb(0xFFFFFFFF), @JvmField val onPrimary: Long = argb(0xFFFFFFFF), @JvmField val badgeText: Long = argb(0xFFFFFFFF), @JvmField val iconDefault: Long = argb(0xFFFFFFFF), @JvmField val iconTint: Long = argb(0xFFFFFFFF), @JvmField val tint: Long = argb(0xFFFFFFFF), @JvmField val justifiedTextColor: Long = argb(0xFFFFFFFF),
    @JvmField val secondaryText: Long = argb(0xFFA0A0A0), @JvmField val secondaryContent: Long = argb(0xFFA0A0A0), @JvmField val textSecondary: Long = argb(0xFFA0A0A0), @JvmField val subtext: Long = argb(0xFFA0A0A0), @JvmField val subtitleColor: Long = argb(0xFFA0A0A0), @JvmField val infoText: Long = argb(0xFFA0A0A0), @JvmField val guideText: Long = argb(0xFFA0A0A0), @JvmField val iconSecondary: Long = argb(0xFFA0A0A0), @JvmField val unselectedText: Long = argb(0xFFA0A0A0), @JvmField val restColor: Long = argb(0xFFA0A0A0),
    @JvmField val tertiaryText: Long = argb(0xFF777777), @JvmField val textTertiary: Long = argb(0xFF777777), @JvmField val subtleText: Long = argb(0xFF777777), @JvmField val mutedText: Long = argb(0xFF777777), @JvmField val mutedContent: Long = argb(0xFF777777), @JvmField val placeholderText: Long = argb(0xFF777777),
    @JvmField val disabledColor: Long = argb(0xFF5E5E5E), @JvmField val disabledContent: Long = argb(0xFF5E5E5E), @JvmField val disabledIcon: Long = argb(0xFF5E5E5E), @JvmField val textDisabled: Long = argb(0xFF5E5E5E), @JvmField val disabledBorder: Long = argb(0xFF5E5E5E),
    @JvmField val disabledContainer: Long = argb(0xFF242424),
    @JvmField val accent: Long = argb(0xFFFF153C), @JvmField val accentColor: Long = argb(0xFFFF153C), @JvmField val primary: Long = argb(0xFFFF153C), @JvmField val primaryColor: Long = argb(0xFFFF153C), @JvmField val currentHighlight: Long = argb(0xFFFF153C), @JvmField val highlightColor: Long = argb(0xFFFF153C), @JvmField val progress: Long = argb(0xFFFF153C), @JvmField val loadingIndicator: Long = argb(0xFFFF153C), @JvmField val handleColor: Long = argb(0xFFFF153C), @JvmField val buttonColor: Long = argb(0xFFFF153C), @JvmField val ctaGradientStart: Long = argb(0xFFFF153C), @JvmField val gradientStart: Long = argb(0xFFFF153C), @JvmField val gradientStartColor: Long = argb(0xFFFF153C), @JvmField val startColor: Long = argb(0xFFFF153C), @JvmField val enabledColor: Long = argb(0xFFFF153C), @JvmField val focusedBorder: Long = argb(0xFFFF153C), @JvmField val selectedBorder: Long = argb(0xFFFF153C), @JvmField val nextBorder: Long = argb(0xFFFF153C),
    @JvmField val gradientEndColor: Long = argb(0xFFB3051F), @JvmField val endColor: Long = argb(0xFFB3051F),
    @JvmField val outline: Long = argb(0xFF333333), @JvmField val outlineColor: Long = argb(0xFF333333), @JvmField val borderColor: Long = argb(0xFF333333), @JvmField val divider: Long = argb(0xFF333333), @JvmField val logoBorder: Long = argb(0xFF333333), @JvmField val track: Long = argb(0xFF333333), @JvmField val trackColor: Long = argb(0xFF333333), @JvmField val progressTrack: Long = argb(0xFF333333),
    @JvmField val scrim: Long = argb(0x99000000), @JvmField val scrimColor: Long = argb(0x99000000), @JvmField val overlayColor: Long = argb(0x99000000), @JvmField val overlayBackground: Long = argb(0x99000000), @JvmField val selectedOverlayColor: Long = argb(0x99000000),
    @JvmField val scrimEndColor: Long = argb(0x00000000),
    @JvmField val fallbackColor: Long = argb(0xFF3D3D3D)
) {
    companion object {
        @JvmField val local: ProvidableCompositionLocal<Any> = staticCompositionLocalOf { AppColors() }
        @JvmField val localColors = local
        val live = Color(0xFFFF153C)
    }
}

private fun argb(v: Long): Long = Color(v).value.toLong()
