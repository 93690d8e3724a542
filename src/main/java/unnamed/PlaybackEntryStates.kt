package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The playback entries of a content list by key, published as one map. */
class PlaybackEntryStates {
    private val state = MutableStateFlow<Map<String, PlaybackEntry>>(emptyMap())
    val flow: StateFlow<Map<String, PlaybackEntry>> = state

    fun getValue(): Map<String, PlaybackEntry> = state.value

    /** Publishes [newValue]; with an [expected] map, only if the current map is still that one. */
    fun updateValue(expected: Map<String, PlaybackEntry>?, newValue: Map<String, PlaybackEntry>): Boolean =
        if (expected == null) {
            state.value = newValue
            true
        } else {
            state.compareAndSet(expected, newValue)
        }
}
