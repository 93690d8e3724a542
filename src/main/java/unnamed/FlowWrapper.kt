package unnamed

/** observeData's wrapper (kind 8): a value equal to the one before is not handed on again. */
class FlowWrapper(
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val kind: Int,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        var started = false
        var last: Any? = null
        source.collect { value ->
            if (!started || value != last) {
                started = true
                last = value
                collector.emit(value)
            }
        }
    }
}
