package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests the heart count from the config client and publishes the result.
 * The continuation is resumed only by the request callback.
 */
fun PlaylistStore.fetchHeartCount(): suspend CoroutineScope.() -> Unit = {
    val state = heartCountState
    val service = channelUrlRepository.channelUrlService as ChannelUrlService
    state.emit(suspendCancellableCoroutine { continuation ->
        val client = service.client
        // Without a client, the continuation is cancelled at once, so the caller does not stay
        // suspended and no heart count is emitted.
        if (client == null) {
            continuation.cancel()
        } else {
            val keys = listOf("HEART_COUNT")
            val callback = ServiceCallback(continuation, service, 1)
            // prepare runs before the request is built, and clientKey is read after it.
            client.prepare()
            val request = ValuesRequest(client.clientKey, keys, true)
            // The result arrives on the backend executor, and the callback then resumes the
            // continuation that emits the heart count.
            RequestDispatcher.dispatch(
                (client.config.backend as ConfigBackend).executor(),
                request,
                CallbackAdapter(callback, 9)
            )
        }
    })
}

/**
 * Requests the badge flags from the config client and publishes the result;
 * without a client both flags are off.
 */
fun PlaylistStore.fetchBadgeFlags(): suspend CoroutineScope.() -> Unit = {
    val state = badgeFlagsState
    val service = channelUrlRepository.channelUrlService as ChannelUrlService
    state.emit(suspendCancellableCoroutine { continuation ->
        val client = service.client
        if (client == null) {
            // With no client, both badges are off at once and no request is made.
            continuation.resume(BadgeFlags(false, false))
        } else {
            // The same key list is given to the request and to the handler, so the two must match.
            val keys = listOf("is_myteam_badge_enabled", "is_representative_badge_enabled")
            val callback = BadgeFlagsCallback(continuation)
            client.prepare()
            val request = FlagsRequest(client.clientKey, keys, true)
            RequestDispatcher.dispatch(
                (client.config.backend as ConfigBackend).executor(),
                request,
                FlagsResponseHandler(keys, client, callback, 0)
            )
        }
    })
}
