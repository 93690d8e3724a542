/*
 * Base for flows that run their upstream through collectFlow, either directly in the collector's
 * coroutine or through the superclass's channel. collect picks the direct path when it can, and
 * produceImpl feeds collectFlow into a ChannelCollector for the channel path.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

internal abstract class SourceFlow<T>(
  capacity: Int,
  onBufferOverflow: BufferOverflow,
  val transform: Flow<T>,
  context: CoroutineContext
) : Flow3<T>(context, capacity, onBufferOverflow) {

  // Collects in place when the context is unchanged, or switches to the new context while the interceptor stays the same.
  final override suspend fun collect(collector: FlowCollector2<T>) {
    if (this.capacity == -3) {
      val collectContext = coroutineContext
      // If the fold over this flow's context returns false, the context is simply added; otherwise
      // mergeContexts combines the two.
      val newContext = if (!(this.context.fold(false, ComposeLambdaAdapter(25) as (Boolean, CoroutineContext.Element) -> Boolean)))
        collectContext.plus(this.context)
      else
        collectContext.mergeContexts(this.context, false)

      if (newContext == collectContext) {
        return collectFlow(collector)
      }

      if (newContext.get(ContinuationInterceptor) == collectContext.get(ContinuationInterceptor)) {
        val currentContext = coroutineContext
        var target: FlowCollector2<T> = collector
        // Channel collectors are passed on as is; any other collector is wrapped in a
        // SafeCollector bound to the current context.
        if (collector !is ChannelCollector && collector !is ChannelFlowCollector2) {
          target = SafeCollector(collector, currentContext)
        }

        val intercepted = CoroutineTask(this, null, 26)

        ActivityUtils.withContextAndCall(newContext, target, UpdateThreadContext(newContext), intercepted)
        return
      }
    }

    // A different interceptor, or a capacity other than -3, takes the superclass path.
    return super.collect(collector)
  }

  abstract suspend fun collectFlow(collector: FlowCollector2<T>)

  final override suspend fun produceImpl(scope: CoroutineScope2) {
    collectFlow(ChannelCollector(scope))
  }

  /**
   * Prints the transform, an arrow, then the superclass string.
   */
  final override fun toString(): String {
    return "" + this.transform + " -> " + super.toString()
  }
}
