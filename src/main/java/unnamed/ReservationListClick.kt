package unnamed

/** A click in the reservation list (a date tab or a reservation). */
interface ReservationListClick
