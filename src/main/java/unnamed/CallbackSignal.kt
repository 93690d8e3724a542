package unnamed

/** The value handed to a bare callback that only needs to be told that something happened. */
object CallbackSignal
