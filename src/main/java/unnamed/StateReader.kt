package unnamed

import androidx.compose.runtime.State

/** What MultiCaseSuspendLambda2's snapshotFlow reads from a state (kind 6): its value. */
class StateReader(private val source: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.value
}
