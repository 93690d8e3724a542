/*
 * Session failure case that carries its SessionError as data.
 */
package unnamed

data class SessionRefreshError(
    val error: SessionError
) : SessionFailure()
