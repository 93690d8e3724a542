package unnamed

/** The session's stored tokens (CoreComponent.tokenRepository), as the cast manager's and profile repository's token parts read them. */
class TokenRepository(@JvmField val tokens: LogHelper) {
    fun accessToken(): String = tokens.getAccessToken()
}
