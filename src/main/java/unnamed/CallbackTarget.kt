package unnamed

/** Receives a value together with the error it came with (ForwardingCallback's default mode). */
interface CallbackTarget {
    fun onEvent(value: Any?, error: Any?)
}
