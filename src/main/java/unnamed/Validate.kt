package unnamed

/** Checks that the channel supports the call that follows (feed channels do not). */
fun BaseChannel.validate() = assertSupported()
