package unnamed

/** The session source a DelegatingWrapper of a plain kind holds (its own kind code). */
class SessionSource(val kind: Int)
