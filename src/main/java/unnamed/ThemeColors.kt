// The app's dark theme as the Compose screens read it: one colour set and one type scale, each through its composition local under the compiled callers' names.
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.ThemeUtils
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

typealias Palette = ThemeColors
typealias ColorPalette = ThemeColors
typealias ComposeTheme = ThemeColors
typealias AppColors = ThemeColors
typealias TypographyScale = AppTypography
typealias ThemeLocals = ColorLocals
typealias AppColorLocals = ColorLocals
typealias ThemeColorsLocal = ColorLocals
typealias PaletteLocals = ColorLocals
typealias ComposeThemeKey = ColorLocals
typealias TypographyLocal = TypographyLocals
typealias ColorSchemeKey = TypographyLocals
typealias ThemeAccess = AppTheme
typealias TypographySet = AppTypography
typealias ThemeTypography = AppTypography
typealias TypeScale = AppTypography
typealias TypographySpec = AppTypography
typealias TypographyHolder = TypographyLocals
typealias TypeLocals = TypographyLocals
typealias ColorValues = Colors
typealias ColorMath = Colors
typealias ColorOps = Colors
typealias ComposeThemeKey2 = TypographyLocals
typealias ColorLocal = ColorLocals

private fun c(argb: Long): Long = Color(argb).value.toLong()
private val WHITE = c(0xFFFFFFFF); private val GREY = c(0xFFA3A3A3); private val DIM = c(0xFF6B6B6B); private val RED = c(0xFFFF153C)
private val BLACK = c(0xFF000000); private val SURFACE = c(0xFF1E1E1E); private val RAISED = c(0xFF2E2E2E); private val LINE = c(0xFF333333)
private val SCRIM = c(0x99000000); private val SHADE = c(0x33FFFFFF); private val CLEAR = c(0x00000000); private val FADE = c(0xCC000000)

/** Packed Compose colours of the dark theme, one field per name the screens read. */
class ThemeColors {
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
    @JvmField val scrim = SCRIM; @JvmField val scrimColor = SCRIM; @JvmField val textShadow = BLACK; @JvmField val iconButtonBackground = SCRIM; @JvmField val shadowColor = SCRIM
    @JvmField val lightOverlay = SHADE; @JvmField val selectedOverlayColor = SHADE; @JvmField val rippleColor = SHADE
    @JvmField val gradientStart = CLEAR; @JvmField val gradientTop = CLEAR; @JvmField val startColor = CLEAR; @JvmField val gradientStartColor = CLEAR
    @JvmField val gradientEnd = FADE; @JvmField val gradientBottom = FADE; @JvmField val endColor = FADE; @JvmField val gradientEndColor = FADE
    @JvmField val scrimEndColor = FADE

    fun isLight(): Boolean = false

    companion object {
        @JvmField val DARK = ThemeColors()
        @JvmField val local: ProvidableCompositionLocal<ThemeColors> = ColorLocals.local
        @JvmField val LocalColors: ProvidableCompositionLocal<ThemeColors> = ColorLocals.local
        @JvmField val localColors: ProvidableCompositionLocal<ThemeColors> = ColorLocals.local
        val live = Color(0xFFFF153C)
    }
}

/** The colour set's composition local. */
object ColorLocals {
    @JvmField val local: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { ThemeColors.DARK }
    @JvmField val LOCAL = local; @JvmField val LOCAL_COLORS = local; @JvmField val CURRENT = local; @JvmField val LOCAL_APP_COLORS = local
    @JvmField val colors = local; @JvmField val current = local; @JvmField val localColorScheme = local; @JvmField val palette = local; @JvmField val key = local; @JvmField val PALETTE = local
}

private fun s(size: Int, weight: Int = 400): TextStyle = TextStyle(fontSize = size.sp, fontWeight = FontWeight(weight))

