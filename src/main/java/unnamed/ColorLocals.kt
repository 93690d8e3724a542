/*
 * Supplies the dark theme to Compose screens: a colour set and a type scale, each behind one
 * static composition local that many aliases share, plus helpers that copy and resolve text styles
 * and read AppCompat theme colours. Every alias is the same object, so a value provided under one
 * name is seen under all of them. The theme entry points on AppTypography's companion and on
 * TypographyLocals all forward their arguments unchanged to AppTheme.theme. TextStyles.copy
 * decodes packed colour and text-unit longs back into Compose values before it copies.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.ThemeUtils
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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

// The app's dark theme as the Compose screens read it: one colour set and one type scale, each through its composition local under the compiled callers' names.

typealias Palette = ThemeColors

/** The colour set's composition local. */
object ColorLocals {
    /**
     * A static local: reads with no provider above get ThemeColors.DARK, and changing the provided
     * value recomposes the whole provided subtree rather than tracking individual readers.
     */
    @JvmField val local: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { ThemeColors.DARK }
    /**
     * Each alias holds the same local instance, so providing or reading through any of them is
     * equivalent.
     */
    @JvmField val LOCAL = local; @JvmField val LOCAL_COLORS = local; @JvmField val CURRENT = local; @JvmField val LOCAL_APP_COLORS = local
    @JvmField val colors = local; @JvmField val current = local; @JvmField val localColorScheme = local; @JvmField val palette = local; @JvmField val key = local; @JvmField val PALETTE = local
}

/**
 * Builds a style that sets only size in sp and weight, with weight defaulting to 400. So s(16) is
 * 16.sp regular and s(16, 700) is 16.sp bold; every other attribute stays unspecified and comes
 * from whatever the style is merged with.
 */
private fun s(size: Int, weight: Int = 400): TextStyle = TextStyle(fontSize = size.sp, fontWeight = FontWeight(weight))

/** The type scale, one style per name the screens read. */
class AppTypography {
    // Each field is its own TextStyle, built once per AppTypography instance. Fields with the same
    // arguments, such as headline and headlineStyle at 22 sp weight 700, are only equal in value,
    // so changing one name's size leaves its twin as it was.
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
        // The instance that the typography local falls back to when nothing is provided.
        @JvmField val DEFAULT = AppTypography()
        // The same object as TypographyLocals.local, not a second local, so providing through
        // either name reaches readers of both.
        @JvmField val local: ProvidableCompositionLocal<AppTypography> = TypographyLocals.local
        // Reads the nearest provided type scale, or DEFAULT when there is no provider; being
        // read-only composable, it adds no group of its own.
        val current: AppTypography @Composable @ReadOnlyComposable get() = local.current

        // Forwards every argument, including the composer and changed bits, unchanged to
        // AppTheme.theme.
        @JvmStatic fun provide(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
            AppTheme.theme(colors, typography, shapes, content, composer, changed)
    }
}

/** The type scale's composition local. */
object TypographyLocals {
    /**
     * A static local whose fallback is AppTypography.DEFAULT; every alias on the next two lines is
     * this same instance.
     */
    @JvmField val local: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppTypography.DEFAULT }
    @JvmField val LOCAL_TYPOGRAPHY = local; @JvmField val CURRENT = local; @JvmField val current = local; @JvmField val typography = local
    @JvmField val LOCAL = local; @JvmField val LocalTypography = local; @JvmField val typeScale = local; @JvmField val typographyLocal = local

    /**
     * provide, theme and Theme are three names for one call into AppTheme.theme with the arguments
     * unchanged.
     */
    @JvmStatic fun provide(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        AppTheme.theme(colors, typography, shapes, content, composer, changed)
    @JvmStatic fun theme(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        AppTheme.theme(colors, typography, shapes, content, composer, changed)
    @JvmStatic fun Theme(colors: ThemeColors?, typography: AppTypography?, shapes: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        AppTheme.theme(colors, typography, shapes, content, composer, changed)
}

/** Text style helpers of the compiled callers: copy with a keep-mask and resolve against the local text style. */
object TextStyles {
    /**
     * Decodes a packed text unit, used by copy for fontSize, letterSpacing and lineHeight. Bits 32
     * to 39 pick the kind and the low 32 bits are the float's raw bits. For example, 0x141800000
     * has kind 0x1 and float bits 0x41800000, which is 16.0, giving 16.sp. Kind 0x2 gives em, and
     * any other kind, zero included, gives Unspecified.
     */
    private fun unit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

    /**
     * resolve merges the style over the nearest LocalTextStyle, so the style's specified values
     * win and its unspecified ones come from the local. consume reads the local through the
     * composer directly, which needs the internal API opt-in.
     */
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
        lineBreak = if (mask and 0x200000 != 0) style.lineBreak else listOf(LineBreak.Simple, LineBreak.Heading, LineBreak.Paragraph).firstOrNull { it.hashCode() == lineBreak } ?: LineBreak.Unspecified,
    )
}

/** AppCompat's theme attribute colours and the state sets its tint lists use. */
object ThemeAttrColors {
    /**
     * A negative attribute id in a state set matches only when that state is absent, so this set
     * means not enabled.
     */
    @JvmField val DISABLED = intArrayOf(-android.R.attr.state_enabled)
    @JvmField val FOCUSED = intArrayOf(android.R.attr.state_focused)
    @JvmField val PRESSED = intArrayOf(android.R.attr.state_pressed)
    @JvmField val CHECKED = intArrayOf(android.R.attr.state_checked)
    /**
     * An empty state set matches every state, so in a ColorStateList it acts as the default entry
     * and has to come after the specific ones.
     */
    @JvmField val ENABLED = IntArray(0)

    /**
     * The three resolvers each pass the context and attribute straight to AppCompat's ThemeUtils:
     * the theme colour, the colour from getDisabledThemeAttrColor, and the nullable state list.
     */
    @JvmStatic fun resolveColorAttr(context: Context, attr: Int): Int = ThemeUtils.getThemeAttrColor(context, attr)
    @JvmStatic fun resolveColorAttrPlain(context: Context, attr: Int): Int = ThemeUtils.getDisabledThemeAttrColor(context, attr)
    @JvmStatic fun resolveColorStateList(context: Context, attr: Int): ColorStateList? = ThemeUtils.getThemeAttrColorStateList(context, attr)
}
