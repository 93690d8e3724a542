package unnamed

/** A finished social sign-in whose token goes to the floating page: its [provider], [accessToken] and, when given, [idToken]. */
data class SocialAuthTokenRequest(val provider: String, val accessToken: String, val idToken: String?)
