/*
 * Forwards every item of one upstream flow into a collector built from the receiver passed to
 * invoke, with caseIndex choosing the collector. Case 0 emits into a producer scope, case 1 hands
 * items to a UiEventHandler, and any other index feeds a StateCollector2 backed by a fresh Compose
 * state. create stores the receiver in value, and the first invokeSuspend reads it. label then
 * tracks whether the run is resuming after upstream collection suspended.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
import kotlin.Unit
import kotlin.jvm.functions.Function2

class FlowForwardLambda(
  val flowSource: UpstreamFlow,
  completion: Continuation2<Any?>?,
  val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  var label: Int = 0
  /**
   * Holds the receiver from create until the first run casts it to the type its case expects.
   */
  var value: Any? = null

  override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
    // Keeping the receiver here is what lets each case build its collector around the caller's
    // scope or collector.
    return FlowForwardLambda(flowSource, completion as Continuation2<Any?>?, caseIndex).apply { this.value = value }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p1, p2 as Continuation2<*>) as FlowForwardLambda).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    when (caseIndex) {
      0 -> {
        return caseIndex0(result, suspended)
      }
      1 -> {
        return caseIndex1(result, suspended)
      }
      else -> {
        return caseIndex2(result, suspended)
      }
    }
  }

  private fun caseIndex0(result: Any?, suspended: Any): Any? {
    if (label != 0) {
      if (label != 1) {
        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      ResultChecks.throwOnFailure(result)
    } else {
      ResultChecks.throwOnFailure(result)
      // Each upstream item is re-emitted into the producer scope through SuspendEmitAdapter.
      val scope = value as ProducerScope2
      val adapter = SuspendEmitAdapter(scope, 1)
      label = 1
      if (flowSource.collect(adapter, this) == suspended) {
        return suspended
      }
    }
    // Reaching Unit means upstream collection has completed, either directly or after a resume
    // with label 1.
    return Unit
  }

  private fun caseIndex1(result: Any?, suspended: Any): Any? {
    if (label != 0) {
      if (label != 1) {
        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      ResultChecks.throwOnFailure(result)
    } else {
      ResultChecks.throwOnFailure(result)
      val scope = value as EventScope
      val handler = UiEventHandler(scope, 12)
      label = 1
      if (flowSource.collect(handler, this) == suspended) {
        return suspended
      }
    }
    return Unit
  }

  private fun caseIndex2(result: Any?, suspended: Any): Any? {
    if (label != 0) {
      if (label != 1) {
        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      ResultChecks.throwOnFailure(result)
    } else {
      ResultChecks.throwOnFailure(result)
      val serviceStateHolder = value as FlowCollector2
      // Each run gets its own snapshot state starting at null, shared only with the
      // StateCollector2 below.
      val serviceStateSnapshotHolder: StateHolder = androidx.compose.runtime.mutableStateOf<Any?>(null)
      val collector = StateCollector2(6, serviceStateSnapshotHolder, serviceStateHolder)
      // Cleared before suspending so the instance does not keep the downstream collector while
      // waiting on upstream.
      value = null
      label = 1
      if (flowSource.collect(collector, this) == suspended) {
        return suspended
      }
    }
    return Unit
  }
}
