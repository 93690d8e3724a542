package unnamed

/** A screen event that may have to pass the sign-in gate first. */
interface AuthGateEvent
