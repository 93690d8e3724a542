package unnamed

import kotlin.coroutines.EmptyCoroutineContext

/**
 * Creates a continuation that runs [function] with [receiver] and reports to [completion],
 * without intercepting it.
 */
public fun createUnintercepted(
    receiver: TaskContinuation<Any?>,
    completion: TaskContinuation<Any?>,
    function: Function2<Any?, Any?, Any?>
): TaskContinuation<Any?> {
    // Objects of the base continuation type make their own continuation, so no wrapper is needed.
    if (function is BaseContinuation) {
        return function.create(receiver, completion)
    }
    val context = completion.context
    // An empty context takes the restricted start path; every other context is carried by the
    // context-aware wrapper.
    if (context === EmptyCoroutineContext) {
        return RestrictedStartContinuation(completion, receiver, function)
    }
    return ContextStartContinuation(completion, context, function, receiver)
}

/**
 * Returns the intercepted form of [continuation] when it supports interception,
 * otherwise the continuation itself.
 */
public fun interceptedOrSelf(continuation: TaskContinuation<Any?>): TaskContinuation<Any?> =
    (continuation as? InterceptableContinuation)?.intercepted() ?: continuation

/**
 * Invokes [function] with [receiver] and a wrapper around [completion] matching its context.
 */
public fun invokeWrapped(
    function: Function2<*, *, *>,
    receiver: Any?,
    completion: TaskContinuation<Any?>
): Any? {
    val context = completion.context
    // The wrapper picks its type by context the same way as createUnintercepted.
    val wrapper: BaseContinuation = if (context === EmptyCoroutineContext) {
        RestrictedWrapContinuation(completion)
    } else {
        ContextWrapContinuation(completion, context)
    }
    // The cast drops the wildcard types and only succeeds when the function really takes two
    // arguments.
    return (function as Function2<Any?, Any?, Any?>).invoke(receiver, wrapper)
}
