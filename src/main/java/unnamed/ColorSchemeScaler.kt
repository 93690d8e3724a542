package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isSpecified

/**
 * Builds the shortcut skeleton's size set for the current screen: the LARGE or SMALL set with
 * every length and text size multiplied by [scale] (the screen width over the reference width).
 */
object ColorSchemeScaler {
    @JvmStatic
    fun scaleColorScheme(scale: Float, isLarge: Boolean): ShortcutItemDimens {
        val base = if (isLarge) ShortcutItemDimens.LARGE else ShortcutItemDimens.SMALL
        return base.copy(
            normalTitleWidth = base.normalTitleWidth * scale,
            expandedTitleWidth = base.expandedTitleWidth * scale,
            iconBoxSize = base.iconBoxSize * scale,
            iconDiameter = base.iconDiameter * scale,
            iconTitleSpacing = base.iconTitleSpacing * scale,
            titleTextStyle = scaled(base.titleTextStyle, scale),
            compactTitleTextStyle = scaled(base.compactTitleTextStyle, scale),
            badgeNewSize = base.badgeNewSize * scale,
            badgeRedDotSize = base.badgeRedDotSize * scale,
            badgeAdWidth = base.badgeAdWidth * scale,
            badgeAdHeight = base.badgeAdHeight * scale,
        )
    }

    private fun scaled(style: TextStyle, scale: Float): TextStyle = style.copy(
        fontSize = if (style.fontSize.isSpecified) style.fontSize * scale else style.fontSize,
        lineHeight = if (style.lineHeight.isSpecified) style.lineHeight * scale else style.lineHeight,
    )
}
