package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The short drama screen's three overlay flags: [firstState] shows the last-page notice, and a
 * close event clears it together with [secondState] and [thirdState] (UiEventCollector mode 9).
 */
class ShortDramaStates(
    @JvmField val firstState: MutableState<Boolean> = mutableStateOf(false),
    @JvmField val secondState: MutableState<Boolean> = mutableStateOf(false),
    @JvmField val thirdState: MutableState<Boolean> = mutableStateOf(false),
)
