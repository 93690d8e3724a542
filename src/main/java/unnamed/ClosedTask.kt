package unnamed

/** The server closed socket [webSocketId]: the listener hears it with the close code. */
class ClosedTask(
    private val client: WebSocketClient,
    private val webSocketId: String?,
    private val shouldNotify: Boolean,
    private val error: SessionError,
    private val code: Int,
) : Runnable {
    override fun run() = client.listener.trackPlayback(webSocketId, shouldNotify, error, code)
}
