package unnamed

/** CollectingFlow's collector for its modes 6 and the rest (kinds 4, 2): each value goes on to [downstream] as it comes. */
class ZipCollector(val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
