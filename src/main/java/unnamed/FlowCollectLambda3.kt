/*
 * Starts one long-running collection for a KboPlayerFragment, with caseIndex choosing which source
 * and collector to use. Cases 0 and 6 collect the screen state, 1 the parent player's event flow,
 * 2 the chromecast state, 3 an empty-flow holder, 4 the player view model state, 5 the view
 * model's chromecast state, and any other index a lifecycle-repeated observer. Each case follows
 * the same protocol: label 0 means first run, 1 means resumed after suspending in collect. Cases
 * 0, 3, 5 and 6 treat a resume as impossible and throw, because their collections are not expected
 * to return. The other cases return Unit when their collection completes.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
import kotlin.Unit
import kotlin.jvm.functions.Function2

class FlowCollectLambda3(
        val host: KboPlayerFragment,
        completion: Continuation2<Any?>?,
        val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

  /**
   * 0 before the first run, 1 while suspended in a collect; any other value is rejected as a
   * resume before invoke.
   */
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
    return FlowCollectLambda3(host, completion as Continuation2<Any?>?, caseIndex)

  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val scope = p1 as CoroutineScope2
    val cont = p2 as Continuation2<Unit>?
    return when (caseIndex) {
        // For these indexes invoke reports suspension whatever invokeSuspend returned, matching
        // collections that never complete normally.
        0, 3, 5, 6 -> {
          create(scope, cont!!).let { it as FlowCollectLambda3 }.let { it.invokeSuspend(Unit) }
          CoroutineSingletons.COROUTINE_SUSPENDED
        }
        else -> create(scope, cont!!).let { it as FlowCollectLambda3 }.let { it.invokeSuspend(Unit) }
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    when (caseIndex) {
      0 -> {
        if (label != 0) {
          if (label == 1) {
            // Case 0's collection is typed to never return, so resuming here with label 1 throws
            // instead of producing a value.
            throw CompilerHelpers.nothingValueException(result)
          }
          ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        }
        ResultChecks.throwOnFailure(result)
        val screenState = (host.getScreenStateProvider() as ScreenStateProvider2).state
        val collector = FlowCollectorAdapter2(host, 0)
        label = 1
        screenState.collect(collector, this)
        return suspended
      }
      1 -> {
        if (label != 0) {
          if (label != 1) {
            ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(result)
          return Unit
        }
        ResultChecks.throwOnFailure(result)
        val parentHost = host.getParentPlayerHost()
        // With no parent player host there is nothing to observe, so the coroutine ends at once.
        if (parentHost == null) {
          return Unit
        }
        val eventFlow = (parentHost as PlayerDetailFragment).asPlayerViewModel().eventFlow
        val flow = Flow3(eventFlow, 25)
        // Adapter index 1 selects how the fragment handles events arriving from the parent player.
        val collector = FlowCollectorAdapter2(host, 1)
        label = 1
        if (flow.collect(collector, this) == suspended) {
          return suspended
        }
        return Unit
      }
      2 -> {
        if (label != 0) {
          if (label != 1) {
            ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(result)
          return Unit
        }
        ResultChecks.throwOnFailure(result)
        // Collects only when a parent host exists and ChromecastHolder.state is set; if either is
        // missing, the run ends with Unit.
        if (host.getParentPlayerHost() != null) {
          val castState = ChromecastHolder.state
          if (castState == null) {
            return Unit
          }
          val collector = FlowCollectorAdapter2(host, 2)
          label = 1
          castState.collect(collector, this)
          return suspended
        }
        return Unit
      }
      3 -> {
        if (label != 0) {
          if (label == 1) {
            throw CompilerHelpers.nothingValueException(result)
          }
          ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        }
        ResultChecks.throwOnFailure(result)
        val flow = EmptyFlowHolder.flow
        // Case 3 sends the holder's flow to ArgCollector index 0; a resume is treated as
        // impossible, as in case 0.
        val collector = ArgCollector(host, 0)
        label = 1
        flow.collect(collector, this)
        return suspended
      }
      4 -> {
        if (label != 0) {
          if (label != 1) {
            ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(result)
          return Unit
        }
        ResultChecks.throwOnFailure(result)
        val stateFlow = host.getPlayerViewModel().getStateFlow()
        val observer = KboWebStateObserver(host, null, 0)
        label = 1
        // collectState may finish without suspending, in which case Unit is returned directly
        // instead of the suspend marker.
        if (HiltBaseFragmentKt.collectState(stateFlow, observer, this) == suspended) {
          return suspended
        }
        return Unit
      }
      5 -> {
        if (label != 0) {
          if (label == 1) {
            throw CompilerHelpers.nothingValueException(result)
          }
          ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        }
        ResultChecks.throwOnFailure(result)
        val chromecastState = host.getPlayerViewModel().chromecastState
        val collector = ArgCollector(host, 1)
        label = 1
        // Case 5 routes the view model's chromecast state through StateSource.collectImpl into
        // ArgCollector index 1.
        StateSource.collectImpl(chromecastState, collector, this)
        return suspended
      }
      6 -> {
        if (label != 0) {
          if (label == 1) {
            throw CompilerHelpers.nothingValueException(result)
          }
          ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        }
        ResultChecks.throwOnFailure(result)
        val screenState = (host.getScreenStateProvider() as ScreenStateProvider2).state
        // Same screen state as case 0 but handled by ArgCollector index 2, so the two cases react
        // differently to the same updates.
        val collector = ArgCollector(host, 2)
        label = 1
        screenState.collect(collector, this)
        return suspended
      }
      else -> {
        if (label != 0) {
          if (label != 1) {
            ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(result)
          return Unit
        }
        ResultChecks.throwOnFailure(result)
        val lifecycle = host.getLifecycle()
        val targetState = LifecycleState.CREATED
        val observer = KboWebStateObserver(host, null, 1)
        label = 1
        // repeatOnLifecycle starts the observer each time the lifecycle reaches CREATED and
        // cancels it when it drops below that state. It returns only once the lifecycle is
        // destroyed, and then this case ends with Unit.
        if (RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, targetState, observer, this) == suspended) {
          return suspended
        }
        return Unit
      }
    }
  }
}
