/*
 * Holds the dark theme's colours as packed Compose colour longs. The private values below are each
 * converted once from ARGB, and ThemeColors spreads them over many field names, so every field
 * that shares a value, such as each WHITE field, reads the same long. Changing one of those
 * private values recolours every field built from it. Colors adds fixed colours and helpers that
 * turn a long back into a Color to read or replace its alpha. ThemeColors.DARK is the shared
 * instance, and its three composition-local fields all return ColorLocals.local.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/**
 * Passes a 0xAARRGGBB literal through Color(Long) and keeps Color.value as a Long, the form that
 * Color(ULong) and the Colors helpers read back; e.g. c(0xFFFFFFFF) equals Color.White.value.
 */
private fun c(argb: Long): Long = Color(argb).value.toLong()

/**
 * Opaque text and accent colours: white, a light grey, a darker grey and a red.
 */
private val WHITE = c(0xFFFFFFFF); private val GREY = c(0xFFA3A3A3); private val DIM = c(0xFF6B6B6B); private val RED = c(0xFFFF153C)

/**
 * Opaque black and three dark greys, used below for backgrounds, surfaces, raised surfaces and
 * lines.
 */
private val BLACK = c(0xFF000000); private val SURFACE = c(0xFF1E1E1E); private val RAISED = c(0xFF2E2E2E); private val LINE = c(0xFF333333)

/**
 * Translucent values: alpha 0x99 black (about 0.6), alpha 0x33 white (about 0.2), fully
 * transparent, and alpha 0xCC black (about 0.8).
 */
private val SCRIM = c(0x99000000); private val SHADE = c(0x33FFFFFF); private val CLEAR = c(0x00000000); private val FADE = c(0xCC000000)

/** Packed Compose colours of the dark theme, one field per name the screens read. */
class ThemeColors {
    // The fields are aliases and are set only from the private values above. @JvmField makes Java
    // read them as plain public fields, with no getters.
    @JvmField val textColor = WHITE; @JvmField val primaryText = WHITE; @JvmField val textPrimary = WHITE; @JvmField val primary = WHITE
    @JvmField val foreground = WHITE; @JvmField val content = WHITE; @JvmField val selectedText = WHITE; @JvmField val onSurface = WHITE
    @JvmField val titleText = WHITE; @JvmField val titleColor = WHITE; @JvmField val iconTint = WHITE; @JvmField val iconDefault = WHITE
    @JvmField val tint = WHITE; @JvmField val onPrimary = WHITE; @JvmField val contentColor = WHITE; @JvmField val containerContent = WHITE
    @JvmField val bodyText = WHITE; @JvmField val defaultText = WHITE; @JvmField val handleColor = WHITE; @JvmField val enabledColor = WHITE
    @JvmField val itemTint = WHITE; @JvmField val badgeText = WHITE; @JvmField val hourText = WHITE; @JvmField val minuteText = WHITE
    @JvmField val justifiedTextColor = WHITE; @JvmField val color = WHITE; @JvmField val baseColor = WHITE
    @JvmField val contentText = WHITE; @JvmField val buttonText = WHITE; @JvmField val muted = DIM
    @JvmField val secondaryText = GREY; @JvmField val textSecondary = GREY; @JvmField val secondary = GREY; @JvmField val subtext = GREY
    @JvmField val subtitleColor = GREY; @JvmField val guideText = GREY; @JvmField val infoText = GREY; @JvmField val iconSecondary = GREY
    @JvmField val unselectedText = GREY; @JvmField val buttonSecondaryContent = GREY; @JvmField val separatorColor = GREY
    @JvmField val textTertiary = DIM; @JvmField val tertiaryText = DIM; @JvmField val tertiary = DIM; @JvmField val subtleText = DIM
    @JvmField val subtleColor = DIM; @JvmField val mutedText = DIM; @JvmField val mutedContent = DIM; @JvmField val placeholder = DIM; @JvmField val checkboxUnchecked = DIM
    @JvmField val restColor = DIM; @JvmField val disabledColor = DIM; @JvmField val disabledIcon = DIM; @JvmField val disabledContent = DIM
    // secondaryContent is GREY and onAccent is WHITE, even though they sit with the DIM fields.
    @JvmField val textDisabled = DIM; @JvmField val placeholderText = DIM; @JvmField val secondaryContent = GREY; @JvmField val onAccent = WHITE
    @JvmField val fieldBackground = SURFACE; @JvmField val focusedBorder = RED
    @JvmField val accent = RED; @JvmField val accentColor = RED; @JvmField val primaryColor = RED; @JvmField val highlightColor = RED
    @JvmField val currentHighlight = RED; @JvmField val loadingIndicator = RED; @JvmField val selectedBorder = RED; @JvmField val ctaGradientStart = RED
    @JvmField val progress = RED; @JvmField val badgeBackground = RED; @JvmField val nextBadgeBackground = RED; @JvmField val buttonColor = RED
    @JvmField val buttonBackground = RED; @JvmField val purchaseFallback = RED; @JvmField val errorMessageColor = RED
    @JvmField val background = BLACK; @JvmField val backgroundColor = BLACK; @JvmField val backgroundDark = BLACK; @JvmField val surfaceDim = BLACK
    @JvmField val containerBackground = BLACK; @JvmField val contentBackground = BLACK; @JvmField val loadedBackground = BLACK
    @JvmField val surface = SURFACE; @JvmField val surfaceColor = SURFACE; @JvmField val cardBackground = SURFACE; @JvmField val itemSurface = SURFACE
    @JvmField val chipBackground = SURFACE; @JvmField val sheetBackground = SURFACE; @JvmField val sheetColor = SURFACE; @JvmField val popupBackground = SURFACE
    @JvmField val inputBackground = SURFACE; @JvmField val thumbnailBackground = SURFACE; @JvmField val imageBackground = SURFACE
    @JvmField val placeholderBackground = SURFACE; @JvmField val skeleton = SURFACE; @JvmField val skeletonBackground = SURFACE
    @JvmField val surfaceVariant = RAISED; @JvmField val surfaceAccent = RAISED; @JvmField val selectedSurface = RAISED; @JvmField val chipSelectedBackground = RAISED; @JvmField val buttonSecondary = RAISED
    @JvmField val disabledContainer = RAISED; @JvmField val nextBackground = RAISED; @JvmField val fallbackColor = RAISED
    @JvmField val divider = LINE; @JvmField val dividerColor = LINE; @JvmField val lineColor = LINE; @JvmField val outline = LINE
    @JvmField val outlineColor = LINE; @JvmField val borderColor = LINE; @JvmField val strokeColor = LINE; @JvmField val unselectedBorder = LINE
    @JvmField val disabledBorder = LINE; @JvmField val nextBorder = LINE; @JvmField val logoBorder = LINE; @JvmField val track = LINE
    @JvmField val trackColor = LINE; @JvmField val progressTrack = LINE
    @JvmField val overlay = SCRIM; @JvmField val overlayColor = SCRIM; @JvmField val overlayBackground = SCRIM; @JvmField val dimOverlay = SCRIM
    // textShadow is opaque BLACK, unlike the SCRIM fields around it.
    @JvmField val scrim = SCRIM; @JvmField val scrimColor = SCRIM; @JvmField val textShadow = BLACK; @JvmField val iconButtonBackground = SCRIM; @JvmField val shadowColor = SCRIM
    @JvmField val lightOverlay = SHADE; @JvmField val selectedOverlayColor = SHADE; @JvmField val rippleColor = SHADE
    @JvmField val gradientStart = CLEAR; @JvmField val gradientTop = CLEAR; @JvmField val startColor = CLEAR; @JvmField val gradientStartColor = CLEAR
    @JvmField val gradientEnd = FADE; @JvmField val gradientBottom = FADE; @JvmField val endColor = FADE; @JvmField val gradientEndColor = FADE
    @JvmField val scrimEndColor = FADE

