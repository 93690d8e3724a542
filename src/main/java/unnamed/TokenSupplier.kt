package unnamed

/** Supplies the session's access token (the cast manager's token callback, kind 2). */
class TokenSupplier(@JvmField val repository: TokenRepository, @JvmField val kind: Int) {
    fun get(): String = repository.accessToken()
}
