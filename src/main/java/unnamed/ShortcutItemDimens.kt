/*
 * Holds the sizes and text styles for a shortcut item and provides two shared presets, SMALL and
 * LARGE. The companion's init builds a ladder of typography styles through TypographyStyles.style
 * and styleThenSize, keeps the 11 and 12 sp results, and derives each preset's title styles from
 * them with copy. SMALL and LARGE are assigned only inside that init, so they exist as soon as the
 * companion is initialized, and every caller gets the same two instances.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class ShortcutItemDimens(
    @get:JvmName("getNormalTitleWidth") val normalTitleWidth: Dp,
    val expandedTitleWidth: Dp,
    @get:JvmName("getIconBoxSize") val iconBoxSize: Dp,
    @get:JvmName("getIconDiameter") val iconDiameter: Dp,
    @get:JvmName("getIconTitleSpacing") val iconTitleSpacing: Dp,
    @JvmField val titleTextStyle: androidx.compose.ui.text.TextStyle,
    val compactTitleTextStyle: androidx.compose.ui.text.TextStyle,
    // NEW Badge Mark Size
    val badgeNewSize: Dp,
    // Red Dot Badge Mark Size
    val badgeRedDotSize: Dp,
    // AD Badge Mark Width and Height
    val badgeAdWidth: Dp,
    val badgeAdHeight: Dp,
    // Whether the title keeps room for two lines
    val reserveTwoLineTitle: Boolean,
) {
    companion object {
        @JvmField
        val SMALL: ShortcutItemDimens

        @JvmField
        val LARGE: ShortcutItemDimens

        init {
            // Builds the shared text style set; only the 11 and 12 sp body styles are kept here.
            val titleWeight = TextWeights.title
            TypographyStyles.style(42.sp, titleWeight, false)
            TypographyStyles.style(styleThenSize(36, titleWeight, false, 36), titleWeight, true)
            TypographyStyles.style(styleThenSize(30, titleWeight, false, 30), titleWeight, true)
            // size24 is kept in a variable because the next call uses it as the base for the 24 sp
            // body-weight style.
            val size24 = styleThenSize(24, titleWeight, false, 24)
            val bodyWeight = TextWeights.body
            TypographyStyles.style(size24, bodyWeight, false)
            // From here on, each size appears twice, once with both boolean flags false and once
            // with both true (for example 13 sp in the two calls that follow the 14 sp pair).
            TypographyStyles.style(styleThenSize(24, titleWeight, true, 24), bodyWeight, true)
            TypographyStyles.style(styleThenSize(20, titleWeight, false, 20), bodyWeight, false)
            TypographyStyles.style(styleThenSize(20, titleWeight, true, 20), bodyWeight, true)
            TypographyStyles.style(styleThenSize(18, titleWeight, false, 18), bodyWeight, false)
            TypographyStyles.style(styleThenSize(18, titleWeight, true, 18), bodyWeight, true)
            TypographyStyles.style(styleThenSize(17, titleWeight, false, 17), bodyWeight, false)
            TypographyStyles.style(styleThenSize(17, titleWeight, true, 17), bodyWeight, true)
            TypographyStyles.style(styleThenSize(16, titleWeight, false, 16), bodyWeight, false)
            TypographyStyles.style(styleThenSize(16, titleWeight, true, 16), bodyWeight, true)
            TypographyStyles.style(styleThenSize(15, titleWeight, false, 15), bodyWeight, false)
            TypographyStyles.style(styleThenSize(15, titleWeight, true, 15), bodyWeight, true)
            TypographyStyles.style(styleThenSize(14, titleWeight, false, 14), bodyWeight, false)
            TypographyStyles.style(styleThenSize(14, titleWeight, true, 14), bodyWeight, true)
            TypographyStyles.style(styleThenSize(13, titleWeight, false, 13), bodyWeight, false)
            TypographyStyles.style(styleThenSize(13, titleWeight, true, 13), bodyWeight, true)
            // style12 is the all-false 12 sp body-weight result, and it becomes the base of both
            // LARGE title styles.
            val style12 = TypographyStyles.style(styleThenSize(12, titleWeight, false, 12), bodyWeight, false)
            TypographyStyles.style(styleThenSize(12, titleWeight, true, 12), bodyWeight, true)
            val style11 = TypographyStyles.style(styleThenSize(11, titleWeight, false, 11), bodyWeight, false)
            TypographyStyles.style(11.sp, TextWeights.caption, false)
            TypographyStyles.style(styleThenSize(10, titleWeight, false, 10), bodyWeight, false)
            TypographyStyles.style(styleThenSize(10, titleWeight, true, 10), bodyWeight, true)
            TypographyStyles.style(styleThenSize(9, bodyWeight, false, 7), titleWeight, false)
            TypographyStyles.style(styleThenSize(7, bodyWeight, false, 5), bodyWeight, false)

            // SMALL leaves 8 dp between the 64 dp icon box and the 56 dp circle, lets the title
            // widen by 6 dp (from 64 to 70), and uses the 11 sp style with a 13 sp line height;
            // its compact variant drops the font to 9 sp on the same line height, and it reserves
            // room for two title lines.
            SMALL = ShortcutItemDimens(
                normalTitleWidth = 64.dp,
                expandedTitleWidth = 70.dp,
                iconBoxSize = 64.dp,
                iconDiameter = 56.dp,
                iconTitleSpacing = 2.dp,
                titleTextStyle = style11.copy(lineHeight = 13.sp),
                compactTitleTextStyle = style11.copy(fontSize = 9.sp, lineHeight = 13.sp),
                badgeNewSize = 18.dp,
                badgeRedDotSize = 10.dp,
                badgeAdWidth = 22.dp,
                badgeAdHeight = 16.dp,
                reserveTwoLineTitle = true,
            )
            // LARGE keeps the same 8 dp box-to-circle gap (84 vs 76 dp), widens the expanded title
            // by 10 dp (from 84 to 94), and doubles the icon-title spacing to 4 dp. Both of its
            // title styles are the 12 sp style with a 14 sp line height, so compact equals normal,
            // and no second line is reserved.
            LARGE = ShortcutItemDimens(
                normalTitleWidth = 84.dp,
                expandedTitleWidth = 94.dp,
                iconBoxSize = 84.dp,
                iconDiameter = 76.dp,
                iconTitleSpacing = 4.dp,
                titleTextStyle = style12.copy(lineHeight = 14.sp),
                compactTitleTextStyle = style12.copy(lineHeight = 14.sp),
                badgeNewSize = 20.dp,
                badgeRedDotSize = 12.dp,
                badgeAdWidth = 24.dp,
                badgeAdHeight = 18.dp,
                reserveTwoLineTitle = false,
            )
        }
    }
}
