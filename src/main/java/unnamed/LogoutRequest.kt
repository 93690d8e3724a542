package unnamed

/** Body of the token expiry call on logout. */
data class LogoutRequest(val refreshToken: String?)
