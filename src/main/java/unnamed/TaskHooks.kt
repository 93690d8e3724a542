package unnamed

import kotlin.coroutines.Continuation

/**
 * The optional suspend blocks run around a task (Fetch case 8): [onStart] before the runner,
 * [onFinish] after it, also when it failed. Each is a compiled suspend lambda taking only its
 * continuation.
 */
class TaskHooks(
    @JvmField val onStart: Function1<Continuation<Any?>, Any?>?,
    @JvmField val onFinish: Function1<Continuation<Any?>, Any?>?,
)
