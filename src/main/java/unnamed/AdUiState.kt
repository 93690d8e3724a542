package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The out-stream ad screen's flags that its content shows: loading, playing and finished; a reset clears them. */
class AdUiState {
    val loading: MutableState<Boolean> = mutableStateOf(false)
    val playing: MutableState<Boolean> = mutableStateOf(false)
    val finished: MutableState<Boolean> = mutableStateOf(false)
}
