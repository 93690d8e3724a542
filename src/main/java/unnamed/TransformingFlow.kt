/*
 * On each collect, routes upstream values through IndexedSink when mode is 0, otherwise through
 * MappingCollector.
 */
package unnamed

private class TransformingFlow(
    val upstream: Flow<Any>,
    val mode: Int
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector2<Any>) {
        when (mode) {
            0 -> upstream.collect(IndexedSink(collector, 1))
            else -> upstream.collect(MappingCollector(collector, 27))
        }
    }
}