/** The type scale, one style per name the screens read. */
class AppTypography {
    @JvmField val headline = s(22, 700); @JvmField val headlineStyle = s(22, 700); @JvmField val scoreText = s(24, 700); @JvmField val Text24BoldRead = s(24, 700)
    @JvmField val titleTablet = s(20, 700); @JvmField val topBarTitle = s(18, 700); @JvmField val titleHighlight = s(18, 700); @JvmField val text18Bold = s(18, 700)
    @JvmField val title = s(16, 700); @JvmField val titleStyle = s(16, 700); @JvmField val titleText = s(16, 700); @JvmField val primaryStyle = s(16, 700)
    @JvmField val text16Bold = s(16, 700); @JvmField val tabSelected = s(16, 700); @JvmField val tabUnselected = s(16)
    @JvmField val text16Regular = s(16); @JvmField val Text16RegularRead = s(16)
    @JvmField val button = s(15, 700); @JvmField val buttonStyle = s(15, 700); @JvmField val buttonBold = s(15, 700); @JvmField val cta = s(15, 700)
    @JvmField val itemStyle = s(15)
    @JvmField val body = s(14); @JvmField val bodyStyle = s(14); @JvmField val bodyText = s(14); @JvmField val subtitleStyle = s(14)
    @JvmField val secondaryStyle = s(14); @JvmField val messageStyle = s(14); @JvmField val bodyStrong = s(14, 700); @JvmField val emphasisText = s(14, 700)
    @JvmField val emphasisStyle = s(14, 700); @JvmField val text14Bold = s(14, 700); @JvmField val Text14Bold = s(14, 700)
    @JvmField val guideStyle = s(13); @JvmField val infoStyle = s(13); @JvmField val descriptionStyle = s(13); @JvmField val linkStyle = s(13)
    @JvmField val chipRegular = s(13); @JvmField val chipBold = s(13, 700); @JvmField val chipLabel = s(13); @JvmField val chipLabelSelected = s(13, 700); @JvmField val buttonRegular = s(15); @JvmField val captionSmall = s(11)
    @JvmField val caption = s(12); @JvmField val captionText = s(12); @JvmField val captionStyle = s(12); @JvmField val label = s(12)
    @JvmField val labelStyle = s(12); @JvmField val tertiaryStyle = s(12); @JvmField val thumbnailText = s(12); @JvmField val minuteStyle = s(12)
    @JvmField val text12Regular = s(12); @JvmField val Text12Regular = s(12); @JvmField val captionMediumText = s(12, 500)
    @JvmField val hourStyle = s(12, 700); @JvmField val badgeLarge = s(12, 700)
    @JvmField val field = s(15); @JvmField val note = s(12); @JvmField val mark = s(12, 700)
    @JvmField val text10Regular = s(10); @JvmField val badgeText = s(10, 700); @JvmField val badgeSmall = s(10, 700); @JvmField val badgeLabelStyle = s(10, 700)

    companion object {
        @JvmField val DEFAULT = AppTypography()
        @JvmField val local: ProvidableCompositionLocal<AppTypography> = TypographyLocals.local
        val current: AppTypography @Composable @ReadOnlyComposable get() = local.current

        @JvmStatic fun provide(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
            AppTheme.theme(colors, typography, shapes, content, composer, changed)
    }
}

/** The type scale's composition local. */
object TypographyLocals {
    @JvmField val local: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppTypography.DEFAULT }
    @JvmField val LOCAL_TYPOGRAPHY = local; @JvmField val CURRENT = local; @JvmField val current = local; @JvmField val typography = local
    @JvmField val LOCAL = local; @JvmField val LocalTypography = local; @JvmField val typeScale = local; @JvmField val typographyLocal = local

