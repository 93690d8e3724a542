package unnamed

/**
 * The home pop-up check's sources (SwitchingProvider case 18's first view-model argument): the
 * signed-in profile's store (an empty PROFILE_NO means no profile is chosen yet) and the dark-pattern
 * repository that loads the pop-up; for the back-office popup check (SuspendTaskRunner kind 21) the
 * popup's repository, the remote config and the stored choices.
 */
class ApiServiceHolder {
    lateinit var whiteListUseCase: ProfileStore
    lateinit var darkPatternUseCase: DarkPatternRepository
    @JvmField var popupRepository: PopupRepository? = null
    @JvmField var configStore: ConfigStore? = null
    @JvmField var popupPreferences: PopupPreferences? = null

    /** The web pages' parts (SwitchingProvider cases 14 and 66): the player settings, the content API, the player components, the auth state and the request runner. */
    @JvmField var apiClient: PlayerSettings? = null
    @JvmField var contentApiRepository: ApiRepository? = null
    @JvmField var playerComponentManager: PlayerComponentManager? = null
    @JvmField var authStateManager: AuthStateManager? = null
    @JvmField var requestRunner: RequestRunner? = null

    /** The account API's call runner and auth service (CoreComponent.settingsApiServiceHolder(); AutoLoginRunner calls through them). */
    @JvmField var apiCallRunner: ApiCallRunner? = null
    @JvmField var authService: Any? = null

    constructor(whiteListUseCase: ProfileStore, darkPatternUseCase: DarkPatternRepository) {
        this.whiteListUseCase = whiteListUseCase
        this.darkPatternUseCase = darkPatternUseCase
    }

    constructor(
        apiClient: PlayerSettings,
        contentApiRepository: ApiRepository,
        playerComponentManager: PlayerComponentManager,
        authStateManager: AuthStateManager,
        requestRunner: RequestRunner,
    ) {
        this.apiClient = apiClient
        this.contentApiRepository = contentApiRepository
        this.playerComponentManager = playerComponentManager
        this.authStateManager = authStateManager
        this.requestRunner = requestRunner
    }

    constructor(apiCallRunner: ApiCallRunner, authService: Any) {
        this.apiCallRunner = apiCallRunner
        this.authService = authService
    }
}
