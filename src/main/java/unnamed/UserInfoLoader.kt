package unnamed

/** The account's user info. */
class UserInfoLoader(@JvmField val accountRepository: AccountRepository)
