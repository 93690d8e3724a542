/*
 * Combines coroutine contexts, adds a default dispatcher when one is missing, and finds an
 * undispatched caller coroutine to save thread-context data into. withDefaults merges the scope's
 * context with the given one through mergeContexts, then fills in AppConstants.defaultDispatcher.
 * updateCallerContext works on its own: it walks caller stack frames and hands the context and
 * value to the first UndispatchedScopeCoroutine it finds.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineContexts {
    @JvmStatic
    fun mergeContexts(originalContext: CoroutineContext, addedContext: CoroutineContext, creatorOwned: Boolean): CoroutineContext {
        val originalAddedDispatcher = originalContext.fold<Any?>(false, ContextFoldLambda(25)) as Boolean

        val addedAddedDispatcher = addedContext.fold<Any?>(false, ContextFoldLambda(25)) as Boolean

        // When neither fold yields true, plain plus is used, so any element of addedContext
        // replaces the element with the same key from originalContext.
        if (!originalAddedDispatcher && !addedAddedDispatcher) {
            return originalContext + addedContext
        }

        var dispatcherContext = addedContext
        val finalContext = originalContext.fold<Any?>(EmptyCoroutineContext, ContextFoldLambda(26)) as CoroutineContext
        if (addedAddedDispatcher) {
            dispatcherContext = dispatcherContext.fold<Any?>(EmptyCoroutineContext, ContextFoldLambda(27)) as CoroutineContext
        }

        return finalContext + dispatcherContext
    }

    @JvmStatic
    fun withDefaults(scope: CoroutineScope2, context: CoroutineContext): CoroutineContext {
        val merged = mergeContexts(scope.coroutineContext, context, true)

        // The identity check skips adding when the merged context is the default dispatcher
        // itself; an interceptor already present is kept, and only a missing one is filled in.
        return if (merged !== AppConstants.defaultDispatcher && merged[ContinuationInterceptor] == null) {
            merged + AppConstants.defaultDispatcher
        } else {
            merged
        }
    }

    @JvmStatic
    fun updateCallerContext(continuation: Continuation2<Any?>, context: CoroutineContext, value: Any?): UndispatchedScopeCoroutine? {
        var undispatched: UndispatchedScopeCoroutine? = null
        // Only a CoroutineStackFrame whose context carries UndispatchedMark.KEY is searched;
        // otherwise null is returned and no frame is touched.
        if (continuation is CoroutineStackFrame && context[UndispatchedMark.KEY] != null) {
            var frame: CoroutineStackFrame = continuation
            // walk up the callers until a dispatched boundary or an undispatched coroutine is met
            while (frame !is DispatchedScopeCoroutine) {
                frame = frame.callerFrame ?: break
                if (frame is UndispatchedScopeCoroutine) {
                    undispatched = frame
                    break
                }
            }
            undispatched?.saveThreadContext(context, value)
            return undispatched
        }

        return undispatched
    }
}
