package unnamed

import kotlin.coroutines.Continuation

/** Collects the flow that [collector]'s kind reads from its screen-state provider (as ScreenStateProvider2's observers do). */
fun CommonHelpers.Companion.collectAll(collector: StateCollector, completion: Continuation<*>): Any? =
    runSuspendStep(completion) {
        val provider = collector.owner
        if (collector.type == 0) {
            provider.preferences.fullscreenState.collect(collector)
        } else {
            provider.sizeFlow.windowLayoutInfo(provider.activity).collect(collector)
        }
    }
