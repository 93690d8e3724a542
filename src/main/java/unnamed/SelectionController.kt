/*
 * Keeps the selected item key of a PlaybackSession and a MatchState in Compose state, and applies
 * pending changes only in sync(). Callers set request and then bump requestVersion, or call
 * updateSelection() to bump selectionVersion. sync() compares each counter with the last value it
 * handled, applies the request or re-reads the selected key, and then records the counter.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class SelectionController(val source: PlaybackSession) {
    private var lastRequestVersion = 0
    private var selected: ItemKey? = null
    private var lastSelectionVersion = 0
    private val state: MutableState<MatchState> = mutableStateOf(MatchStates.EMPTY)

    fun getState(): MatchState {
        return state.value
    }

    val requestVersion = mutableIntStateOf(0)
    var request = RequestType.NoRequest
    private val selectionVersion = mutableIntStateOf(0)
    fun updateSelection() {
        val hasItem = source.getItems().firstOrNull { it.isSelected() }
        // Also returns when no item is selected and no key is stored, because a null key then
        // equals the null selected.
        if ((hasItem == null && selected == null) || hasItem?.key == selected) return
        // Set to one past the last handled value, so calling this twice before sync() still leaves
        // a single pending change.
        selectionVersion.intValue = lastSelectionVersion + 1
    }

    fun sync() {
        val req = requestVersion.intValue
        if (req != lastRequestVersion) {
            lastRequestVersion = requestVersion.intValue
            val newState: MatchState = when(request.ordinal) {
                0 -> getState()
                1 -> getState().onEvent(selected)
                2 -> {
                    val hasItem = source.getItems().any { it.key == selected }
                    // For example, if the stored key is still among the items, the state resets to
                    // EMPTY; if it is gone, the state advances.
                    if (hasItem) MatchStates.EMPTY else getState().advance()
                }
                3 -> MatchStates.EMPTY
                else -> {
                    ErrorReporter2.fail()
                    // An unknown ordinal leaves request and state untouched and skips the
                    // selection step.
                    return
                }
            }
            state.value = newState
            request = RequestType.NoRequest
        }
        if (selectionVersion.intValue != lastSelectionVersion) {
            val useFirst = source.mode.isActive()
            val hasItem = (if (useFirst) source.getItems() else source.getAlternateItems())
                .firstOrNull { it.isSelected() }
            val newSelected: ItemKey? = hasItem?.key
            if (newSelected != selected) {
                selected = newSelected
            }
            lastSelectionVersion = selectionVersion.intValue
        }
    }
}
