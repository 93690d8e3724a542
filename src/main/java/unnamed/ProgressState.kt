package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** A progress that an indicator shows, from 0 to 1 (UiActionLambda kind 5); a state, so the indicator follows it. */
class ProgressState(initial: Float = 0f) {
    var progress by androidx.compose.runtime.mutableFloatStateOf(initial)
}
