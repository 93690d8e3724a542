package unnamed

/** The screen carries out [action], the gate's steps (log-in, pass, adult check) before playing. */
data class AuthGateActionRequested(val action: Any?) : UriScheme
