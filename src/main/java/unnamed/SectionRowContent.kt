package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

/** The content of a section row's item: the entry, a tap on it chosen as the section's item. */
class SectionRowContent(
    private val columns: Int,
    private val section: Section,
    private val onAction: (Any?) -> Unit,
    private val wide: Boolean,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(item: Any?, composer: Composer, changed: Int) = composeBody(1956855737, composer, changed) {
        Box(Modifier.clickable { onAction(LiveChannelAction.SelectItem(item)) })
    }
}
