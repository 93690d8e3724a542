package unnamed

/** Collects [upstream] through a wrapping collector selected by [tag]. */
class TransformingFlow3(
    val upstream: ScreenStateRepository,
    val tag: Int,
) : Flow3 {
    override suspend fun collect(collector: ValueCollector) {
        when (tag) {
            // Tag 0 wraps with CollectorWrapper, every other tag with IndexedCollector; the
            // numeric second arguments are passed as they stand.
            0 -> upstream.collect(CollectorWrapper(collector, 12))
            else -> upstream.collect(IndexedCollector(collector, 6))
        }
    }
}
