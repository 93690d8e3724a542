package unnamed

/** The callbacks registered for a screen's navigate-with-data results (ReceiverEventAdapter 23). */
class CallbackList {
    private val callbacks = java.util.concurrent.CopyOnWriteArrayList<Function1<Any?, Any?>>()

    /** A null callback is registered as nothing. */
    @Suppress("UNCHECKED_CAST")
    fun register(callback: Function1<*, *>?) {
        if (callback != null) callbacks.add(callback as Function1<Any?, Any?>)
    }

    fun unregister(callback: Function1<*, *>) {
        callbacks.remove(callback)
    }

    /** Hands [data] to every registered callback. */
    fun dispatch(data: Any?) {
        for (callback in callbacks) callback(data)
    }
}
