/*
 * Cancels the held task each time it is invoked as a completion callback; the cause passed in is
 * not used.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CancelOnCompletion(
    val continuation: CancellableTask,
    val kind: Int
) : Lambda<Unit>(1),
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> continuation.cancel()
            1 -> continuation.cancel()
            else -> continuation.cancel()
        }
    }
}
