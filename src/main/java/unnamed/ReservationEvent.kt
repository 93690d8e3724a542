package unnamed

/** Event about a content reservation. */
interface ReservationEvent
