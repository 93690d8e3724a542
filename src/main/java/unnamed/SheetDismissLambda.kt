package unnamed

import androidx.compose.runtime.MutableState

/** The sheet's dismissal: hands the kept value to onChange and clears it. */
class SheetDismissLambda(private val kind: Int, private val onChange: Function1<*, *>, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        val value = state.value
        state.value = null
        (onChange as (Any?) -> Any?).invoke(value)
    }
}
