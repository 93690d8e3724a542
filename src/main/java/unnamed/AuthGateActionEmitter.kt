/*
 * Emits one AuthGateAction into the owner's actionFlow as a suspendable function of a scope and a
 * continuation. invoke casts both arguments, asks create for a fresh instance with the same owner,
 * action and case, and runs invokeSuspend on that copy. invokeSuspend is a resumable step machine
 * driven by label: the first pass emits, and a resume after suspension only checks the result and
 * finishes with Unit.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

class AuthGateActionEmitter(
    val owner: DisplayState,
    val action: AuthGateAction,
    completion: CoroutineContinuation?,
    val caseIndex: Int
) : SuspendLambdaBase(2, completion),
       Function2<Any?, Any?, Any?> {

    /**
     * Step counter read by invokeSuspend: 0 means nothing has run, 1 means emit was already
     * started, and any other value reaches the illegal-state branch.
     */
    var label = 0

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        // The scope argument is ignored; caseIndex 0 stays 0 and every other index becomes 1, and
        // both cases run the same emit steps.
        return when (caseIndex) {
            0 -> {
                val obj = AuthGateActionEmitter(owner, action, completion, 0)
                obj
            }
            else -> {
                val obj = AuthGateActionEmitter(owner, action, completion, 1)
                obj
            }
        }
    }

    override fun invoke(o: Any?, o2: Any?): Any? {
        val scope = o as CoroutineScope2
        val continuation = o2 as CoroutineContinuation
        return when (caseIndex) {
            0 -> {
                // Each invoke runs on a new instance with label 0, so repeated calls never share
                // step state with this object.
                val obj = (create(scope, continuation) as AuthGateActionEmitter).invokeSuspend(Unit)
                obj
            }
            else -> {
                val obj = (create(scope, continuation) as AuthGateActionEmitter).invokeSuspend(Unit)
                obj
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val coroutine_SUSPENDED = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(o)
                        val emitter = owner.actionFlow
                        // label is set before calling emit, so that if emit suspends, the later
                        // resume enters branch 1 and does not emit the action a second time.
                        label = 1
                        val emit = emitter.emit(action, this)

                        // When emit finishes without suspending, control falls through to return
                        // Unit directly.
                        if (emit == coroutine_SUSPENDED) return coroutine_SUSPENDED
                    }
                    1 -> ResultUtils.throwOnFailure(o)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val coroutine_SUSPENDED = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(o)
                        val emitter = owner.actionFlow
                        label = 1
                        val emit = emitter.emit(action, this)

                        if (emit == coroutine_SUSPENDED) return coroutine_SUSPENDED
                    }
                    1 -> ResultUtils.throwOnFailure(o)
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
