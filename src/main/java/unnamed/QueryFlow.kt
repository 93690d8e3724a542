package unnamed

/** The main view model's query text (kind 7): the query of each [QueryState] of [source]. */
class QueryFlow(
    private val source: kotlinx.coroutines.flow.Flow<QueryState>,
    private val kind: Int,
) : kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        source.collect { collector.emit(it.query) }
    }
}
