/*
 * Suspending tasks that park a coroutine on a TimedValueOwner. The inner wait calls prepare and
 * then stays suspended until the continuation it stores in the owner is resumed or cancelled. The
 * outer one wraps that wait in x0f.c.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

sealed class RetryDelayTask(
    protected val owner: TimedValueOwner
) {
    abstract suspend fun run()

    class WaitForEnterNewStateToBeInactive(
        owner: TimedValueOwner
    ) : RetryDelayTask(owner) {
        override suspend fun run() {
            owner.prepare()

            // store the continuation in the owner under its lock
            suspendCancellableCoroutine<Unit> { cont ->
                synchronized(owner.lock) {
                    // State and continuation are written together under the lock, so any reader
                    // holding the lock sees both or neither.
                    owner.state = 20
                    owner.continuation = cont
                }
                cont.invokeOnCancellation(MultiCaseLambda(owner, 1))
            }
        }
    }

    /** Runs [WaitForEnterNewStateToBeInactive] with a 5 second limit. */
    class WaitForEnterNewStateToBeActive(
        owner: TimedValueOwner
    ) : RetryDelayTask(owner) {
        override suspend fun run() {
            x0f.c(5_000L) { WaitForEnterNewStateToBeInactive(owner).run() }
        }
    }
}
