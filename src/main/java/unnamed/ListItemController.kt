package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The list item shown now: [state] holds it (null once it is released). */
class ListItemController(val state: MutableState<Any?> = mutableStateOf(null)) {
    fun current(): Any? = state.value
}
