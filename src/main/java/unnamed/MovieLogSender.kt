package unnamed

/** Sends one analytics log of the movie screen. */
fun interface MovieLogSender {
    fun send(log: Any)
}
