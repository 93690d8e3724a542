/*
 * Coroutine body for a refresh controller: kind 0 collects the controller's updates with a handler
 * block, and kind 1 awaits one refresh call. Both use a two-step label machine in which label 0
 * sets label 1 and starts the suspending call, returning the suspended marker if it suspends, and
 * label 1 rethrows any failure; either way the finished result is Unit.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
class SuspendActionRunner(val controller: RefreshController, completion: Continuation2<Any?>?, val kind: Int)
    : SuspendLambda(2, completion), Function2<CoroutineScope2, Continuation2<Any?>, Any?> {
    var label: Int = 0

    /**
     * Any kind other than 0 is copied as 1.
     */
    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<*> =
        when (kind) {
            0 -> SuspendActionRunner(controller, completion as Continuation2<Any?>?, 0)
            else -> SuspendActionRunner(controller, completion as Continuation2<Any?>?, 1)
        }

    /**
     * Each call starts a fresh instance at label 0 and runs its first step immediately.
     */
    override fun invoke(scope: CoroutineScope2, completion: Continuation2<Any?>): Any? =
        when (kind) {
            0 -> (create(scope, completion) as SuspendActionRunner).invokeSuspend(Unit)
            else -> (create(scope, completion) as SuspendActionRunner).invokeSuspend(Unit)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Set before the call so a resume lands in the label 1 branch instead of
                        // collecting again.
                        label = 1
                        val updates = controller.updates
                        val block = EffectSuspendLambda(controller, null, 4)
                        val continuation: Continuation2<Any?> = this as Continuation2<Any?>
                        if (ComposeEffects.collectWith(updates, block, continuation) == suspended)
                            return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        // A label other than 0 or 1 means resume was called before invoke, and the
                        // step ends with null.
                        BooleanFlagCache3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // If refresh completes without suspending, control falls through to return
                        // Unit at once.
                        if (controller.refresh(this as Continuation2<Any?>) == suspended)
                            return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        BooleanFlagCache3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
        }
    }
}
