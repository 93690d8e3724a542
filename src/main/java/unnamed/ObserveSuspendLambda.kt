package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

// Collects the source's event flow; this never completes on its own.
internal fun ActivityStateBinder.collectEvents(): suspend CoroutineScope.() -> Unit = {
    source.events.collect { onEvent(it) }
}

// Collects layout updates for the activity on the main dispatcher.
internal fun ActivityStateBinder.collectLayoutInfo(): suspend CoroutineScope.() -> Unit = {
    layoutTracker.layoutInfo(activity)
        .flowOn(Dispatchers.Main)
        .collect { onLayoutInfo(it) }
}
