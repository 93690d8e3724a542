package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
