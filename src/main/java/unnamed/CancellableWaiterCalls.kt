// CancellableWaiter's getResult as the compiled state machines call it (kotlinx's own member is internal to kotlinx).
package unnamed

/** The waiter's result, or COROUTINE_SUSPENDED while it has not been resumed. */
fun CancellableWaiter.getResult(): Any? = waitResult()
