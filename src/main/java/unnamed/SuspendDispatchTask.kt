package unnamed

import kotlin.coroutines.Continuation

/**
 * The coroutine that hands a player [event] to its [target] view model, launched in that view
 * model's scope (EventDispatchReference kind 3 passes [kind] 17, the only kind known).
 */
class SuspendDispatchTask(
    val event: Any?,
    val target: Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendDispatchTask(event, target, completion as Continuation<Any?>, kind) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendDispatchTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        (target as PlayerViewModel).dispatch(event as PlayerEvent)
        return Unit
    }
}
