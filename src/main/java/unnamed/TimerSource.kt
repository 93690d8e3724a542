/*
 * Loads the stored token through the source's store and wraps its string in the returned
 * auth-token type.
 */
package unnamed

class TimerSource(val source: Timer2) {

    suspend fun fetchString(): BrazeAuthToken {
        val response = (source.store as dff).l(TokenLoadLambda(source, null, 1)) as StoredToken
        val token: String = response.token()
        return BrazeAuthToken(token)
    }
}
