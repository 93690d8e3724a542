package unnamed

/**
 * Login state for success, wrapping the resulting PlaybackResult.
 */
data class SuccessLogin(val data: PlaybackResult) : LoginState
