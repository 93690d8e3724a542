package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector of a snapshot or observed flow with two captured values (kinds 21, 28, 29); it completes each value. */
class PairFlowCollector(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = Unit
}
