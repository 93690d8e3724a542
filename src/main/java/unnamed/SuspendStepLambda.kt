package unnamed

import kotlin.coroutines.Continuation

/**
 * A compiled-lambda-shaped suspend step of one argument: each call runs [run] with the argument
 * in a fresh copy, so a running step's state is never shared.
 */
abstract class SuspendStepLambda(completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    var argument: Any? = null
    private var stepLabel = 0

    abstract fun copy(completion: Continuation<Any?>): SuspendStepLambda
    abstract suspend fun run(argument: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val step = copy(completion as Continuation<Any?>)
        step.argument = value
        return step as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendStepLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (stepLabel == 0) {
            result.getOrThrow()
            stepLabel = 1
            return runSuspendStep(this) { run(argument) }
        }
        return result.getOrThrow()
    }
}
