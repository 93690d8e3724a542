package unnamed

/** Socket [webSocketId] failed: the listener hears it with the DNS outcome. */
class FailureTask(
    private val client: WebSocketClient,
    private val webSocketId: String?,
    private val shouldNotify: Boolean,
    private val dnsStatus: DnsStatus?,
    private val error: SessionError,
) : Runnable {
    override fun run() = client.listener.trackContent(webSocketId, shouldNotify, dnsStatus, error)
}
