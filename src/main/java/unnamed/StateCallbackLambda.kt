package unnamed

import androidx.compose.runtime.MutableState

// The parts that ButtonComposables' composables call: the sheet callback's lambdas, the tags and badges of the
// band items, the band sections' headers and item contents, and the player's unlock button.

/** Keeps the value the sheet was opened with. */
class StateCallbackLambda(private val onChange: Function1<*, *>, private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
