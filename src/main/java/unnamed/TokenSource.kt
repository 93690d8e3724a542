package unnamed

/** Holds the provider of the current access token. */
interface TokenSource {
    val provider: Provider

    fun interface Provider {
        fun currentToken(): String
    }
}
