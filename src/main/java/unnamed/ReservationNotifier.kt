package unnamed

import kotlinx.coroutines.flow.Flow

/** The messages of failed watch reservations, which the live schedule shows as its server event. */
class ReservationNotifier(repository: WatchReservationRepository) {
    val componentLoaded: Flow<ServerEvent> = repository.failures
}
