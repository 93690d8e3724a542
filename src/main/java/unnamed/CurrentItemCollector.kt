package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * The collector of FetchState.collectWith: remembers the last index in [previous]; on a change
 * after the first value it hands the item at the new index of [payload] to [emitter].
 */
class CurrentItemCollector(
    private val previous: Ref.ObjectRef<Any?>,
    private val payload: List<*>,
    private val state: FetchState,
    private val emitter: ChangeEmitter,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val last = previous.element
        previous.element = value
        if (last !== UninitializedValue && last != value) {
            emitter.emit(payload.getOrNull((value as Number).toInt()))
        }
    }
}
