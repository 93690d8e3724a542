/*
 * Collects a state derived from flow, and the collector keeps earlier ids in a shared reference
 * that starts at i54.a.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun observeFlowSuspend(
    flow: FetchState,
    keys: FieldStore,
    onStateChanged: StateChangeHandler
) {
    val previousIds = Ref.ObjectRef<Any?>().apply { element = i54.a }
    val flowState = androidx.compose.runtime.d.m(IndexedStateGetter(flow, 22))
    val collector = SelectionFilterCollector(previousIds, keys, onStateChanged)
    flowState.collect(collector)
}
