package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose states that JsonStore kind 16 starts from. */
object MutableStates {
    fun create(initial: Any?): MutableState<Any?> = mutableStateOf(initial)
}
