package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.onClick

/** The content tile inside the theme: its text, and the secondary text when shown; a tap runs [onClick] while enabled. */
class TileContentLambda(
    private val style: TileStyle,
    private val onClick: Function0<Unit>,
    private val text: String?,
    private val highlighted: Boolean,
    private val enabled: Boolean,
    private val showSecondary: Boolean,
    private val secondaryText: String?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(1045438214, composer, changed) {
        Column(Modifier.clickable(enabled = enabled) { onClick() }) {
            Text(text ?: "", fontWeight = if (highlighted) androidx.compose.ui.text.font.FontWeight.Bold else null)
            if (showSecondary && secondaryText != null) Text(secondaryText)
        }
    }
}
