/*
 * Reads the controller through an indexed getter as a flow and debounces it by 100 milliseconds.
 * It then collects the settled values into a continuation that holds both the controller and the
 * collector.
 */
package unnamed

class DelayedCollectLambda(val controller: FetchState, val collector: MutableState) {

    suspend fun invokeSuspend() {
        val flow = androidx.compose.runtime.d.m(IndexedStateGetter(controller, 2))
        val debounced = FlowOps.debounce(flow, kotlin.time.c.e(100, TimeScale.MILLISECONDS))
        val continuation = CollectItemIdsContinuation(controller, collector, null, 0)
        FlowOps.collectWith(debounced, continuation)
    }
}
