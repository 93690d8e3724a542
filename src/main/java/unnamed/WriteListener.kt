package unnamed

/** Hears each step of a [WriteSession]'s write, with the session's key. */
fun interface WriteListener {
    fun onEvent(session: WriteSession, event: WriteEvent, key: Any?)
}
