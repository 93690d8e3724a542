package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/** Hands each value on to [downstream] on [dispatcher] (UiEventHandler kind 12). */
class BackgroundEmitter(
    @JvmField val dispatcher: CoroutineContext,
    @JvmField val downstream: FlowCollector<Any?>,
)