    @JvmStatic fun provide(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        AppTheme.theme(colors, typography, shapes, content, composer, changed)
    @JvmStatic fun theme(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        AppTheme.theme(colors, typography, shapes, content, composer, changed)
    @JvmStatic fun Theme(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        AppTheme.theme(colors, typography, shapes, content, composer, changed)
}

/** The theme: provides the colour set and type scale to its content. */
object AppTheme {
    @JvmField val localColors = ColorLocals.local
    @JvmField val localTypography = TypographyLocals.local
    @JvmField val LOCAL_TYPOGRAPHY = TypographyLocals.local

    @JvmStatic fun provide(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        theme(colors, typography, shapes, content, composer, changed)
    @JvmStatic fun Content(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        theme(colors, typography, shapes, content, composer, changed)

    @OptIn(InternalComposeApi::class)
    @JvmStatic fun colors(composer: Composer): ThemeColors = composer.consume(ColorLocals.local)
    @OptIn(InternalComposeApi::class)
    @JvmStatic fun typography(composer: Composer): AppTypography = composer.consume(TypographyLocals.local)

    @OptIn(InternalComposeApi::class)
    @JvmStatic fun theme(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        composer.startProviders(arrayOf(ColorLocals.local provides (colors ?: ThemeColors.DARK), TypographyLocals.local provides (typography ?: AppTypography.DEFAULT)))
        content.invoke(composer, (changed shr 9) and 14)
        composer.endProviders()
    }

    @Composable operator fun invoke(content: @Composable () -> Unit) =
        CompositionLocalProvider(ColorLocals.local provides ThemeColors.DARK, TypographyLocals.local provides AppTypography.DEFAULT, content = content)
}

/** The theme as the newer screens reach it: its type scale local and the theme composable. */
object AppStyles {
    @JvmField val typography = TypographyLocals.local

    @Composable fun Theme(content: @Composable () -> Unit) = AppTheme(content)
}

/** Text style helpers of the compiled callers: copy with a keep-mask and resolve against the local text style. */
object TextStyles {
    private fun unit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

    @OptIn(InternalComposeApi::class)
    @JvmStatic fun resolve(style: TextStyle, composer: Composer): TextStyle = composer.consume(LocalTextStyle).merge(style)

    // A set bit in mask keeps the style's own value, as in TextStyle.copy's default mask.
    @JvmStatic fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, shadow: Shadow?,
        textAlign: Int, lineHeight: Long, platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?, lineBreak: Int, mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 0x1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 0x2 != 0) style.fontSize else unit(fontSize),
        fontWeight = if (mask and 0x4 != 0) style.fontWeight else fontWeight,
        fontFamily = if (mask and 0x20 != 0) style.fontFamily else fontFamily,
        letterSpacing = if (mask and 0x80 != 0) style.letterSpacing else unit(letterSpacing),
        shadow = if (mask and 0x2000 != 0) style.shadow else shadow,
        textAlign = if (mask and 0x8000 != 0) style.textAlign else TextAlign.values().firstOrNull { it.hashCode() == textAlign } ?: TextAlign.Unspecified,
        lineHeight = if (mask and 0x20000 != 0) style.lineHeight else unit(lineHeight),
        platformStyle = if (mask and 0x80000 != 0) style.platformStyle else platformStyle,
        lineHeightStyle = if (mask and 0x100000 != 0) style.lineHeightStyle else lineHeightStyle,
        lineBreak = if (mask and 0x200000 != 0) style.lineBreak else LineBreak.Unspecified,
    )
}

/** AppCompat's theme attribute colours and the state sets its tint lists use. */
object ThemeAttrColors {
    @JvmField val DISABLED = intArrayOf(-android.R.attr.state_enabled)
    @JvmField val FOCUSED = intArrayOf(android.R.attr.state_focused)
    @JvmField val PRESSED = intArrayOf(android.R.attr.state_pressed)
    @JvmField val CHECKED = intArrayOf(android.R.attr.state_checked)
    @JvmField val ENABLED = IntArray(0)

    @JvmStatic fun resolveColorAttr(context: Context, attr: Int): Int = ThemeUtils.getThemeAttrColor(context, attr)
    @JvmStatic fun resolveColorAttrPlain(context: Context, attr: Int): Int = ThemeUtils.getDisabledThemeAttrColor(context, attr)
    @JvmStatic fun resolveColorStateList(context: Context, attr: Int): ColorStateList? = ThemeUtils.getThemeAttrColorStateList(context, attr)
}

/** Packed colour helpers and the fixed colours the screens draw with. */
object Colors {
    @JvmField val TRANSPARENT = CLEAR
    @JvmField val BLACK = c(0xFF000000)
    @JvmField val SCRIM_COLOR = c(0x52000000)
    @JvmField val ICON_COLOR = WHITE
    /** No tint: the icon keeps its own colours. */
    @JvmField val DEFAULT_TINT: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
    @JvmField val baseColor = WHITE
    @JvmField val overlayColor = c(0xFF000000)

    @JvmStatic fun alpha(color: Long): Float = alphaOf(color)
    @JvmStatic fun blendAlpha(foreground: Int, background: Int): Int = androidx.core.graphics.ColorUtils.compositeColors(foreground, background)
    @JvmStatic fun alphaOf(color: Long): Float = Color(color.toULong()).alpha
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmStatic fun copyAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)
    @JvmStatic fun fromArgb(argb: Long): Long = c(argb)
}
