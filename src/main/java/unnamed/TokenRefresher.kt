package unnamed

/** The profile repository's token part (binding 128). */
class TokenRefresher(@JvmField val repository: TokenRepository)
