package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A custom accessibility action's body: launches [target] in [scope] and reports the action as
 * handled. [kind] is the lambda number it was built with.
 */
class ScopedAction(
    @JvmField val kind: Int,
    private val scope: CoroutineScope,
    private val target: ActionTarget,
) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { target.perform() }
        return true
    }
}
