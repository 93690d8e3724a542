package unnamed

/** The payment repository's profile tokens (AuthRepository.saveLogin reads profileDataSource.profileToken). */
class ProfileTokenView(@JvmField val profileDataSource: AccountTokens)

val PaymentRepository.profileRepository: ProfileTokenView get() = ProfileTokenView(AccountTokens(localDataSource.source))
