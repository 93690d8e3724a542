package unnamed

/** The session status the VOD player's view model holds (no member of it is called there). */
interface SessionStatus
