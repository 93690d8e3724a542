package unnamed

/** Takes the messages that a web bridge sends on. */
fun interface MessageDispatcher {
    fun dispatch(message: Any)
}
