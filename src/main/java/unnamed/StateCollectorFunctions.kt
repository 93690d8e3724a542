package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** StateCollector as FetchState.collectWith builds it (the fold-state StateCollector takes an owner and a type). */
fun StateCollector(previous: Ref.ObjectRef<Any?>, payload: List<*>, state: FetchState, emitter: ChangeEmitter): FlowCollector<Any?> =
    CurrentItemCollector(previous, payload, state, emitter)
