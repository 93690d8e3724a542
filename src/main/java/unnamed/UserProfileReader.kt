package unnamed

/** The account's profile. */
class UserProfileReader(@JvmField val accountRepository: AccountRepository)
