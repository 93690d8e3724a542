package unnamed

/** A social sign-in's answer to the page call [callId]: its access token and, when given, the account id. */
data class OAuthTokenResult(val callId: String, val accessToken: String, val profileId: String?)
