package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import okhttp3.WebSocket

/**
 * The chat client's web socket connection as its socket listener (ResourceHolder2) sees it: each
 * opened socket has an id, one of them is current, and the socket events reach [listener] on
 * [executor].
 */
class WebSocketClient(@JvmField val listener: AnalyticsCallbacks, @JvmField val executor: ExecutorService) {
    @JvmField val lock = Any()
    @JvmField val disconnectCalled = AtomicBoolean(false)
    @JvmField val state = AtomicReference(SocketState.IDLE)
    /** Each socket's id, given when it was opened. */
    @JvmField val webSocketIds = ConcurrentHashMap<WebSocket, String>()
    /** The DNS lookup that each socket's connection went through. */
    @JvmField val dnsLookups = ConcurrentHashMap<WebSocket, DnsLookup>()

    @Volatile
    var currentWebSocket: WebSocket? = null

    fun findWebSocketId(webSocket: WebSocket): String? = webSocketIds[webSocket]

    fun clearCurrentWebSocket() {
        synchronized(lock) {
            currentWebSocket = null
        }
    }

    /** A socket that opened after another replaced it: it is closed and forgotten. */
    fun closeStale(webSocket: WebSocket) {
        webSocket.close(1000, null)
        webSocketIds.remove(webSocket)
        dnsLookups.remove(webSocket)
    }
}
