package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import theme.TvingTheme

/** The theme's colours under the names the screens use. */
object TvingColor {
    val Background: Color get() = TvingTheme.colors.scaffoldBackground
    val TextPrimary: Color get() = TvingTheme.colors.textPrimary
}

enum class LabelType { Primary }

/** A line of text in the theme's primary text style. */
@Composable
fun Label(text: String, type: LabelType, modifier: Modifier = Modifier) {
    when (type) {
        LabelType.Primary -> Text(text = text, color = TvingColor.TextPrimary, fontSize = 16.sp, modifier = modifier)
    }
}

/** How a button is filled: a filled primary or secondary, an outline, bare text, nothing, or disabled. */
enum class ButtonVariant { Primary, Secondary, Outline, Text, None, Disabled }

/** What a button holds: its label, its label with an icon, or an icon. */
enum class ButtonStructure { Contain, LabelIcon, Icon }

/**
 * A button of the design system. The label is drawn at [size]'s font size inside its padding;
 * [structure] has no icon to show when none is given, so every structure shows the label.
 */
@Composable
fun Button(
    text: String,
    size: ButtonSize,
    type: ButtonVariant,
    structure: ButtonStructure,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val label: @Composable () -> Unit = {
        Text(text = text, fontSize = size.fontSize)
    }
    when (type) {
        ButtonVariant.Primary, ButtonVariant.Secondary, ButtonVariant.Disabled -> androidx.compose.material3.Button(
            onClick = onClick,
            modifier = modifier,
            enabled = type != ButtonVariant.Disabled,
            colors = if (type == ButtonVariant.Secondary) ButtonDefaults.filledTonalButtonColors() else ButtonDefaults.buttonColors(),
            contentPadding = size.paddingValues,
        ) { label() }
        ButtonVariant.Outline -> OutlinedButton(onClick = onClick, modifier = modifier, contentPadding = size.paddingValues) { label() }
        ButtonVariant.Text -> TextButton(onClick = onClick, modifier = modifier, contentPadding = size.paddingValues) { label() }
        ButtonVariant.None -> TextButton(onClick = onClick, modifier = modifier.padding(size.paddingValues)) { label() }
    }
}
