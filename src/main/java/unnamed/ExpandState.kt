package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether an overlay is open; [isExpanded] is observed by the composition. */
class ExpandState(expanded: Boolean) {
    var isExpanded by mutableStateOf(expanded)
}
