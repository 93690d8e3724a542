/*
 * Wraps one delegate object and implements several unrelated roles over it: a codec input queue, a
 * rating and fetch repository, a feature gate, an entry provider, a pipeline factory and a web
 * socket listener. Each method casts the delegate to the type that role needs, so only the methods
 * matching the object passed to the constructor can be used. The suspend methods turn thrown
 * exceptions into failed Result values but rethrow cancellation. The socket callbacks match the
 * socket that fired with the client's current one, clear or update client state, and hand the rest
 * of the work to the client's executor.
 */
package unnamed

import android.media.MediaCodec
import android.os.Bundle
import java.util.concurrent.CancellationException
import unnamed.ResourceHolder2Roles.FeatureGate
import unnamed.ResourceHolder2Roles.HolderPipeline
import unnamed.ResourceHolder2Roles.Pipeline
import unnamed.ResourceHolder2Roles.PipelineConfig
import unnamed.ResourceHolder2Roles.PipelineFactory
import unnamed.ResourceHolder2Roles.ToggleSection

/**
 * Wraps a single [delegate] and serves the calls of whichever of its interfaces
 * matches the kind of object it was built with.
 */
class ResourceHolder2 :
    CodecInputQueue,
    EntryProvider,
    PipelineFactory {

    /**
     * Set once by the constructors and then cast on every call. The Int constructor leaves it
     * null, so every method that casts it fails on use.
     */
    @JvmField
    var delegate: Any? = null

    override fun setParameters(bundle: Bundle) {
        (delegate as MediaCodec).setParameters(bundle)
    }

    /**
     * The buffer offset is always 0, so the data must start at the beginning of the input buffer.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoData: CryptoBuffer, presentationTimeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueSecureInputBuffer(index, 0, cryptoData.cryptoInfo, presentationTimeUs, flags)
    }

    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (delegate as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * This method and the other lifecycle methods have empty bodies.
     */
    override fun awaitIdle() {}

    /** Submits [rating] for [contentId], or deletes the stored rating when [rating] is null. */
    suspend fun updateRating(contentId: String, target: ContentRef, rating: RatingValue?): Result<Any?> {
        val repository = delegate as RatingRepository
        return try {
            val result = if (rating != null) {
                repository.submitRating(contentId, rating, target.code)
            } else {
                repository.api.deleteRating(contentId)
            }
            Result.success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun flush() {}

    suspend fun fetchLatest(): Result<Any?> {
        return try {
            Result.success((delegate as RemoteSource).fetch())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The index is ignored, so every position returns the same delegate.
     */
    override fun get(index: Int): IndexedEntry {
        return delegate as SharedEntry
    }

    /** Copies [section] with every item's enabled flag set to the gate's current value. */
    suspend fun applyEnabledState(section: ToggleSection): Result<ToggleSection> {
        return try {
            val enabled: Boolean = (delegate as FeatureGate).store.isEnabled()
            // Each item is changed in place before being returned, so the items of the section
            // passed in also get the new flag.
            val items = section.items.map { item ->
                item.enabled = enabled
                item
            }
            Result.success(ToggleSection(items, section.flag))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun onClosed(webSocket: WsSession, code: Int, reason: String) {
        // The empty synchronized block waits until no other thread holds the client's lock before
        // the callback goes on.
        synchronized((delegate as WebSocketClient).lock) {}
        AppLogger2.logLowestPriority(
            LogCategory.CONNECTION,
            Pair(LogLevel3.DEBUG, "Socket closed"),
            Pair(
                LogLevel3.DEV,
                "WebSocketClient[" + System.identityHashCode(this) + "] onClosed(code: " + code + ", reason: " + reason +
                    ") - disconnectCalled=" + (delegate as WebSocketClient).disconnectCalled.get(),
            ),
        )
        // A socket the client no longer knows about is logged and then ignored.
        val webSocketId = (delegate as WebSocketClient).findWebSocketId(webSocket)
        if (webSocketId == null) {
            AppLogger2.debug("onClosed(webSocket: " + webSocket + ") Cannot find the webSocketId")
            return
        }
        val client = delegate as WebSocketClient
        val current = client.currentWebSocket
        val currentId = if (current != null) client.findWebSocketId(current) else null
        AppLogger2.debug(
            "onClosed(webSocket: " + webSocket + ", currentWebSocketId: " + currentId +
                ", triggeredWebSocketId : " + webSocketId + ")",
        )
        // Only the socket that is current gets cleared, so a late close from an older socket
        // leaves a newer connection alone.
        if (currentId == webSocketId) {
            (delegate as WebSocketClient).clearCurrentWebSocket()
        }
        val owner = delegate as WebSocketClient
        // This records whether the close came without a disconnect call, and the task posted to
        // the executor uses it.
        val notDisconnected = !owner.disconnectCalled.get()
        val error = SessionError("WS connection closed by server. " + code, 800200)
        owner.executor.execute(ClosedTask(owner, webSocketId, notDisconnected, error, code))
    }

    /**
     * The config is ignored, and each call returns a new pipeline backed by this holder.
     */
    override fun createPipeline(config: PipelineConfig): Pipeline {
        return HolderPipeline(this)
    }

    fun onFailure(webSocket: WsConnection, error: Exception, response: HttpReply?) {
        synchronized((delegate as WebSocketClient).lock) {}
        AppLogger2.logLowestPriority(
            LogCategory.CONNECTION,
            Pair(LogLevel3.DEBUG, "Socket closed"),
            Pair(
                LogLevel3.DEV,
                "WebSocketClient[" + System.identityHashCode(this) + "] onFailed - disconnectCalled=" +
                    (delegate as WebSocketClient).disconnectCalled.get() + ", " + error + ", " + response,
            ),
        )
        val webSocketId = (delegate as WebSocketClient).findWebSocketId(webSocket)
        if (webSocketId == null) {
            AppLogger2.debug("onFailure(webSocket: " + webSocket + ") Cannot find the webSocketId")
            return
        }
        val client = delegate as WebSocketClient
        val current = client.currentWebSocket
        val currentId = if (current != null) client.findWebSocketId(current) else null
        // The DNS lookup for this socket is read twice, once for the log line and again for the
        // task.
        val dnsLookup = (delegate as WebSocketClient).dnsLookups[webSocket]
        AppLogger2.debug(
            "onFailure(webSocket: " + webSocket + ", currentWebSocketId: " + currentId +
                ", triggeredWebSocketId : " + webSocketId + ", dnsLookUpResult: " + dnsLookup?.result,
        )
        if (currentId == webSocketId) {
            (delegate as WebSocketClient).clearCurrentWebSocket()
        }
        val notDisconnected = !(delegate as WebSocketClient).disconnectCalled.get()
        val lookupResult = (delegate as WebSocketClient).dnsLookups[webSocket]?.result
        val owner = delegate as WebSocketClient
        // The original exception is kept as the cause inside the wrapped error.
        val failure = SessionError("Socket onFailure(dnsLookUpResult: " + lookupResult + ") called by " + error, error)
        owner.executor.execute(FailureTask(owner, webSocketId, notDisconnected, lookupResult, failure))
    }

    fun onOpen(webSocket: WsSession, response: HttpReply) {
        synchronized((delegate as WebSocketClient).lock) {}
        val dnsLookup = (delegate as WebSocketClient).dnsLookups[webSocket]
        AppLogger2.debug("onOpen instance : " + (delegate as WebSocketClient) + ", " + dnsLookup?.result)
        val webSocketId = (delegate as WebSocketClient).findWebSocketId(webSocket)
        if (webSocketId == null) {
            AppLogger2.debug("onOpen() Cannot find the webSocketId")
            return
        }
        val client = delegate as WebSocketClient
        val current = client.currentWebSocket
        val isCurrent = webSocketId == (if (current != null) client.findWebSocketId(current) else null)
        val owner = delegate as WebSocketClient
        // Only the current socket marks the client connected and sends the open event to the
        // executor.
        if (isCurrent) {
            owner.state.set(SocketState.CONNECTED)
            val handshake = response.handshake
            if (handshake != null) {
                // The TLS version is logged only when the response includes handshake details.
                AppLogger2.infoWithTag(LogCategory.CONNECTION, "Socket opened: TLS version = " + handshake.tlsVersion.javaName)
            }
            val target = delegate as WebSocketClient
            val lookupResult = target.dnsLookups[webSocket]?.result
            target.executor.execute(DispatchRunnable(target, webSocketId, lookupResult, 5))
            return
        }
        // An older socket opened after a newer one replaced it.
        owner.closeStale(webSocket)
    }

    override fun shutdown() {}

    override fun start() {}

    /**
     * Gives the rating methods the repository they cast to.
     */
    constructor(repository: RatingRepository) {
        delegate = repository
    }

    constructor(target: Any?) {
        delegate = target
    }

    /**
     * Leaves the delegate null.
     */
    constructor(ignored: Int)
}
