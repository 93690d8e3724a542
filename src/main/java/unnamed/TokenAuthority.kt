package unnamed

// The debug builds' authorization of API calls (ApiClientFactory.createHttpClient adds it when given a token authority).

/** Gives the token that debug requests carry; empty when there is none. */
fun interface TokenAuthority {
    fun token(): String
}
