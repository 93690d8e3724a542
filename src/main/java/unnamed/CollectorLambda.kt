/*
 * Suspending two-argument lambda that, depending on flag, collects one of the flows owned by a
 * LiveMenuViewModel. invoke builds a fresh instance through create with the same flag and owner,
 * then drives it through invokeSuspend. invokeSuspend is a two-state machine on label: state 0
 * builds and starts collecting the flow for the flag, state 1 handles the resume after a suspended
 * collect. Any other label throws IllegalStateException.
 */
package unnamed

import kotlin.coroutines.Continuation
class CollectorLambda(
    val flag: Int,
    continuation: CoroutineContinuation?,
    val owner: LiveMenuViewModel
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (createTyped(value, completion as CoroutineContinuation) as Continuation<Unit>)

    /**
     * Copies flag and owner into a new instance bound to completion; value is ignored and any flag
     * outside 0 to 3 becomes 4.
     */
    fun createTyped(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (this.flag) {
            0 -> return CollectorLambda(0, completion, this.owner)
            1 -> return CollectorLambda(1, completion, this.owner)
            2 -> return CollectorLambda(2, completion, this.owner)
            3 -> return CollectorLambda(3, completion, this.owner)
            else -> return CollectorLambda(4, completion, this.owner)
        }
    }

    /**
     * For flags 0 and 2 the caller receives COROUTINE_SUSPENDED whatever invokeSuspend returned;
     * the other flags return its result directly.
     */
    public override fun invoke(p1: Any?, continuation: Any?): Any? {
        val completion = continuation as CoroutineContinuation
        when (this.flag) {
            0 -> {
                (create(p1, completion) as CollectorLambda).invokeSuspend(Result.success(Unit))
                return CoroutineSignal.COROUTINE_SUSPENDED
            }
            1 -> return (create(p1, completion) as CollectorLambda).invokeSuspend(Result.success(Unit))
            2 -> {
                (create(p1, completion) as CollectorLambda).invokeSuspend(Result.success(Unit))
                return CoroutineSignal.COROUTINE_SUSPENDED
            }
            3 -> return (create(p1, completion) as CollectorLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(p1, completion) as CollectorLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The resumed value (null for a failure, which throwOnFailure points rethrow).
        val result: Any? = outcome.getOrNull()
        val coroutineSuspended = CoroutineSignal.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                outcome.getOrThrow()
                when (this.flag) {
                    0 -> {
                        // Flag 0: the launch params' refreshFlow goes to a PlayerStateCollector of
                        // kind 2; if collect returns without suspending, the branch calls
                        // throwIndexError and returns null.
                        val events = this.owner.launchParams.refreshFlow
                        val core = PlayerStateCollector(this.owner, 2)
                        // label must be 1 before collect, because a suspended collect resumes this
                        // same object and must land in state 1.
                        this.label = 1
                        if (events.collect(core, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        CoroutineHelper.throwIndexError()
                        return null
                    }
                    1 -> {
                        // Flag 1: WagNumber-wrapped refresh events are combined with modeState,
                        // and switchLatest maps the result through CombinedSource before a
                        // PlayerStateCollector of kind 3 collects it.
                        val refreshFlow = WagNumber(this.owner.refreshEvents, 8)
                        val flowCore = ActionLookup.switchLatest(
                            CombinedFlow(refreshFlow, this.owner.modeState, PairTransform(3, null), 0),
                            CombinedSource(0, null, this.owner)
                        )
                        val core = PlayerStateCollector(this.owner, 3)
                        this.label = 1
                        if (flowCore.collect(core, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        return Unit
                    }
                    2 -> {
                        // Flag 2: the state holder's source flow goes to an ActionCallbackHolder
                        // and, like flag 0, ends with throwIndexError if collect returns.
                        val toFlow = this.owner.stateHolder.source.flow
                        val core = ActionCallbackHolder(this.owner)
                        this.label = 1
                        if (toFlow.collect(core, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        CoroutineHelper.throwIndexError()
                        return null
                    }
                    3 -> {
                        val flowCore = this.owner.resourceProvider.dataFlow()
                        val core = PlayerStateCollector(this.owner, 4)
                        this.label = 1
                        if (flowCore.collect(core, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        return Unit
                    }
                    else -> {
                        // Flag 4: distinct WagNumber-wrapped selectionState values are combined
                        // with filterState and handed to CollectContinuation8 by
                        // collectLatestValues.
                        val combinedFlow = CombinedFlow(
                            ActionLookup.distinctValues(WagNumber(this.owner.selectionState, 15)),
                            this.owner.filterState,
                            PairTransform(3, null),
                            0
                        )
                        val collector = CollectContinuation8(this.owner, null)
                        this.label = 1
                        if (ActionLookup.collectLatestValues(combinedFlow, collector, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        return Unit
                    }
                }
            }
            1 -> {
                // A failed resume is rethrown here; otherwise flags 0 and 2 end through
                // throwIndexError and the rest complete with Unit.
                outcome.getOrThrow()
                when (this.flag) {
                    0 -> {
                        CoroutineHelper.throwIndexError()
                        return null
                    }
                    1 -> return Unit
                    2 -> {
                        CoroutineHelper.throwIndexError()
                        return null
                    }
                    3 -> return Unit
                    else -> return Unit
                }
            }
        }
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
