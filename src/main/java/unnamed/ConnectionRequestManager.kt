/*
 * Coordinates a socket connection and API requests for one session: it builds
 * ConnectionStateMachine instances, sends requests and commands on its own executors, and tears
 * down or disconnects the session. The send paths first consume any request id left in the calling
 * thread's ThreadLocal and call reconnectIfDisconnected, then queue work on requestExecutor.
 * sendApiRequest rejects requests that lack a URL or a session key and, on session errors, blocks
 * on a session refresh before retrying or failing. Shared state includes webSocketConnection, the
 * session key store, the pending request id set and the reconnect queue, which starts held and is
 * released by requests that resume it.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference

/**
 * Manages a connection API request.
 */
class ConnectionRequestManager(@JvmField val config: SessionClient,
                               @JvmField val storage: AppContext,
                               @JvmField val proxy: AuthCallback,
                               @JvmField val userHolder: WrapperHolder,
                               @JvmField val connectionExecutor: ConnectionExecutor,
                               @JvmField val networkMonitor: UserCacheManager) {

    /**
     * Current socket connection; handleLogout resets it to null, and createConnection does not set
     * it. disconnect and reconnectIfDisconnected read it and act on the connection only when it is
     * present.
     */
    @JvmField
    var webSocketConnection: ConnectionStateMachine? = null

    @JvmField
    val sendQueue: ExecutorHolder = ExecutorHolder(config)
    /**
     * Held from construction by init, and released in this class only when sendApiRequest handles
     * a request whose resumesQueue() is true.
     */
    @JvmField
    val reconnectQueue: ExecutorHolder = ExecutorHolder(config)

    /**
     * The API client is created through ApiClientProvider and read through the apiClient getter.
     */
    @JvmField
    val apiClientLazy: LazyValue<Any?> = LazyFactory.create(ApiClientProvider(this, 14))

    @JvmField
    val sessionKeyStore: SessionDelegate

    @JvmField
    val requestExecutor: ExecutorService

    @JvmField
    val eventExecutor: ExecutorService

    @JvmField
    val connectionStateManager: DelegatingBase

    @JvmField
    var isActive: Boolean

    // Request ids registered before their request is submitted.
    @JvmField
    val pendingRequestIds: CopyOnWriteArraySet<String>

    // A request id set on the calling thread is taken by the next request sent from it.
    @JvmField
    val requestIdHolder: ThreadLocal<String>

    @JvmField
    val sessionExpiryHandler: MultiTypeHolder

    val apiClient: SocketCommandDispatcher
        get() = apiClientLazy.getValue() as SocketCommandDispatcher

    init {
        val sessionSupplier: ValueSupplier = FixedValueSupplier(SessionCallbacks(config))
        sessionKeyStore = SessionDelegate(sessionSupplier)
        // Fixed pool of five threads, so at most five sends or fallbacks run at once and the rest
        // wait in the pool's queue.
        requestExecutor = Executors.newFixedThreadPool(5, SdkThreadFactory("rq-at"))
        eventExecutor = HashCombiner.namedExecutor("rq-wt")
        connectionStateManager = DelegatingBase(HashCombiner.namedExecutor("scm-ce"))
        isActive = true
        pendingRequestIds = CopyOnWriteArraySet()
        requestIdHolder = ThreadLocal()
        // The listener is attached after sessionKeyStore is built, through the same
        // SessionCallbacks instance that the fixed supplier returns.
        val sessionListener = FanTalkTracker(this, 19)
        sessionExpiryHandler = MultiTypeHolder(this, 9)
        reconnectQueue.setHolding(true)

        (sessionSupplier.get() as SessionCallbacks?)?.listener = sessionListener
    }

    fun createConnection(connectionId: String, apiHost: String): ConnectionStateMachine {
        // The socket URL embeds config.appId, while apiHost is passed separately into AppInfo; the
        // returned machine is not stored in webSocketConnection here.
        val url = "wss://ws-${config.appId}.sendbird.com"
        return ConnectionStateMachine(
            config,
            connectionId,
            proxy,
            AppInfo(apiHost, url),
            AuthRepositoryHolder(userHolder),
            sessionKeyStore,
            sessionExpiryHandler,
            networkMonitor
        )
    }

    fun handleLogout() {
        AppLogger.info("handleLogout()")
        // Credentials are cleared before the socket is stopped and dropped, and the API client is
        // closed last.
        config.accessToken = ""
        config.currentUser = null
        webSocketConnection?.stop()
        webSocketConnection = null
        apiClient.close()
    }

    fun disconnect(e: SendbirdError, function: () -> Unit) {
        // The state manager is blocked first, before either branch runs.
        connectionStateManager.setBlocked(true)
        val connection = webSocketConnection
        AppLogger.debug("Disconnect - connectionStateManager exists:${connection != null}")
        if (connection != null) {
            val onDone = SwitchingThunk(14, function)

            val task = DisconnectTask(connection, e, onDone, 3)

            // With a live connection, the disconnect task runs on the connection's executor and
            // this call waits on future.get(), so the callback is reached through onDone rather
            // than called directly. If submitSafely gives no future, the method returns without
            // waiting.
            val future = (connection.executor as ExecutorService).submitSafely(task) ?: return
            future.get()
            return
        }

        val hasSessionKey = sessionKeyStore.hasSessionKey()
        val hasSavedSessionKey = sessionKeyStore.hasSavedSessionKey()

        AppLogger.info(">> deAuthenticateBlocking(), reason: $e, hasSessionKey=$hasSessionKey hasSavedSessionKey=$hasSavedSessionKey, currentUser=${config.currentUser == null}")

        // Pending session requests are failed only when some session trace remains: an in-memory
        // key, a saved key or a current user. Otherwise only the callback runs.
        val shouldFailPendingSessionRequests =
            hasSessionKey || hasSavedSessionKey || config.currentUser != null

        if (shouldFailPendingSessionRequests) {
            sessionExpiryHandler.dispatch(DisconnectEvent(e))
        }

        // Without a connection, the callback runs on the calling thread, after any DisconnectEvent
        // dispatch.
        function()
    }

    fun reconnectIfDisconnected() {
        AppLogger.debug("++ reconnectIfDisconnected(), isAvailableWebSocket=${sessionKeyStore.isWebSocketAvailable()}")
        // All three conditions must hold: a usable socket, a session key and auto-reconnect
        // enabled.
        if (sessionKeyStore.isWebSocketAvailable() && sessionKeyStore.hasSessionKey() && config.autoReconnect) {
            webSocketConnection?.let {
                val state = it.state as AtomicReference<*>
                AppLogger.debug("reconnectIfDisconnected() state: ${state.get()}")
                // Only a connection in the delayed state is reconnected, and the reconnect runs on
                // the connection's own executor; any other state is left alone.
                if (state.get() is ConnectionStateDelayed) {
                    val task = ReconnectTask(it, 3)

                    FlowLifecycleUtils.executeSafely(it.executor as ExecutorService, task)
                }
            }
        }
    }

    /**
     * Asynchronously submits an API request for execution.
     *
     * @param request   The request to send.
     * @param requestId The id registered as pending, if any.
     * @return Future for the asynchronous operation to get a result.
     */
    fun send(request: ApiRequest, requestId: String?): Future<*> {
        AppLogger.debug("send(request: $request). requestId: $requestId")

        // The thread-local id is read and removed, so only this send uses it; a later send from
        // the same thread sees null unless the id is set again.
        val initialRequestId: String? = requestIdHolder.get()
        if (initialRequestId != null) {
            requestIdHolder.remove()
        }
        reconnectIfDisconnected()

        // requestId is registered as pending before submission, so it is already in the set when
        // the task runs.
        if (requestId != null) {
            pendingRequestIds.add(requestId)
            AppLogger.debug("add requestId: $requestId")
        }

        return requestExecutor.submit(
            SendTask(
                2,
                this@ConnectionRequestManager,
                request,
                initialRequestId,
                requestId
            )
        )
    }

    fun sendCommand(lazy: Boolean, command: SendSbCommand, callback: ResponseCallback) {
        AppLogger.debug("Send: ${command.type}${command.payload()} (lazy: $lazy)")
        eventExecutor.execute(SendCommandTask(1, this@ConnectionRequestManager, callback, command, lazy))
    }

    fun sendApiRequest(request: ApiRequest, requestId: String?): ApiResult<*>? {
        val sessionRequired = request.isSessionKeyRequired()

        AppLogger.info("sendApiRequest. isSessionKeyRequired: $sessionRequired, hasSessionKey: ${sessionKeyStore.hasSessionKey()}")

        // A request with no URL fails at once with a ConnectionFailure that has no error code,
        // without reaching the requester.
        if (request.getUrl() == null) {
            val e = ConnectionFailure("Mock internet failure when sending a request. (${request.getUrl()})", null)

            AppLogger.warning(e.message)
            return ConnectionResult<Any?>(e, false)
        }

        if (request.resumesQueue()) {
            reconnectQueue.release(true)
        }

        val sessionKey = sessionKeyStore.getSessionKey()
        // Rejects with code 4 when a session key is required and none is in memory, and either the
        // request has no Session-Key header or no saved key exists. A request with that header and
        // a saved key goes through with a null key.
        if (request.isSessionKeyRequired()
            && sessionKey == null
            && ((request.getHeaders())["Session-Key"] as String? == null
            || !sessionKeyStore.hasSavedSessionKey())
        ) {
            val e = ConnectionFailure("Can't send a request (${request.getUrl()}) when the user is logged out.", 4)

            AppLogger.warning(e.message)
            return ConnectionResult<Any?>(e, false)
        }

        try {
            return SuccessResult(
                apiClient.requester.execute(
                    request,
                    sessionKey,
                    requestId
                )
            )
        } catch (sendbirdException: SessionError) {

            AppLogger.debug("api exception: $sendbirdException")

            // Only requests that both allow a refresh and need a session key try one; every other
            // session error is returned as a failed result.
            if (request.canRefreshSession() && request.isSessionKeyRequired()) {

                // A refresh is tried for the two listed codes or for any code that
                // RetryableErrorCodes.requiresRefresh accepts.
                if (sendbirdException.code == 400302 || sendbirdException.code == 400309 || RetryableErrorCodes.requiresRefresh(
                        sendbirdException.code
                    )
                ) {
                    val result = try {
                        // This blocks the worker thread until the refresh future completes. A null
                        // future yields a null result, and an exception from get is wrapped as a
                        // SessionRefreshError with code 800502.
                        sessionKeyStore.handleSessionRefresh(sendbirdException.code)?.get() as SessionRefreshResult?
                    } catch (e: Exception) {
                        AppLogger.info("handleSessionRefresh().get() error: $e")
                        SessionRefreshError(
                            SessionError(
                                800502,
                                e
                            )
                        )
                    }

                    AppLogger.warning("Session key refreshed: $result")

                    // A null result returns the original error, and a changed key sends the same
                    // request again through this method. Revoked or failed refreshes return their
                    // own error.
                    return when (result) {
                        null -> {
                            ConnectionResult<Any?>(sendbirdException, false)
                        }

                        is SessionKeyChanged -> {
                            AppLogger.info("Session key has been changed. Request api again")
                            sendApiRequest(request, requestId)
                        }
                        is SessionRevoked -> ConnectionResult<Any?>(result.error, false)
                        is SessionRefreshError -> ConnectionResult<Any?>(
                            result.error,
                            false
                        )
                        else -> {
                            ErrorReporter2.unreachable()
                            null
                        }
                    }
                } else {
                    return ConnectionResult<Any?>(sendbirdException, false)
                }
            } else {
                return ConnectionResult<Any?>(sendbirdException, false)
            }
        }
    }

    fun sendFallback(alt: SessionError, command: SendSbCommand, callback: ResponseCallback) {
        AppLogger.debug("sendFallback. command: [${command.type}], fallback: ${command.fallback()}, cause: $alt")

        val fallback = command.fallback()
        // The fallback is used only when the command has one and the error code is in ERROR_CODES;
        // otherwise the callback gets the error at once on the calling thread.
        if (fallback != null && RetryableErrorCodes.ERROR_CODES.contains(alt.code)) {
            // The command's requestId must be a non-null String, or the cast throws before the
            // fallback is queued.
            val requestId = command.requestId as String
            pendingRequestIds.add(requestId)
            AppLogger.debug("add requestId: $requestId")

            requestExecutor.submitSafely(MessageTask(fallback, callback, alt, this@ConnectionRequestManager, command))

            return
        }
        callback.onResult(ConnectionResult<Any?>(alt, false))
    }

    companion object {
        /**
         * Follows the same flow as send, except that no request id is registered as pending and
         * the outcome goes to callback instead of a returned Future.
         */
        @JvmStatic
        fun sendRequest(manager: ConnectionRequestManager, request: ApiRequest, callback: ResponseCallback) {
            AppLogger.debug("Request: ${request.getUrl()} (request: $request). requestId: null")
            val holder = manager.requestIdHolder
            val initialRequestId: String? = holder.get()
            if (initialRequestId != null) {
                holder.remove()
            }
            manager.reconnectIfDisconnected()
            manager.requestExecutor.submitSafely(SendTask(3, manager, request, initialRequestId, callback))
        }
    }
}
