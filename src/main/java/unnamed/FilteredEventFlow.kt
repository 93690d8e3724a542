package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The player detail screen's events, filtered to one kind: 0 the auth gate actions the screen
 * handles, 1 content updates, 2 media play requests, 3 paused-state changes.
 */
class FilteredEventFlow(
    private val upstream: Flow<PlayerEvent>,
    private val kind: Int,
) : Flow<PlayerEvent> {
    override suspend fun collect(collector: FlowCollector<PlayerEvent>) {
        upstream.collect { event ->
            val matches = when (kind) {
                0 -> event is AuthGateAction2
                1 -> event is UpdateContent2
                2 -> event is PlayMediaEvent
                else -> event is PausedStateChangedEvent
            }
            if (matches) collector.emit(event)
        }
    }
}
