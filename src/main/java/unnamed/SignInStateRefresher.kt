package unnamed

import com.ralromex.core.account.domain.model.TvQrLoginParams
import com.ralromex.logger.TvingLog
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class SignInStateRefresher(
    val userSession: LogHelper,
    val refreshScope: StoreHolder,
    analyticsEventCollector: javax.inject.Provider<AnalyticsEventCollector>
): EventSenderImpl(ReactionEventSettings(MutableStateFlow(true)), analyticsEventCollector), AuthStateManager, DefaultScheduleConfigSource {
    /** No screen's contents grouped yet; the image host of the production environment. */
    override val contentStore: ContentStore = ContentStore()
    override val serverConfig: ServerConfig = IndexedServerConfig(0)
    /**
     * Starts signed in when the stored access token is non-empty; an empty token means signed out.
     */
    private val _signedInState = MutableStateFlow(userSession.tokenProvider.accessToken.isNotEmpty())
    /**
     * read-only view of the signed-in state
     */
    override val signedInFlow: StateFlow<Boolean> = _signedInState.asStateFlow()
    /**
     * refresh ui events
     */
    private val refreshChannel = MutableSharedFlow<Unit>()
    override val refreshFlow: SharedFlow<Unit> = refreshChannel.asSharedFlow()

    /** The main view model's message state and events (its messageChannel): the signed-in state and the refresh events. */
    val messageState: StateFlow<Boolean> get() = signedInFlow
    val messageEvents: SharedFlow<Unit> get() = refreshFlow

    private val pending = AtomicReference<(() -> Unit)>(null)
    /**
     * - pending login
     */
    override val pendingLoginParams: AtomicReference<Any?> = AtomicReference(null)
    /**
     * - pending qr login
     */
    override val qrLoginParams: AtomicReference<TvQrLoginParams> = AtomicReference(TvQrLoginParams.EMPTY)
    override val pendingRequest: AtomicReference<LoginType?> = AtomicReference(null)

    override val preferences: android.content.SharedPreferences
        get() = userSession.sessionStore.getPreferences()

    /** Whether the signed-in user is adult-verified (the stored ADULT_YN flag), as the web navigator reads it. */
    val adultState: AdultState by lazy { AdultState(MutableStateFlow(preferences.getString("ADULT_YN", "") == "Y")) }

    /**
     * refresh session state
     */
    override fun refreshSignedInState() {
        // Reads the token again, so the flow follows sign-in and sign-out done elsewhere.
        _signedInState.update { userSession.tokenProvider.accessToken.isNotEmpty() }
        TvingLog.d("user's signed in state: ${signedInFlow.value}")
    }

    override suspend fun emitRefreshUi() {
        // Suspends until every current subscriber has received the event.
        refreshChannel.emit(Unit)
        TvingLog.d("refresh ui")
    }

}
