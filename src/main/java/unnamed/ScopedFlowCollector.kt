/*
 * Collects values so that only the latest value has a running child coroutine. Each emit cancels
 * the previous child job held in the shared reference, waits for it to end, and then launches a
 * new child for the new value. The new child starts undispatched, so it begins at once in the
 * caller's thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ScopedFlowCollector(val childJobRef: Ref.ObjectRef<Job?>, val coroutineScope: CoroutineScope, val flowSource: ScreenStateRepository, val collector: FlowCollector<Any>) : FlowCollector<Any> {
 
    override suspend fun emit(value: Any) {
        var job = childJobRef.element

        if(job != null) {
            job.cancel(ChildFlowCancelledException("Child of the scoped flow was cancelled"))
            job.join()
        }

        childJobRef.element = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = FetchBoardAction(flowSource, collector, value, null, 17))
    }
}
