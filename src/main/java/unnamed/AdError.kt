package unnamed

/**
 * One failure of the ad proxy (a request or its answer): its type ("request", "parsing"), the URL,
 * the cause, the server status (-1 when none came back) and when the request was made. The proxy
 * queues them and sends them to its error log once its retries are spent.
 */
class AdError(
    @JvmField val errorType: String,
    @JvmField val url: String,
    @JvmField val cause: String,
    @JvmField val serverStatus: Int,
    @JvmField val timestamp: Long,
)
