package unnamed

import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda

/**
 * Each caseId selects one branch; receiver and argument are the values it captured, and arg is the
 * value passed to invoke. The final placement branch (Compose ui's) is in DispatchLambda8LibraryCopy.
 */
class DispatchLambda8(val caseId: Int, val receiver: Any?, val argument: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> {
                val index = (arg as Number).toInt()
                val cache = receiver as IndexedCache?
                if (cache != null) {
                    val cached = cache.entries.get(index) as ItemValue?
                    if (cached != null) return cached
                }
                val pool = argument as Array<ItemValue>
                // Out-of-range indexes, including negatives, yield ItemValue.EMPTY instead of
                // throwing. With a pool of size 3, index 3 or -1 returns EMPTY.
                val value = if (index in 0 until pool.size) pool[index] else ItemValue.EMPTY
                return value
            }
            11 -> {
                // appends the caller's stack trace to any failure
                val action = arg as Function1<Any?, Any?>
                try {
                    action.invoke(receiver)
                } catch (e: Throwable) {
                    val trace: Array<StackTraceElement> = e.stackTrace
                    val addition = argument as Array<StackTraceElement>
                    val size = trace.size
                    // The captured frames go after the failure's own frames. For example, 5 own
                    // frames and 3 captured frames give 8 frames, with the captured ones at
                    // indexes 5 to 7. The same Throwable is rethrown.
                    val merged = Arrays.copyOf(trace, size + addition.size)
                    System.arraycopy(addition, 0, merged, size, addition.size)
                    e.stackTrace = merged
                    throw e
                }
                return Unit
            }
            15 -> {
                // compareAndSet lets only the first caller emit. Later invocations, even from
                // other threads, do nothing.
                if ((receiver as AtomicBoolean).compareAndSet(false, true)) {
                    (argument as kotlinx.coroutines.channels.SendChannel<Unit>).trySend(Unit)
                }
                return Unit
            }
            // 2, 3 (the chat SDK's list and sent-message handlers) and 20 (paging-common's load-state update)
            // are in the copy too.
            else -> error("DispatchLambda8 case $caseId is a library lambda: see DispatchLambda8LibraryCopy.kt")
        }
    }
}
