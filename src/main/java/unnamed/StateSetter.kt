package unnamed

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextLayoutResult

/**
 * Writes into a state: kind 8 is the text layout callback, which keeps whether the text overflows; kind 5 is the
 * disposable effect that tells the latest shown-callback that the items are shown.
 */
class StateSetter(private val kind: Int, private val state: State<*>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        8 -> {
            (state as MutableState<Any?>).value = (p1 as TextLayoutResult).hasVisualOverflow
            Unit
        }
        else -> {
            (state.value as (Any?) -> Any?).invoke(Unit)
            (p1 as DisposableEffectScope).onDispose { }
        }
    }
}
