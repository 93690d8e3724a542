package unnamed

/** The expiry read from a token's JWT payload ("exp", seconds); 0 when the token carries none. */
class TokenStatus(val expiresAtSeconds: Long) {
    fun isExpired(): Boolean = expiresAtSeconds > 0 && expiresAtSeconds * 1000 <= System.currentTimeMillis()
}
