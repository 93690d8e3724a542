package unnamed

/** The home screen's user data: user info, profile, two settings values and the login state. */
class HomeInteractor(
    @JvmField val userInfo: UserInfoUseCase,
    @JvmField val profile: UserProfileReader,
    @JvmField val firstSetting: SettingsReader,
    @JvmField val secondSetting: SettingsReader,
    @JvmField val loginState: LoginStateChecker,
)
