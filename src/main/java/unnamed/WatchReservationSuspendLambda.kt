package unnamed

import kotlin.coroutines.Continuation

/**
 * The watch-reservation API call that DefaultWatchReservationRemoteSource runs on its ApiCallRunner:
 * kind 0 adds a reservation of [targetId] (the schedule code), any other kind removes it. Both send
 * the same request, with the screen code of the request context.
 */
class WatchReservationSuspendLambda(
    val owner: DefaultWatchReservationRemoteSource,
    val targetId: String,
    val completion: Continuation<Any?>?,
    val kind: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val request = WatchReservationRequest(owner.localStore.getLocaleTag(), targetId)
        return when (kind) {
            0 -> owner.api.addWatchReservation(request)
            else -> owner.api.removeWatchReservation(request)
        }
    }
}
