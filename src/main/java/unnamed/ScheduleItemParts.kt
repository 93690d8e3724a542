// The live schedule item's parts that ComposeHelpers.scheduleItem calls: its actions, semantics, thumbnail and info.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp

/** What a schedule item asks for: to open it (kind 4) or its more menu (kind 5). */
sealed class ScheduleItemAction {
    data class Open(val item: ScheduleItem) : ScheduleItemAction()
    data class More(val item: ScheduleItem) : ScheduleItemAction()
}

/** A schedule item's tap: kind 4 opens it, kind 5 asks for its more menu. */
class ItemActionLambda(private val onAction: Function1<Any?, Unit>, private val item: ScheduleItem, private val kind: Int) : () -> Unit {
    override fun invoke() = onAction(if (kind == 5) ScheduleItemAction.More(item) else ScheduleItemAction.Open(item))
}

/** The item's semantics: its description, whether it is selected, and opening it as the click. */
class ItemSemanticsLambda(
    private val kind: Int,
    private val description: String,
    private val onAction: Function1<Any?, Unit>,
    private val item: ScheduleItem,
    private val selected: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
        receiver.selected = selected
        receiver.onClick {
            onAction(ScheduleItemAction.Open(item))
            true
        }
    }
}

/** Spoken descriptions. */
object ContentDescriptions {
    /** The title, subtitle and air time, those present, joined by commas. */
    @JvmStatic fun describe(title: String, subtitle: String?, timeText: String?): String =
        listOfNotNull(title, subtitle, timeText).filter { it.isNotEmpty() }.joinToString(", ")
}

/** The schedule item's thumbnail and info. */
object ItemThumbnails {
    /** The program's image with its badge at the top start. */
    @JvmStatic fun thumbnail(imageUrl: String?, badgeUrl: String?, selected: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        composeBody(-1183741466, composer, changed) {
            Box((modifier ?: Modifier).size(120.dp, 68.dp)) {
                coil.compose.AsyncImage(imageUrl, null)
                if (badgeUrl != null) coil.compose.AsyncImage(badgeUrl, null, Modifier.align(Alignment.TopStart))
            }
        }

    /** The program's title and air time. */
    @JvmStatic fun itemInfo(info: ScheduleProgramInfo, title: String, timeText: String?, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(-1183741467, composer, changed) {
            Column(modifier) {
                Text(title)
                if (timeText != null) Text(timeText)
            }
        }
}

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
