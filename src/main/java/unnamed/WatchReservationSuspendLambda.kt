package unnamed

import com.ralromex.core.data.remote.source.service.BandApiService

/**
 * kind 0 adds a reservation; any other value removes one. Both build the same request from the
 * current user and targetId.
 */
class WatchReservationSuspendLambda(
    val owner: DefaultWatchReservationRemoteSource,
    val targetId: String,
    val kind: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val ownerService: BandApiService
        when {
            kind == 0 -> {
                val watchRequest1 = WatchReservationRequest(owner.userStore.currentUserId(), targetId)
                ownerService = owner.bandApiService
                return ownerService.addWatchReservation(watchRequest1)
            }
            else -> {
                val watchReservationId1 = WatchReservationRequest(owner.userStore.currentUserId(), targetId)
                ownerService = owner.bandApiService
                return ownerService.removeWatchReservation(watchReservationId1)
            }
        }
    }
}
