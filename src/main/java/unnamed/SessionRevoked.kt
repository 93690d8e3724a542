/*
 * Session event that carries the session error and compares by it as a data class.
 */
package unnamed

data class SessionRevoked(val error: SessionError) : SessionEvent()
