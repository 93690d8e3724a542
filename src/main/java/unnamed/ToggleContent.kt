/*
 * Draws one themed toggle as a box at least height dp tall. The box is filled with the resolved
 * background in shape, outlined with borderWidth dp of the resolved border colour on borderShape,
 * and holds the text at textSize sp.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The themed toggle's content: its text in the resolved colours, inside its border. */
class ToggleContent(
    private val height: Float,
    private val shape: Shape,
    private val interactions: PressSource,
    private val colors: ResolvedToggleColors,
    private val text: String?,
    private val padding: PaddingValues,
    private val textSize: Float,
    private val borderWidth: Float,
    private val borderShape: Shape,
    private val iconWidth: Float,
    private val selected: Boolean,
    private val labelSize: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(85238356, composer, changed) {
        // Background and border come before padding in the modifier chain, so the padding insets
        // only the text, not the fill or the outline.
        Box(
            Modifier.heightIn(min = height.dp).background(colors.background.value, shape)
                .border(BorderStroke(borderWidth.dp, colors.border.value), borderShape).padding(padding),
        ) {
            // A null text shows as empty. copy replaces the content colour's alpha, so an alpha of
            // 0.5 gives half-transparent text whatever the colour's own alpha was.
            Text(text ?: "", color = colors.content.value.copy(alpha = colors.alpha), fontSize = androidx.compose.ui.unit.TextUnit(textSize, androidx.compose.ui.unit.TextUnitType.Sp))
        }
    }
}
