package unnamed

/** The stored tokens of an account ([AccountRepository.tokenStorage]). */
class AccountTokenStorage(@JvmField val tokens: AccountTokens)
