package unnamed

import kotlinx.coroutines.CancellationException

/**
 * The reservation use case of the live schedule (the DI's RateLimitHandler): adds or removes the
 * watch reservation of a broadcast. Reservations are keyed by the episode's schedule code alone;
 * [reserveDateTime] only tells the caller which broadcast its list marks.
 */
class RateLimitHandler(private val repository: WatchReservationRepository) {
    /** The start screen's (DI case 20): also the boot cache, whose preferences hold the stored OTP. */
    constructor(repository: WatchReservationRepository, localSource: AppBootConfigCache) : this(repository) {
        this.localSource = localSource
    }

    lateinit var localSource: AppBootConfigCache

    suspend fun toggleReservation(shouldAddReservation: Boolean, episodeCode: String, reserveDateTime: Long): Result<Unit> =
        try {
            if (shouldAddReservation) {
                repository.addWatchReservation(episodeCode)
            } else {
                repository.removeWatchReservation(episodeCode)
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
