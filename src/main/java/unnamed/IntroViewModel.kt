/*
 * View model for the intro screen that starts three coroutines in its own scope when it is built.
 * It exposes state flows for loading, first access and the auth gate, plus the provisioning
 * result, from which the top menus and logo are derived. The init block comes after every
 * property, so the launched jobs always start against fully initialized state.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.intro.model.provision.MenuType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class IntroViewModel(
    private val prefs: PreferenceStore,
    analyticsTracker2: AnalyticsTracker2,
    private val authRepository: AnalyticsTracker,
    private val contentRepository: WebUrlBuilder,
    private val menuRepository: MenuRepository,
    private val sessionStore: DiTypes.PlaybackSettings,
    private val profileRepository: WebUrlBuilder,
    private val analyticsTracker: DownloadSettings,
    private val appConfig: ProfileImageFetcher,
    private val dependencies: AuthStateManager,
    internal val provisionRepository: ProvisionRepository
) : BaseViewModel() {
    /**
     * dependencies must be a DefaultScheduleConfigSource, or this cast throws and the view model
     * can't be built.
     */
    private val contentStore: ContentStore = (dependencies as DefaultScheduleConfigSource).contentStore

    private var isReady: Boolean = false
    val loadingState: StateFlow2 = StateFlowFactory.create(null)

    private var launchCount: Int = 0
    private val eventChannel: EventChannel = Channel(Channel.BUFFERED)
    private val eventFlow: Flow<Any?> = eventChannel.receiveAsFlow()

    /**
     * launchCount is still 0 here, so this reduces to the stored preference, which defaults to
     * true when the key is absent.
     */
    val firstAccessState: StateFlow2 = StateFlowFactory.create(
        !(launchCount != 0 || !prefs.getBoolean("PREF_FIRST_ACCESS_MY", true))
    )

    val authGateState: StateFlow2 = StateFlowFactory.create(AuthGate())

    /** The provisioning (logo and menus) once it has loaded; null before. */
    val provisioningResult = kotlinx.coroutines.flow.MutableStateFlow<Result<com.ralromex.core.domain.intro.model.provision.Provisioning>?>(null)

    /** The home's top menus from the provisioning; empty until it has loaded, or when it failed. */
    val topMenus: Flow<List<com.ralromex.core.domain.intro.model.provision.ProvisioningMenu.TopGnbMenu>> =
        provisioningResult.map { it?.getOrNull()?.topMenu ?: emptyList() }

    /** The home's logo, once the provisioning has loaded. */
    val logo: Flow<Logo> = provisioningResult.mapNotNull { it?.getOrNull()?.logo }

    init {
        MenuType.Companion
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, IntroStartupJob(this, null, 0), 3)
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, IntroAnalyticsJob(this, analyticsTracker2, null, 29), 3)
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, IntroStartupJob(this, null, 1), 3)
    }
}
