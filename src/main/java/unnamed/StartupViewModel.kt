/*
 * Drives the start-up screen. At construction it reads a device identifier, opens the
 * install-referrer connection and fetches a splash ad into introEffect. The first focused window
 * loads boot info once. From it the view model stores web-view and download-quality settings, then
 * either publishes an update or block popup on startEvent or calls continueStart. continueStart
 * reads the boot flag, may refresh content, then goNext chooses OTP login, home navigation,
 * auto-login or the login screen. Login flows are collected into onLoginResult, which maps each
 * result onto introState or startEvent, and onCleared ends the referrer connection.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Locale
import com.ralromex.core.data.remote.source.onboarding.SplashRemoteDataSource
import com.ralromex.core.domain.config.type.WebViewUrlType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads boot info from the session store and starts the install-referrer connection from
 * construction. Start-up navigation and the login result are published through startEvent and
 * introState.
 */
class StartupViewModel internal constructor(
    private val configuration: DeveloperConfiguration,
    private val appInfo: AppInfo,
    private val networkState: NetworkStateProvider,
    private val installerReferClient: InstallReferrerClient?,
    private val cleanup: ReferrerStore,
    val prefs: PreferenceStore,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val tagged: TaggedWrapper,
    private val sessionStore: ValueDelegate,
    private val throttler: Throttler,
    private val settings: DownloadSettings,
    private val navigationRouter: NavigationRouter,
    private val loader: Loader2,
    private val contentRepository: ContentRepository,
    apiClient: MovieRepository,
    private val scheduleRepository: RateLimitHandler,
    private val eventPublisher: EventPublisher,
    private val appDeviceInfo: DeviceInfo,
    private val playbackCallbacks: FlagReader,
    private val authRepository: AnalyticsTracker,
    private val serviceFactory: ApiCallRunner,
    downloadGate: IdentifierSource,
    private val appInfoSource: ProfileImageFetcher,
    private val profileTokenProvider: KeyFactory,
    private val bootVersionSource: FlagReader,
    val preference: WebUrlBuilder,
    private val loginStateProvider: LoginStateProvider,
    val session: AuthStateManager,
    private val splashRemoteDataSource: SplashRemoteDataSource,
) : BaseViewModel() {

    /**
     * Read by continueStart: when false, prepare() refreshes content before goNext runs.
     */
    var useAutoLogin: Boolean = false

    /** The install-referrer client whose setup TaggedWrapper (kind 28) finishes. */
    val installReferrerClient: InstallReferrerClient? get() = installerReferClient

    /**
     * loadInitState runs again each time collection restarts after the subscriber timeout.
     * WhileSubscribed(5000) keeps the result for 5 seconds after the last collector leaves.
     * InitLoading is the value until the first emit.
     */
    val initState = flow { emit(apiClient.loadInitState()) }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), InitLoading)

    var isEnabled: Boolean = true

    /**
     * Empty until onReceiveBootInfo copies the version from the boot info.
     */
    var bootVersion: String = ""

    /**
     * The session's signed-in flag; goNext and autoLoginWithUserId read its current value to
     * decide whether auto-login is possible.
     */
    val autoLoginAvailable: StateFlow<Boolean> = session.signedInFlow

    val autoLoginState: StateFlow<Boolean> get() = autoLoginAvailable

    /** The stored boot flag, read when the start continues; false or a failure opens the profile page after main. */
    val bootResult = MutableStateFlow<Result<Boolean>>(Result.success(false))

    /**
     * Set by runIfReady so that the boot info is loaded once per view model instance.
     */
    private var started = false

    /**
     * StartIdle until a popup or navigation is published. Being a StateFlow, assigning a value
     * equal to the current one does not notify collectors again.
     */
    val startEvent = MutableStateFlow<StartEvent>(StartIdle)

    /** The intro's auth events, handled by ScaleupIntroEffectCollector.handleAuthEvent. */
    val introState = MutableStateFlow<IntroEvent>(IntroNone)

    /** The splash advertisement's events, handled by ScaleupIntroEffectCollector.handleSplashEvent. */
    val introEffect = MutableStateFlow<SplashAdEvent>(SplashAdNone)

    /**
     * Set once in init; onLoginResult passes it to checkStatus after a successful login.
     */
    val identifier: String

    init {
        val identifierResult = downloadGate.get()
        identifierResult.exceptionOrNull()?.let { TvingLog.e(it) }
        // Falls back to an empty identifier when it could not be read
        identifier = identifierResult.getOrDefault("")
                // The connection is started only when a client was supplied; an exception from
                // startConnection is logged so construction still completes.
                if (installerReferClient != null) {
            try {
                installerReferClient.startConnection(TaggedWrapper(this, 28))
            } catch (e: Exception) {
                TvingLog.e(e.stringPrintStackTrace)
            }
        }
        // Ad loading starts at construction, independently of runIfReady and the boot info.
        viewModelScope.launch { loadSplashAdvertisement() }
    }

    /**
     * Asks the ad API for the splash ad of this screen's size and app version: an ad with an image is
     * shown for its display time; without one (or when the call fails) the cached ad images are dropped
     * and the intro goes on.
     */
    private suspend fun loadSplashAdvertisement() {
        // The screen's pixel width and height and the app version name are the request parameters.
        val metrics = appDeviceInfo.context.resources.displayMetrics
        val ad = runCatching {
            splashRemoteDataSource.fetchSplashAdvertisement(metrics.widthPixels, metrics.heightPixels, appDeviceInfo.getVersionName())
        }.onFailure { TvingLog.e(it) }.getOrNull()
        // An ad counts only with a non-empty imageUrl. The tablet image falls back to the phone
        // image, and a missing display time becomes 0.
        introEffect.value = if (ad != null && !ad.imageUrl.isNullOrEmpty()) {
            SplashAdReady(AdImageInfo(ad.imageUrl, ad.tabletImageUrl ?: ad.imageUrl), ad.displayTime ?: 0L, ScaleupAdImage(ad.impressionUrl.orEmpty()))
        } else {
            SplashAdExpired
        }
    }

    private suspend fun onLoginResult(result: LoginResult, isAutoLogin: Boolean, isSignInWithOtp: Boolean = false) {
        when (result) {
            is LoginResultLoading -> introState.update { IntroNone }
            is LoginResultSuccess -> {
                // A failed status lookup gives null, which skips the token refresh.
                val status = appInfoSource.checkStatus(identifier).getOrNull()
                if (status != null && status.isExpired()) {
                    profileTokenProvider.refreshToken()
                }
                // For auto-login, a stored true flag sends NavigateHome and skips the intro
                // navigation; a read failure is logged and treated as false.
                if (isAutoLogin) {
                    val stored = playbackCallbacks.read()
                    stored.exceptionOrNull()?.let { TvingLog.e(it) }
                    if (stored.getOrDefault(false)) {
                        startEvent.update { NavigateHome }
                        return
                    }
                }
                introState.update { IntroNavigate(result.response.user, isSignInWithOtp) }
            }
            is LoginResultMessage -> introState.update { IntroError(result.message, false) }
            is LoginResultError -> {
                val error = result.error
                // Offline errors close the app without reporting. Connection, timeout and IO
                // errors are reported first, then close. Server errors show the server message, or
                // empty when it is null. Anything else is reported and shown as an error with an
                // empty message.
                when (error) {
                    is OfflineException -> introState.update { IntroFinishApp }
                    is ConnectionException, is SocketTimeoutException, is IOException -> {
                        recordException(error)
                        introState.update { IntroFinishApp }
                    }
                    is ServerException -> introState.update { IntroMessage(error.serverMessage ?: "") }
                    else -> {
                        recordException(error)
                        introState.update { IntroError("", false) }
                    }
                }
            }
        }
    }

    private suspend fun onReceiveBootInfo(bootInfo: BootInfo) {
        cleanup.serviceSelector.select("tving")
        // Stores the boot info's allowWebViewUrl under the remote-config key in app preferences.
        AppPreference(cleanup.versionProvider.context).put(RemoteConfigKey.ALLOW_WEB_VIEW_URL.key, bootInfo.allowWebViewUrl)
        val streamType = bootInfo.streamConfig.streamType
        if (streamType != null) {
            // A default is set only while key_download_quality is unset (read as -1). For example,
            // stream50 with nothing stored gives HighQuality, while a stored 0 is left as it is.
            if (streamType == "stream40") {
                // Only applies the default when no download quality was stored yet
                if (settings.preferences.getInt("key_download_quality", -1) < 0) {
                    settings.setDownloadQuality(StandardQuality)
                }
            } else if (streamType == "stream50") {
                if (settings.preferences.getInt("key_download_quality", -1) < 0) {
                    settings.setDownloadQuality(HighQuality)
                }
            }
        }

        val versionInfo = bootInfo.versionInfo
        val latestVersion = versionInfo.latestVersion
        val updateType = versionInfo.updateType
        val isBlocked = versionInfo.isBlocked
        val newBootVersion = versionInfo.bootVersion
        val updateMessage = versionInfo.updateMessage
        val blockMessage = versionInfo.blockMessage

        TvingLog.d(
            "onReceiveBootInfo : " +
                VersionSummary(latestVersion, updateType, isBlocked, newBootVersion, updateMessage, blockMessage)
        )
        bootVersion = newBootVersion

        val currentVersion = cleanup.versionProvider.getVersionCode()
        // The installed version code is saved under PREF_APP_VERSION on every boot-info load.
        prefs.putValue("PREF_APP_VERSION", currentVersion)

        // Blocking wins over updates, and an update needs a non-empty latestVersion. For example,
        // isBlocked false, latestVersion "5.1" and updateType "F" give FORCED_UPDATE, while "F"
        // with an empty latestVersion gives NONE_UPDATE.
        val updateMode = when {
            isBlocked -> UpdateMode.BLOCK
            StringChecks.isNotEmpty(latestVersion) && updateType == "F" -> UpdateMode.FORCED_UPDATE
            StringChecks.isNotEmpty(latestVersion) && updateType == "N" -> UpdateMode.NORMAL_UPDATE
            else -> UpdateMode.NONE_UPDATE
        }

        // For the three popup modes this method ends after emitting, and nothing here calls
        // continueStart for them.
        when (updateMode) {
            UpdateMode.NORMAL_UPDATE -> startEvent.emit(ShowNormalPopup(updateMessage))
            UpdateMode.FORCED_UPDATE -> startEvent.emit(ShowForcedPopup(updateMessage))
            UpdateMode.BLOCK -> startEvent.emit(ShowBlockPopup(blockMessage))
            UpdateMode.NONE_UPDATE -> {
                continueStart()
            }
        }
    }

    suspend fun continueStart() {
        // The boot flag is stored before navigation so a later reader sees it.
        bootResult.value = bootVersionSource.read()
        // Without auto-login the content is prepared first; either way the start goes on.
        if (!useAutoLogin) prepare()
        goNext(false)
    }

    /** The first window focus starts the intro: the boot info is loaded once. */
    fun runIfReady(hasFocus: Boolean) {
        // Focus loss and any later focus gain are ignored once the intro has started.
        if (!hasFocus || started) return
        started = true
        viewModelScope.launch { onReceiveBootInfo(sessionStore.loadBootInfo()) }
    }

    /** Marks the updated policy as agreed; the intro shows its notice once. */
    fun setAgreedUpdatedPolicy() {
        prefs.putValue("PREF_AGREED_UPDATED_POLICY", true)
    }

    /**
     * When signed in, auto-login is launched. Otherwise the loader runs and goNext(true) follows;
     * because isAutoLogin is true, goNext does not call back into this method.
     */
    suspend fun autoLoginWithUserId() {
        TvingLog.d(">> autoLoginWithUserId()")
        if (autoLoginAvailable.value) {
            launchAutoLogin()
            TvingLog.d(">> autoLoginWithUserId() Failed : m_pcLogin.autoLoginIfAvailable() is true")
            return
        }
        loader.load()
        goNext(true)
        TvingLog.d(">> autoLoginWithUserId() Failed : m_pcLogin.autoLoginIfAvailable() is true")
    }

    fun launchAutoLogin() {
        // Each call launches a separate collection; its results are handled as auto-login results.
        viewModelScope.launch { authRepository.autoLogin().collect { onLoginResult(it, true) } }
    }

    /**
     * Formats the current time as eight digits (year, month, day) using the Korean locale.
     */
    fun getTodayDate(): String =
        SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(System.currentTimeMillis())

    /**
     * Order of checks: a non-empty stored "otp" starts OTP login. Otherwise, when not signed in
     * and the stored flag is true, it goes home. Otherwise, when signed in and not called from
     * auto-login, it runs auto-login. Everything else opens the login screen.
     */
    suspend fun goNext(isAutoLogin: Boolean) {
        TvingLog.d(">> goNext()")
        // A failure while reading the preference is logged and counts as no OTP.
        val hasOtp = runCatching {
            scheduleRepository.localSource.preferences.getString("otp", "").length > 0
        }
        hasOtp.exceptionOrNull()?.let { TvingLog.e(it) }

        if (!hasOtp.getOrDefault(false)) {
            val isAutoLoginAvailable = autoLoginAvailable.value
            if (!isAutoLoginAvailable) {
                val stored = playbackCallbacks.read()
                stored.exceptionOrNull()?.let { TvingLog.e(it) }
                if (stored.getOrDefault(false)) {
                    startEvent.update { NavigateHome }
                    return
                }
            }
            // For example, when signed in and called from continueStart (isAutoLogin false),
            // control moves to autoLoginWithUserId; the same state with isAutoLogin true falls
            // through to NavigateLogin.
            if (!isAutoLogin && autoLoginAvailable.value) {
                autoLoginWithUserId()
                return
            }
            startEvent.value = NavigateLogin
            return
        }

        viewModelScope.launch { authRepository.loginWithOtp().collect { onLoginResult(it, false, true) } }
    }

    fun onStartAction(action: StartAction) {
        viewModelScope.launch { authRepository.login(action).collect { onLoginResult(it, false) } }
    }

    /**
     * The refresh runs on the injected dispatcher; runCatching captures any failure in the
     * returned Result, which continueStart ignores.
     */
    suspend fun prepare() = withContext(dispatcher) {
        runCatching { contentRepository.refresh() }
    }

    override fun onCleared() {
        installerReferClient?.endConnection()
    }

    companion object {
        @JvmStatic
        fun recordException(e: Throwable?) {
            if (e != null) {
                TvingLog.e(e.stringPrintStackTrace)
                FirebaseCrashlytics.getInstance().log(e.stringPrintStackTrace)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}

fun AuthStateManager.isLoggedIn(): Boolean = signedInFlow.value

/**
 * Exceptions from buildWebUrl become a failed Result instead of propagating.
 */
fun WebUrlBuilder.webViewUrl(type: WebViewUrlType): Result<String> = runCatching { buildWebUrl(type) }

/** The page address as the view models ask for it (WebUrlProvider's names). */
fun WebUrlBuilder.getUrl(type: WebViewUrlType): Result<String> = webViewUrl(type)
fun WebUrlBuilder.getWebViewUrl(type: WebViewUrlType): Result<String> = webViewUrl(type)
