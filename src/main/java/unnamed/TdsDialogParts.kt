package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

/** The TDS dialog's parts: its check box, its two button styles and the scroll bar of its body. */

internal fun themeColor(packed: Long) = Color(packed.toULong())

/** The check box of a dialog row; with no [onCheckedChange] the row around it takes the taps. */
@Composable
fun TdsCheckBox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?) {
    val colors = ColorLocals.local.current
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = (modifier ?: Modifier).size(20.dp),
        colors = CheckboxDefaults.colors(
            checkedColor = themeColor(colors.accent),
            uncheckedColor = themeColor(colors.secondaryText),
            checkmarkColor = themeColor(colors.textColor),
        ),
    )
}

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
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        enabled = !loading,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = themeColor(container), contentColor = themeColor(content)),
    ) {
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
    DialogButton(text, onClick, modifier, loading, maxLines, colors.buttonColor, colors.textColor)
}

/** The dialog's other action button, drawn on the raised surface colour. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier, loading: Boolean, maxLines: Int) {
    val colors = ColorLocals.local.current
    DialogButton(text, onClick, modifier, loading, maxLines, colors.buttonSecondary, colors.textColor)
}

/** The scroll position that a [ScrollIndicatorElement] draws. */
class ScrollIndicatorState(val scrollState: ScrollState)

/** Draws a thin bar at the end edge showing where the content is scrolled, when it can scroll. */
fun ScrollIndicatorElement(state: ScrollIndicatorState): Modifier = Modifier.drawWithContent {
    drawContent()
    val scroll = state.scrollState
    if (scroll.maxValue > 0 && scroll.maxValue != Int.MAX_VALUE) {
        val width = 2.dp.toPx()
        val total = size.height + scroll.maxValue
        val barHeight = size.height * size.height / total
        val top = (size.height - barHeight) * scroll.value / scroll.maxValue
        drawRoundRect(
            color = Color.White.copy(alpha = 0.3f),
            topLeft = Offset(size.width - width, top),
            size = Size(width, barHeight),
            cornerRadius = CornerRadius(width / 2, width / 2),
        )
    }
}

/** A painter that loads the image at [url]. */
@Composable
fun rememberUrlPainter(url: String): Painter = rememberAsyncImagePainter(url)

/** Spaces made non-breaking, so that a line wraps only at other break points. */
fun String.formatSpace(): String = replace(" ", "\u00a0")

/** The title's one flag (parcelled after its text) is set as `showClose` by callers and read here as the highlight. */
val com.ralromex.core.ui.dialog.model.TdsDialogData.Title.isHighlight: Boolean get() = showClose
