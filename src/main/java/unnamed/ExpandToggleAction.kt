package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The expandable text's tap: while the toggle shows, collapses or expands the text. */
class ExpandToggleAction(private val showToggle: State<*>, private val collapsed: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (showToggle.value as Boolean) collapsed.value = !(collapsed.value as Boolean)
    }
}
