/*
 * Both public dialog buttons use one private Button, which turns its two Long colour keys into
 * colours through themeColor. The two public buttons differ only in which container colour they
 * read from the current ColorLocals.
 */
package unnamed

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
private fun DialogButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    loading: Boolean,
    maxLines: Int,
    container: Long,
    content: Long,
) {
    // Disabled while loading, so repeat clicks do nothing; defaultMinSize gives a 48 dp height
    // unless an incoming constraint already sets a minimum.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        enabled = !loading,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = themeColor(container), contentColor = themeColor(content)),
    ) {
        // Long labels are cut to maxLines and end with an ellipsis.
        Text(
            text = text,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            style = AppTypography.current.button,
        )
    }
}

/** The dialog's main action button; while [loading] it takes no clicks. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier, loading: Boolean, maxLines: Int) {
    val colors = ColorLocals.local.current
    // The primary button uses buttonColor from the current colour locals as its container colour.
    DialogButton(text, onClick, modifier, loading, maxLines, colors.buttonColor, colors.textColor)
}

/** The dialog's other action button, drawn on the raised surface colour. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier, loading: Boolean, maxLines: Int) {
    val colors = ColorLocals.local.current
    // Same text colour as the primary button; only the container colour is different.
    DialogButton(text, onClick, modifier, loading, maxLines, colors.buttonSecondary, colors.textColor)
}
