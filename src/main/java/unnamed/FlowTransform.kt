package unnamed

/**
 * One step of observeData's flow, by kind: 12 takes the value under the key [arg] from each cached
 * map; 9 hands each value on as the bridge [arg] observes it.
 */
class FlowTransform(
    private val kind: Int,
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val arg: Any?,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        source.collect { value ->
            when (kind) {
                12 -> collector.emit((value as Map<*, *>?)?.get(arg))
                else -> collector.emit(value)
            }
        }
    }
}
