package unnamed

/**
 * The Sendbird SDK's network failure (SendbirdNetworkException): a session error carrying the failed
 * request's message and, when known, its error code. The connection states get it through
 * BaseState.onConnectionFailure.
 */
class ConnectionFailure(message: String?, code: Int?) : SessionError(message, code ?: 0)
