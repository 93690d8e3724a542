package unnamed

/**
 * Kind 2: follows the download events into two cells: a completed download makes the [phase]
 * Ready (a queued download may start) and counts it in [count]; the end of the removals makes it Idle.
 */
class PairCollector(val phase: MutableCell, val count: MutableCell, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is CompletedEvent -> {
                count.value = ((count.value as? Number)?.toInt() ?: 0) + 1
                phase.value = ReadyPhase
            }
            RemovingFinishedEvent -> phase.value = IdlePhase
        }
    }
}
