package unnamed

/** The chat web socket's callbacks: content (an error), event (a payload), playback (closed with a code), error (opened). */
interface AnalyticsCallbacks {
    fun trackContent(webSocketId: String?, shouldNotify: Boolean, dnsStatus: DnsStatus?, sessionError: SessionError?)
    fun trackEvent(webSocketId: String?, payload: String)
    fun trackPlayback(webSocketId: String?, shouldNotify: Boolean, sessionError: SessionError?, code: Int)
    fun trackError(webSocketId: String?, dnsStatus: DnsStatus?)
}
