/*
 * Session state snapshot holding only whether the user is logged in.
 */
package unnamed

data class LoginSessionState(val isLoggedIn: Boolean)
