package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * One write of [source]'s value: it waits for [mutex], then keeps the value read under the lock as
 * [lastValue] and hands it to the caller waiting in [waiter], once.
 */
class WriteSession(
    val key: Any?,
    val source: ValueSource,
    val listener: WriteListener? = null,
) : WriteTarget {
    val mutex: MutexHandle = kotlinx.coroutines.sync.Mutex()

    var lastValue: Any? = null

    var waiter: CancellableContinuation<Any?>? = null
}
