package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a repository query or a screen model's effects (kind 1: a detail holder and a flag;
 * kind 3: the effect goes into the captured state value). Named apart from the pointer
 * handler ResultCollector.
 */
class QueryResultCollector(
    private val kind: Int,
    private val holder: Any?,
    private val target: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind == 3) (target as MutableValue<Any?>).value = value
    }
}
