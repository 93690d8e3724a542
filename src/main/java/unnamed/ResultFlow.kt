package unnamed

/** The main view model's user messages (kind 1): each answer of [source] as a list. */
class ResultFlow(
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val kind: Int,
) : kotlinx.coroutines.flow.Flow<List<Any?>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<Any?>>) {
        source.collect { value ->
            @Suppress("UNCHECKED_CAST")
            collector.emit((value as? List<Any?>) ?: listOfNotNull(value))
        }
    }
}
