package unnamed

/** A typing member's entry on the talk screen. */
class AuthState
