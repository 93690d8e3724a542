package unnamed

import kotlin.coroutines.Continuation

/**
 * The main view model's preference trigger (dirtyTrigger, kind 16): it emits what the main screen's
 * preference repository keeps, the bottom-menu tooltips' last-seen times.
 */
class PreferenceCollector(
    private val repository: PreferenceRepository,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        collector.emit(repository.getTooltipSeenMap())
    }
}
