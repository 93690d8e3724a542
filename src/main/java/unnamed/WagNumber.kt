package unnamed

/**
 * A flow operator over [source]: kind 8 starts with one Unit (so a refresh trigger fires once at
 * start before any refresh event), any other kind passes the values through.
 */
class WagNumber(private val source: kotlinx.coroutines.flow.Flow<*>, private val kind: Int) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        if (kind == 8) collector.emit(Unit)
        source.collect { collector.emit(it) }
    }
}