    // Always false, because this class holds only the dark palette.
    fun isLight(): Boolean = false

    companion object {
        /**
         * The one instance the companion creates. Its fields are immutable longs, so every screen
         * can share it.
         */
        @JvmField val DARK = ThemeColors()
        /**
         * local, LocalColors and localColors are three names for the same ColorLocals.local
         * object.
         */
        @JvmField val local: ProvidableCompositionLocal<ThemeColors> = ColorLocals.local
        @JvmField val LocalColors: ProvidableCompositionLocal<ThemeColors> = ColorLocals.local
        @JvmField val localColors: ProvidableCompositionLocal<ThemeColors> = ColorLocals.local
        /**
         * A Color object, not a packed long. It uses the same red as RED.
         */
        val live = Color(0xFFFF153C)
    }
}

/** Packed colour helpers and the fixed colours the screens draw with. */
object Colors {
    /**
     * The same fully transparent value as ThemeColors' gradientStart fields.
     */
    @JvmField val TRANSPARENT = CLEAR
    @JvmField val BLACK = c(0xFF000000)
    /**
     * Black at alpha 0x52 (about 0.32). This is lighter than the 0x99 SCRIM that ThemeColors.scrim
     * uses.
     */
    @JvmField val SCRIM_COLOR = c(0x52000000)
    @JvmField val ICON_COLOR = WHITE
    /** No tint: the icon keeps its own colours. */
    @JvmField val DEFAULT_TINT: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
    @JvmField val baseColor = WHITE
    /**
     * Opaque black. ThemeColors.overlayColor is the translucent SCRIM instead.
     */
    @JvmField val overlayColor = c(0xFF000000)

    /**
     * Same result as alphaOf.
     */
    @JvmStatic fun alpha(color: Long): Float = alphaOf(color)
    /**
     * Works on 32-bit ARGB ints, not packed longs. It composites foreground over background with
     * ColorUtils.compositeColors.
     */
    @JvmStatic fun blendAlpha(foreground: Int, background: Int): Int = androidx.core.graphics.ColorUtils.compositeColors(foreground, background)
    /**
     * Unpacks the long into a Color and returns its alpha from 0 to 1; e.g. SCRIM gives about 0.6.
     */
    @JvmStatic fun alphaOf(color: Long): Float = Color(color.toULong()).alpha
    /**
     * The alpha comes first. The result keeps the colour's RGB and colour space with the new
     * alpha, packed again as a long; e.g. withAlpha(0.5f, WHITE) is half-transparent white.
     */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmStatic fun copyAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)
    /**
     * Exposes c, so callers get the same packed form as the fields above.
     */
    @JvmStatic fun fromArgb(argb: Long): Long = c(argb)
}
