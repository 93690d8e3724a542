package unnamed

/** The movie screen's share logs and the VOD player's session status (SwitchingProvider cases 40 and 42); the interval in seconds. */
class ProgressThrottler(@JvmField val intervalSeconds: Int) : ContentLogFactory(), SessionStatus
