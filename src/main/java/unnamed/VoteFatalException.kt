package unnamed

/** A vote call that cannot succeed on retry (the client configuration failed fatally). */
class VoteFatalException(message: String?) : Exception(message)
