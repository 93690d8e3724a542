package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.Job

// ---- Running tasks (SuspendTaskLambda5 kind 22) ----

/** Kind 0: holds the running job in its owner's state until it is cancelled (the owner clears it on completion). */
class RunnerTaskLambda(val owner: RunnerOwner, completion: Continuation<Any?>?, val kind: Int) : SuspendStepLambda(completion) {
    override fun copy(completion: Continuation<Any?>): SuspendStepLambda = RunnerTaskLambda(owner, completion, kind)
    override suspend fun run(argument: Any?): Any? {
        owner.state.value = currentCoroutineContext()[Job]
        awaitCancellation()
    }
}
