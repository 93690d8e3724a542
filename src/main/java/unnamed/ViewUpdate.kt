package unnamed

import androidx.compose.runtime.MutableState

/** On each view update, tells onToggle whether the lifecycle is resumed. */
class ViewUpdate(private val onToggle: Function1<Boolean, Unit>, private val resumed: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        onToggle(resumed.value as Boolean)
        return Unit
    }
}
