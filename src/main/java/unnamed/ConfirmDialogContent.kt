/*
 * Lays out a confirm dialog as a composable function object. invoke hands a white column to
 * composeBody with a fixed key. The column shows the message, an optional clickable action label
 * and an optional checkbox glyph, then a row of cancel and OK texts, each calling its own
 * callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The confirm dialog's content: the message, the optional action, the toggle, and the close and positive buttons. */
class ConfirmDialogContent(
    private val message: String,
    private val action: Function0<Unit>?,
    private val actionLabel: String?,
    private val onDismiss: Function0<Unit>,
    private val disabled: Boolean?,
    private val showToggle: Boolean,
    private val positiveAction: Function0<Unit>,
    private val closeAction: Function0<Unit>,
    private val toggleAction: Function0<Unit>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(292700657, composer, changed) {
        Column(Modifier.background(Color.White)) {
            Text(message)
            // The action line appears only when both the callback and its label are given; if
            // either is null, it is hidden.
            if (action != null && actionLabel != null) Text(actionLabel, Modifier.clickable { action() })
            // A null disabled draws the unchecked box, the same as false. A tap only calls
            // toggleAction, so the box changes only when the caller supplies a new disabled value.
            if (showToggle) Text(if (disabled == true) "\u2611" else "\u2610", Modifier.clickable { toggleAction() })
            Row {
                // The cancel and OK labels come from the platform's string resources, not the
                // app's.
                Text(androidx.compose.ui.res.stringResource(android.R.string.cancel), Modifier.clickable { closeAction() })
                Text(androidx.compose.ui.res.stringResource(android.R.string.ok), Modifier.clickable { positiveAction() })
            }
        }
    }
}
