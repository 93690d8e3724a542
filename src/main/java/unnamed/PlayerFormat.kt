package unnamed

/** Value of StateUpdateAction case 9. */
object PlayerFormat
