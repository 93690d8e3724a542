/*
 * Refreshes a session after a request failed with an error code, then routes the outcome to the
 * session's request queue. call() first rules out revoked codes and refreshes that already
 * happened after requestTime, then makes up to three passes, fetching a new token when the code is
 * 400302 and a new session key when it is 400309. refreshSession tries a LOGI command over the
 * live connection and falls back to an API request, both yielding a SessionInfo that is handed to
 * the config. errorCode and the shared lastRefreshed counter carry state between passes and across
 * tasks.
 */
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref

/**
 * errorCode is rewritten as the passes advance (400302 to 400309 to 0). requestTime is compared
 * with viewModel.lastRefreshed so that a task created before another refresh finished skips its
 * own refresh.
 */
class SessionTokenRefreshTask(
    val viewModel: LazyViewModel,
    var errorCode: Int,
    val requestTime: Long
) : Callable<Any> {

    override fun call(): Any {
        AppLogger.logDebug("update job start")

        // The branches are tried in order, so a revoked code wins even when a refresh happened
        // after requestTime.
        val result: SessionRefreshResult = when {
            SessionTokenRevokedErrorCodes.includes(errorCode) -> {
                AppLogger.logDebug("Revoked error code. $errorCode")

                // 400300 and 400301 get their own messages, and any other revoked code gets the
                // generic one; the code itself is kept on the SessionError.
                val message = when (errorCode) {
                    400300 -> "User has been deactivated"
                    400301 -> "User is not found"
                    else -> "Session token has been revoked"
                }
                SessionRevoked(SessionError(message, errorCode))
            }
            (viewModel.lastRefreshed as AtomicLong).get() > requestTime -> {
                AppLogger.logDebug("already refreshed.")
                SessionRefreshed(false)
            }
            else -> run update@{
                val lastRefreshed = viewModel.lastRefreshed as AtomicLong
                // With no token the code is forced to 400309, so the first pass goes straight to
                // the session key step.
                if ((viewModel.token as String?).isNullOrEmpty()) {
                    AppLogger.logDebug("guest login.")
                    errorCode = 400309
                }

                var tokenRefreshed = false

                var retryCount = 0
                // One pass can do both steps, because a successful token fetch turns 400302 into
                // 400309 and the key refresh then runs in the same pass. Only a successful key
                // refresh breaks out early.
                while (retryCount < 3) {
                    retryCount ++
                    AppLogger.logDebug("retryCount : $retryCount,  tokenExpired : ${errorCode == 400302}, keyExpired : ${errorCode == 400309}")
                    if (errorCode == 400302) {
                        val _fetchToken = try {
                            fetchToken()
                        } catch (e: SessionError) {
                            AppLogger.logDebug("fetch token exception: $e")
                            return@update SessionRefreshError(e)
                        }
                        // A null token counts as the app declining, which ends the session as
                        // revoked with 800500 rather than as a refresh error.
                        if (_fetchToken != null) {
                            viewModel.token = _fetchToken
                            errorCode = 400309
                            AppLogger.logInfo("token refresh done")
                            tokenRefreshed = true
                        } else {
                            AppLogger.logInfo("App declined to refresh the session")
                            return@update SessionRevoked(SessionError("App declined to refresh the session", 800500))
                        }
                    }
                    if (errorCode == 400309) {
                        try {
                            val sessionInfo = refreshSession()
                            AppLogger.logDebug("refresh done: $sessionInfo")
                            // A null SessionInfo, missing callbacks or config, or setSessionKey2
                            // returning false all give false here. That ends the task as
                            // SessionRefreshError 800502 with no further pass.
                            val sessionKeyChanged = sessionInfo?.let {
                                (viewModel.callbacks as SessionCallbacks?)?.config?.setSessionKey2(sessionInfo)
                            } ?: false

                            if (sessionKeyChanged) {
                                errorCode = 0
                                // Recording the time here is what lets later tasks with an earlier
                                // requestTime skip their refresh through the check above.
                                lastRefreshed.set(System.currentTimeMillis())
                                AppLogger.logInfo("refreshed on : ${lastRefreshed.get()}")
                            } else {
                                AppLogger.logDebug("Session refreshed without exception, but failed to refresh with the new key. (Failed to get key or services are empty.)")
                                return@update SessionRefreshError(SessionError("Session refreshed without exception, but failed to refresh with the new key. (Failed to get key or services are empty.)", 800502))
                            }
                            // Breaking with errorCode 0 keeps the max-retry check below from
                            // firing, even when this was the third pass.
                            break
                        } catch (e: SessionError) {
                            AppLogger.logWarning("refresh exception: $e")
                            // A 400302 here makes the next pass fetch a token first, and a 400309
                            // just repeats the key step. For example, starting at 400309, if the
                            // refresh throws 400302, pass 2 fetches a token and then refreshes
                            // again.
                            when (e.errorCode) {
                                400302, 400309 -> {
                                    errorCode = e.errorCode
                                    if (tokenRefreshed && errorCode == 400302) {
                                        AppLogger.logDebug("Invalid token passed on from SessionHandler.onSessionTokenRequired().")
                                        // The token just refreshed is invalid, so we can no longer proceed.
                                        return@update SessionRefreshError(SessionError("Invalid token passed on from SessionHandler.onSessionTokenRequired().", 800502))
                                    }
                                }
                                else -> {
                                    // Revoked codes end the task as SessionRevoked carrying the
                                    // original error; any other code leaves errorCode unchanged
                                    // and the loop goes on.
                                    if (SessionTokenRevokedErrorCodes.includes(e.errorCode)) {
                                        AppLogger.logDebug("Invalid token passed on from SessionHandler.onSessionTokenRequired().")
                                        return@update SessionRevoked(e)
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, three 400309 failures in a row leave retryCount at 3 and errorCode
                // at 400309, so the task ends here with 800502.
                if (retryCount >= 3 && (errorCode == 400309 || errorCode == 400302)) {
                    AppLogger.logDebug("Max retry for updating session key has exceeded.")
                    return@update SessionRefreshError(SessionError("Max retry for updating session key has exceeded.", 800502))
                }
                SessionRefreshed(true)
            }
        }

        // Current task finished
        AppLogger.logDebug("refresh session result: $result, queued count: ${(viewModel.queue as TaskQueue).tasks.size}")

        // Let the caller know that the task is done.
        (viewModel.callbacks as SessionCallbacks?)?.let { callbacks ->
            AppLogger.logDebug("onUpdateSessionTaskFinished: $result")
            // A changed key schedules a SyncManagerTask, an error schedules a SessionErrorTask
            // with that error, and a revocation disconnects the tracker's RequestQueue using
            // SessionClosedHandler. SessionRefreshed(false) schedules nothing. With no callbacks
            // or no tracker nobody is notified, but the result is still returned.
            when (result) {
                is SessionRefreshed -> {
                    if (result.sessionKeyChanged) {
                        val tracker = callbacks.tracker
                        if (tracker != null) {
                            AppLogger.logDebug("onSessionRefreshed()")
                            val syncManager = (tracker.manager as RequestQueue).syncManager
                            if (syncManager != null) {
                                ExecutorUtils.safeExecute(syncManager.executor as ExecutorService, SyncManagerTask(syncManager, 0))
                            }
                        }
                    }
                }
                is SessionRefreshError -> {
                    val tracker = callbacks.tracker
                    if (tracker != null) {
                        val error = result.error
                        AppLogger.logDebug("onSessionError(e: $error)")
                        val syncManager = (tracker.manager as RequestQueue).syncManager
                        if (syncManager != null) {
                            AppLogger.logVerbose("csm onSessionRefreshError: $error")
                            ExecutorUtils.safeExecute(syncManager.executor as ExecutorService, SessionErrorTask(3, syncManager, error))
                        }
                    }
                }
                is SessionRevoked -> {
                    val tracker = callbacks.tracker
                    if (tracker != null) {
                        val closedHandler = SessionClosedHandler(callbacks, 0)
                        AppLogger.logDebug("onSessionClosed()")
                        (tracker.manager as RequestQueue).disconnect(TaskPriority.SESSION_TOKEN_REVOKED, closedHandler)
                    }
                }
                else -> {}
            }
        }

        return result
    }

    @Throws(SessionError::class)
    fun fetchToken(): String? {
        // The wait is bounded by the 60 passed to WaiterTimeout. A timeout maps to 800500, any
        // other failure while waiting maps to 800502, and the waiter's executor is shut down in
        // every case.
        val waiter = Waiter("au-ft", WaiterTimeout(60L))
        val executor = waiter.executor
        val sessionTokenNotRequired: Boolean = false
        var tokenRef: String? = null

        AppLogger.logDebug("request for new token")
        (viewModel.callbacks as SessionCallbacks?)?.let {
            AppLogger.logDebug("fetchNewToken")
        }

        try {
            AppLogger.logDebug("waiting for new token")
            waiter.await()
        } catch (e: WaiterTimeoutException) {
            throw SessionError("Timeout on getting new token.", 800500)
        } catch (ex: Exception) {
            throw SessionError("Interrupted on getting new token.", 800502)
        } finally {
            executor.shutdown()
        }

        AppLogger.logDebug("fetch token success : $sessionTokenNotRequired")
        AppLogger.logInternal(LogTag.DEFAULT, "token : ${if (tokenRef == null) "null" else "***"}")

        if (sessionTokenNotRequired) return tokenRef

        throw SessionError("Failed to get access token.", 800500)
    }

    @Throws(SessionError::class)
    fun refreshSession(): SessionInfo? {
        val client = viewModel.client as SessionClient
        AppLogger.logDebug("connected : ${client.started}")
        // Only 400302, 400309 and revoked codes from the LOGI path are rethrown unchanged, because
        // call() acts on exactly those. Any other LOGI failure gets a second try through the API,
        // and a client that has not started goes straight to the API.
        return if (client.started) {
            try {
                refreshSessionByLogi()
            } catch (e: SessionError) {
                when (e.errorCode) {
                    400302, 400309 -> throw e

                    else -> {
                        if (SessionTokenRevokedErrorCodes.includes(e.errorCode)) {
                            throw e
                        }
                    }
                }

                // If refreshing session by LOGI fails, try refreshing session by Platform API.
                AppLogger.logDebug("refreshed by LOGI exception : ${AppLogger.stackTraceToString(e)}")
                refreshSessionByApi()
            }
        } else {
            refreshSessionByApi()
        }
    }

    @Throws(SessionError::class)
    fun refreshSessionByLogi(): SessionInfo? {
        val command = LogiCommand(viewModel.token as String?)
        AppLogger.logDebug("logiCommand : $command")

        val logiResponse = Ref.ObjectRef<Command?>()
        val client = viewModel.client as SessionClient
        val waiter = Waiter("sr-rskbl", WaiterTimeout(30L))
        val executor = waiter.executor
        // The command carries the current token, which may be null for a guest. The response
        // holder and the waiter go to TaskDispatcher2, and the holder is read only after await
        // returns.
        client.requestQueue().sendCommand(true, command, TaskDispatcher2(6, logiResponse, waiter))

        try {
            // Both timeout and interruption map to 800502, and the waiter's executor is shut down
            // either way.
            waiter.await()
        } catch (e: WaiterTimeoutException) {
            throw SessionError("Timed out on receiving new session key.", 800502)
        } catch (e: InterruptedException) {
            throw SessionError("Interrupted on receiving new session key.", 800502)
        } finally {
            executor.shutdown()
        }

        AppLogger.logDebug("logiResponse : ${logiResponse.element}")

        // A login response yields the new key with the services of the currently stored key
        // config, or null if the payload has no key. An error response is rethrown as is. A
        // missing response, or one that is not a LogiResponseCommand, falls through to the 800502
        // error below.
        logiResponse.element?.let {
            val logiResponse = it as? LogiResponseCommand
            if (logiResponse != null) {
                return when (logiResponse) {
                    is LoginCommand -> {
                        val sessionKey = logiResponse.payload.sessionKey ?: return null

                        val currentConfig = client.requestQueue().sessionKeyStore.current()
                        val services = currentConfig?.sessionKeyInfo?.services ?: listOf()

                        SessionInfo(sessionKey, 1, services)
                    }
                    is LogiErrorCommand -> {
                        val error = logiResponse.error
                        AppLogger.logDebug("received error in LOGI response. $error")
                        throw error
                    }
                }
            }
        }
        throw SessionError("Didn't receive any response on session key.", 800502)
    }

    @Throws(SessionError::class)
    fun refreshSessionByApi(): SessionInfo? {
        try {
            AppLogger.logDebug("refreshing by api")
            val client = viewModel.client as SessionClient
            val currentUser = client.currentUser ?: throw InvalidStateException("currentUser is not set when trying to refresh the session.", 4)
            val callbacks = viewModel.callbacks as SessionCallbacks?
            if (callbacks != null) {
                val services = callbacks.config?.sessionKeyInfo?.services ?: listOf()
                // The request asks for a new key covering the same services the current config
                // holds, and it is sent with the app id, the current token and the user id.
                val generateSessionKeyRequest =
                    GenerateSessionKeyRequest(
                        client.appId,
                        viewModel.token as String?,
                        currentUser.userId,
                        services
                    )

                val jsonResponse = client.requestQueue().sendApiRequest(generateSessionKeyRequest, null)

                return when (jsonResponse) {
                    is ApiSuccess -> {
                        AppLogger.logDebug("refresh sessionKey by API succeeded")
                        AppLogger.logInternal(LogTag.DEFAULT, "refresh sessionKey by API succeeded")

                        val response = jsonResponse.value.asJsonObject()

                        // A response without a key string returns null, which call() turns into a
                        // SessionRefreshError.
                        val sessionKey = CoroutineLauncher.getStringOrNull(response, "key") ?: return null

                        // Names that SessionService.from maps to null are dropped.
                        val services = CoroutineLauncher.getListOrDefault(response, "services", listOf<String>())
                            .map { SessionService.from(it) }.filterNotNull()

                        SessionInfo(sessionKey, 1, services)
                    }
                    is ApiFailure -> {
                        AppLogger.logDebug("refresh sessionKey by API failed : $jsonResponse")
                        throw jsonResponse.error
                    }
                }
            }
            throw SessionError("Session refresher has been destroyed.(user logged out)", 800502)
        } catch (e: Exception) {
            // Every failure leaves this method as a SessionError. One that is already of that type
            // is rethrown unchanged. Anything else, including the InvalidStateException for a
            // missing user, is wrapped with 800502.
            if (e !is SessionError) {
                throw SessionError(e.message, 800502)
            } else {
                throw e
            }
        }
    }

}
