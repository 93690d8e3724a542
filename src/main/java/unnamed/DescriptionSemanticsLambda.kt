package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * The labels' semantics block (subtitle and dubbing labels, [kind] 12 to 15): the label is read
 * out as [description].
 */
class DescriptionSemanticsLambda(private val description: String?, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description.orEmpty()
    }
}
