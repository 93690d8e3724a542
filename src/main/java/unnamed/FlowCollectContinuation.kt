/*
 * Watches a Compose snapshot value of this FetchState and passes each new value to StateCollector,
 * along with the payload, emitter and a shared reference.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

suspend fun FetchState.collectWith(
    payload: List<*>,
    emitter: ChangeEmitter
) {
    val currentServiceId = Ref.ObjectRef<Any?>()
    currentServiceId.element = UninitializedValue

    val serviceIdFlow = snapshotFlow(FetchStateSelector(this, 23))

    serviceIdFlow.collect(StateCollector(currentServiceId, payload, this, emitter))
}
