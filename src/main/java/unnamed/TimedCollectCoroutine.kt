/*
 * A suspend-lambda state machine. Its first run turns an ActionThunk over the state holder and
 * repository into a flow, debounces that flow by 500 milliseconds, and collects it with a
 * PagingCollector built from the constructor values. resumeLabel tells that first run apart from
 * the later resumption.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class TimedCollectCoroutine(
    @JvmField val stateHolder: FetchState,
    @JvmField val repository: SessionBase,
    @JvmField val pageSize: Int,
    @JvmField val sortOrder: MultiModel,
    @JvmField val offset: Int,
    @JvmField val params: MultiBand,
    @JvmField val callback: MutableState,
    completion: Continuation<*>?
    ) : SuspendLambdaBase(2, completion),
        Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 once collection has started. Any other value makes
     * invokeSuspend throw.
     */
    @JvmField var resumeLabel: Int = 0
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<*> {
        return TimedCollectCoroutine(
            stateHolder,
            repository,
            pageSize,
            sortOrder,
            offset,
            params,
            callback,
            completion
        )
    }
    override fun invoke(
        p1: Any?, p2: Any?
    ): Any? {
        // Each invoke builds a fresh copy through create, so the shared lambda instance's
        // resumeLabel stays untouched.
        return (create(p1 as CoroutineContextProvider, p2 as Continuation<*>) as TimedCollectCoroutine).invokeSuspend(Unit)
    }
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.resumeLabel) {
            0 -> {
                // The ObjectRef wrapping the start result is passed to PagingCollector, which
                // shares it.
                val ref = MessageBuilderKt.newObjectRef(result)
                val stateFlow = androidx.compose.runtime.d.m(ActionThunk(23, stateHolder, repository))
                val debounced: Flow = ActivityResolver.debounced(stateFlow, kotlin.time.c.e(500, TimeUnit2.MILLISECONDS))
                val collector = PagingCollector(stateHolder, repository, pageSize, sortOrder, offset, params, ref, callback, null)
                // Set before collecting, so that a suspended collection resumes into the label-1
                // branch.
                this.resumeLabel = 1
                if (ActivityResolver.collectWith(debounced, collector, this) === suspended) {
                    return suspended
                }
            }
            // On resumption, a failed result is rethrown. Otherwise the coroutine finishes with
            // Unit.
            1 -> ResultUtils.throwIfFailure(result)
            else -> {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
