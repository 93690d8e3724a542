package unnamed

/** The service type an event content carries when none is chosen. */
object DefaultServiceType : Defaults
