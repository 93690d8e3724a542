package unnamed

import kotlinx.coroutines.CancellableContinuation

/** What a pending write waits on (Fetch kind 11 takes one and runs it under its lock). */
interface WriteTarget

/** The steps of a write that [WriteListener] is told of. */
enum class WriteEvent { WAITING }

/** Hears each step of a [WriteSession]'s write, with the session's key. */
fun interface WriteListener {
    fun onEvent(session: WriteSession, event: WriteEvent, key: Any?)
}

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
