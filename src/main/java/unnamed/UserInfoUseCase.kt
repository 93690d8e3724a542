package unnamed

/** The account's user info (by kind). */
class UserInfoUseCase(@JvmField val accountRepository: AccountRepository, @JvmField val kind: Int)
