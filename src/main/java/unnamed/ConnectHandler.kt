package unnamed

/** Told the outcome of a chat connect: the signed-in user, or the error the connect failed with. */
fun interface ConnectHandler {
    fun onConnect(user: User3?, error: SessionError?)
}
