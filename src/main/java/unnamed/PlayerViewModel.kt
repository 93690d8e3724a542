package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.core.domain.authgate.model.AuthGate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The player screen's view model, shared by the player fragment, its controller and its dialogs.
 * Whatever they [dispatch] (controller actions, player events) is handed on, in order, through
 * [effect] to the fragment that carries it out; the screen's states are kept here.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val application: Application,
    private val state: SavedStateHandle,
    private val serviceCaller: CheckWhiteListUseCase,
    private val taggedWrapper: TaggedWrapper,
    private val userStateReader: LoginStateUseCase,
    private val playbackSettings: DiTypes.PlaybackSettings,
    private val playerStateHolder: PlayerStateHolder,
    private val playerSettingWriter: PlayerSettingWriter,
    private val playerSettingObserver: PlayerSettingObserver,
    private val deviceInfo: DeviceInfo,
    private val resultMapper: PlayerResultMapper,
    private val analyticsTracker: AnalyticsTracker,
    private val authStateManager: AuthStateManager,
    private val castSessionManager: GoogleCastManager,
) : ViewModel() {
    /** The app settings store (pre-release mute mode and the like) that the player screens write to, over the app's preferences. */
    val billingBridge: SettingRepository = SettingRepository(PreferenceStore(application))

    /** The auth gate of the content on screen; null until the content's gate is known. */
    class AuthGateHolder {
        val state = MutableStateFlow<AuthGate?>(null)
    }

    val authGateHolder = AuthGateHolder()
    val authGate: AuthGateHolder get() = authGateHolder

    /** The episode list the episode dialog opens with (its order is passed on to the dialog). */
    val episodeListState = MutableStateFlow<EpisodeListState?>(null)

    /** Whether the plan page opens at its own URL, and that URL, as the app's settings hold them. */
    val planPageConfig by lazy { PlanPageConfig(AppPreference(application)) }
    val pausedAd = MutableStateFlow<PausedAd?>(null)
    /** Whether the paused ad is on show (the player screen shows it while there is one). */
    val pausedAdController = PausedAdController(pausedAd, viewModelScope)
    val isSingleState = MutableStateFlow(false)
    /** Whether the player is shown in its small screen mode (its top bar then has no cast button). */
    val smallScreenMode = MutableStateFlow(false)
    val seasonInfoState = MutableStateFlow<String?>(null)
    val episodeInfoState = MutableStateFlow<String?>(null)

    // Up to 16 dispatched items wait for the collector; past that the oldest is not dropped,
    // the new one is (tryEmit fails).
    private val effects = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val effect: SharedFlow<Any> = effects.asSharedFlow()

    fun dispatch(event: Any) {
        effects.tryEmit(event)
    }

    /** The media the player screen shows (also one the player failed on), and whether its time shift is on. */
    val mediaInfo = MutableStateFlow<MediaInfo?>(null)
    val isTimeShiftEnabled = MutableStateFlow(false)

    fun setMediaInfo(mediaInfo: MediaInfo) {
        this.mediaInfo.value = mediaInfo
    }

    fun setTimeShiftEnabled(enabled: Boolean) {
        isTimeShiftEnabled.value = enabled
    }

    /** The auth gate that [mediaInfo]'s stream info names; null when it names none. */
    fun findAuthGate(mediaInfo: MediaInfo): AuthGate? = mediaInfo.authGateInfo?.let { AuthGateway().parseAuthGate(it) }

    /** Where the player screens' images (the cast screen's artwork) are requested from. */
    val playbackRequestHolder = PlaybackRequestHolder()

    /**
     * A subtitle picked on the cast screen: when it is not the language now selected ([currentLanguage]),
     * the player screen is told through [effect] so it loads that subtitle.
     */
    fun fetchBoardIfNeeded(subtitleId: String, currentLanguage: String) {
        if (subtitleId != currentLanguage) dispatch(SubtitleSelectionChanged(subtitleId, currentLanguage))
    }
}
