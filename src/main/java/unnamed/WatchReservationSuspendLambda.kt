package unnamed

import com.ralromex.core.data.remote.source.service.BandApiService

/**
 * kind 0 adds a reservation; any other value removes one. Both build the same request from the
 * screen code (the store's locale tag, the request's first field) and targetId.
 */
class WatchReservationSuspendLambda(
    val owner: DefaultWatchReservationRemoteSource,
    val targetId: String,
    val kind: Int
) : suspend () -> Any? {

    /** The form the remote source builds it in (its continuation slot unused). */
    constructor(owner: DefaultWatchReservationRemoteSource, targetId: String, completion: Any?, kind: Int) : this(owner, targetId, kind)

    override suspend fun invoke(): Any? {
        val ownerService: BandApiService
        when {
            kind == 0 -> {
                val watchRequest1 = WatchReservationRequest(owner.localStore.getLocaleTag(), targetId)
                ownerService = owner.api
                return ownerService.addWatchReservation(watchRequest1)
            }
            else -> {
                val watchReservationId1 = WatchReservationRequest(owner.localStore.getLocaleTag(), targetId)
                ownerService = owner.api
                return ownerService.removeWatchReservation(watchReservationId1)
            }
        }
    }
}
