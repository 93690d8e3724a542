/*
 * Sets a schedule item's accessibility semantics: the description and selected flag given to the
 * constructor, and a click action that sends Open for the item to onAction.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected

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
        // The click action has no label, so a screen reader announces it as a plain click.
        receiver.onClick {
            onAction(ScheduleItemAction.Open(item))
            // Returning true reports the click as handled.
            true
        }
    }
}
