// The small pieces the dark-pattern agreement popup (DarkPatternAgreementDialog) draws with: its button
// and badge texts, and the Compose values whose Kotlin shapes Java cannot build (dp arrangements,
// text alignment, the emphasis span).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object DarkPatternPopUpParts {
    /** A popup button's label: the button text style, centred in the button's [modifier] area. */
    @JvmStatic
    @Composable
    fun PopUpButtonText(modifier: Modifier, text: String) {
        Box(modifier, contentAlignment = Alignment.Center) {
            androidx.compose.material3.Text(
                text, color = androidx.compose.ui.graphics.Color(SharedConfig.colors.current.primaryText.toULong()),
                textAlign = TextAlign.Center, style = TypographyLocals.local.current.buttonStyle,
            )
        }
    }

    /** A plan badge: the badge text on the background its [modifier] paints. */
    @JvmStatic
    @Composable
    fun BadgeText(modifier: Modifier, text: String) {
        Box(modifier.padding(horizontal = 6.dp, vertical = 2.dp), contentAlignment = Alignment.Center) {
            androidx.compose.material3.Text(
                text, color = androidx.compose.ui.graphics.Color(SharedConfig.colors.current.badgeText.toULong()),
                style = TypographyLocals.local.current.badgeText,
            )
        }
    }

    /** Children [space] dp apart, the group placed by [alignment]. */
    @JvmStatic
    fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)

    /** The boxed TextAlign of its int value (1 left, 2 right, 3 centre, 4 justify, 5 start, 6 end). */
    @JvmStatic
    fun textAlign(value: Int): Any = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }

    /** The emphasised part of a guide sentence: bold, otherwise the surrounding style. */
    @JvmStatic
    fun emphasisSpan(): SpanStyle = SpanStyle(fontWeight = FontWeight.Bold)
}
