/*
 * Runs the intro screen's startup sequence and publishes each outcome as an IntroState on a
 * StateFlow that the screen observes. The first onReady(true) runs the emulator, integrity and
 * network checks and sets the app id, then starts the exposure and advertising-id requests.
 * Results that come back through process are routed by request id, so the chain runs from home
 * info to recent notices to boot info. Boot info sets global URLs, blocks the app, offers an
 * update, or leads to a service-status check and then goNextStep. Dialog answers re-enter through
 * onMsgBoxResult, and initManagers must run before the flow starts.
 */
package net.cj.cjhv.gs.tving.view.scaleup.intro

import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import unnamed.ApiResult
import unnamed.NetworkStateProvider
import eo.LoadableView
import fo.CnOperatorPresenter
import gh.DeviceSecurity
import gh.VersionTracker
import go.LoginChecker
import ho.MovieApi
import hg.StreamQuality
import java.io.UnsupportedEncodingException
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.cj.cjhv.gs.tving.common.config.AppConfig
import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI
import unnamed.AppConstants
import unnamed.DownloadSettings
import rm.LogSettings
import unnamed.AppPreference as Preference
import unnamed.BootInfo
import unnamed.AppVersion
import net.cj.cjhv.gs.tving.common.util.DateFormatter
import net.cj.cjhv.gs.tving.common.util.DeviceUtil as DeviceUtils
import tm.EmulatorDetector
import to.NetworkConfig
import tp.IntroState
import up.UpdateType
import up.checkUpdateType
import up.toSummary
import ve.StatusTtvResult
import we.GetBootInfoUseCase
import we.GetBufferAndTtvInfoUseCase
import we.GetCurrentUtcTimeUseCase
import net.cj.cjhv.gs.tving.analytics.GaTracker

/**
 * Holds no screen reference; the Activity or Fragment reads state and reports readiness, dialog
 * answers and request results back through the public methods.
 */
class IntroViewModel(
    private val preference: Preference,
    private val cnJsonParser: MovieApi,
    private val emulatorDetector: EmulatorDetector,
    private val networkStateProvider: NetworkStateProvider,
    private val installReferrerClient: InstallReferrerClient?,
    private val ioDispatcher: CoroutineDispatcher,
    private val getBootInfoUseCase: GetBootInfoUseCase,
    private val getBufferAndTtvInfoUseCase: GetBufferAndTtvInfoUseCase,
    private val getCurrentUtcTimeUseCase: GetCurrentUtcTimeUseCase,
    private val downloadSettings: DownloadSettings
) : ViewModel(), LoadableView<String> {

    companion object

    /**
     * Both are lateinit, so any path that reaches isAutoLoginAvailableOrNull, requestExposures or
     * requestNoticeRecent before initManagers throws UninitializedPropertyAccessException.
     */
    private lateinit var loginManager: LoginChecker
    private lateinit var cnOperatorPresenter: CnOperatorPresenter

    /**
     * Set to false on the first ready signal so that repeated onReady(true) calls, such as those
     * after a configuration change, do not restart the device checks.
     */
    private var needsDeviceCheck = true

    /**
     * Starts as Loading; each later emit replaces the value, so collectors see only the latest
     * step of the intro flow.
     */
    private val _state = MutableStateFlow<IntroState>(IntroState.Loading)
    val state = _state.asStateFlow()

    /**
     * Filled from the boot summary in onReceiveBootInfo. Until boot info arrives, the
     * ServerMessage states built from it carry an empty string.
     */
    private var serverMessage = ""
    /**
     * Public and writable so the screen can skip the service-status request; isTtvSkipped also ORs
     * in a developer preference.
     */
    var ttvSkipped = false

    init {
        // A null client skips referrer tracking entirely; the connection is opened asynchronously
        // and the outcome arrives in the listener below.
        installReferrerClient?.let { client ->
            try {
                client.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerServiceDisconnected() {
                        TvingLog.d("install referrer client is disconnected")
                    }

                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            try {
                                // isFirstRunInstallReferrer writes its flag before the referrer is
                                // read, so a failure in writeInstallReferrer still counts as the
                                // one allowed attempt.
                                if (isFirstRunInstallReferrer()) {
                                    writeInstallReferrer()
                                } else {
                                    client.endConnection()
                                }
                            } catch (e: RemoteException) {
                                TvingLog.e(e.getStringPrintStackTrace())
                                client.endConnection()
                            }
                        } else {
                            // On a non-OK response the connection is closed here; on OK it is
                            // closed by writeInstallReferrer on the first run, and above otherwise.
                            client.endConnection()
                        }
                    }
                })
            } catch (e: Exception) {
                // A failure to start the connection is only logged; construction of the ViewModel
                // carries on.
                TvingLog.e(e.getStringPrintStackTrace())
            }
        }
    }

    /**
     * 부트정보를 앱 전역 상태로 반영한다.
     */
    private fun applyBootInfo(info: BootInfo) {
        // An empty boot url keeps the previous baseUrl and apiUrl.
        AppConstants.baseUrl = if (!TextUtils.isEmpty(info.url)) info.url else AppConstants.baseUrl
        // Runs between the two URL assignments, so it sees the new baseUrl but the previous
        // apiUrl.
        NetworkConfig.reset()
        AppConstants.apiUrl = if (!TextUtils.isEmpty(info.url)) info.url else AppConstants.apiUrl
        // Assigned unconditionally, unlike the URLs, so the session key always reflects the latest
        // boot response.
        AppConstants.sessionKey = info.sessionKey

        // Applied again after the boot URLs so a stored developer server mode still takes effect
        // after boot info is received.
        applyDeveloperServerMode()

        // Any stream type other than the two listed leaves the current download quality unchanged.
        when (info.streamInfo.streamType) {
            "stream40" -> downloadSettings.setQuality(StreamQuality.Stream40)
            "stream50" -> downloadSettings.setQuality(StreamQuality.Stream50)
            else -> {
            }
        }
    }

    /**
     * 개발자 옵션 저장값이 있으면 서버 모드를 적용한다.
     */
    private fun applyDeveloperServerMode() {
        // The first set flag wins in the order dev, qc, qa, reboot; for example, with both the dev
        // and qa flags on, the app id becomes "dev". With no flag set, the app id is left as it
        // was.
        when {
            preference.getBoolean("PREF_DEVELOPER_DEV_MODE", false) -> {
                CNApplication.setAppId("dev")
            }

            preference.getBoolean("PREF_DEVELOPER_QC_MODE", false) -> {
                CNApplication.setAppId("test")
            }

            preference.getBoolean("PREF_DEVELOPER_QA_MODE", false) -> {
                CNApplication.setAppId("qa")
            }

            preference.getBoolean("PREF_DEVELOPER_REBOOT_MODE", false) -> {
                CNApplication.setAppId("reboot")
            }
        }
    }

    /**
     * 기기 상태를 확인하고 결과에 따라 앱 초기화를 진행한다.
     */
    private fun checkDeviceStatusAndInitProcess() {
        viewModelScope.launch {
            // Release builds normalise the stored app id; other builds apply any developer server
            // mode before the checks run.
            if (AppConfig.IS_PROD) {
                redefineAppIdForReleaseApp()
            } else {
                applyDeveloperServerMode()
            }

            // The checks run in order emulator, integrity, network, and the first failure emits
            // its state and stops the flow, so an emulator is reported even when the device would
            // also fail integrity.
            if (isEmulator()) {
                _state.emit(IntroState.EmulatorBlocked)
                return@launch
            }

            if (isDeviceCompromised()) {
                _state.emit(IntroState.DeviceCheckFailed)
                return@launch
            }

            // Offline start skips every server request and goes straight to LoggedIn or LoggedOut,
            // based only on whether a stored session exists.
            if (!isNetworkConnected()) {
                if (LoginChecker.hasSession()) {
                    _state.emit(IntroState.LoggedIn)
                } else {
                    _state.emit(IntroState.LoggedOut)
                }
                return@launch
            }

            // Only this path begins the request chain that later leads to boot info.
            requestInitialProcess()
        }
    }

    /**
     * 에뮬레이터 실행 여부를 반환한다.
     */
    private fun isEmulator() = emulatorDetector.isEmulator()

    /**
     * 네트워크 연결 상태를 반환한다.
     */
    private fun isNetworkConnected(): Boolean = try {
        // Any exception from the provider is treated as offline, which sends the flow down the
        // no-network branch.
        networkStateProvider.isConnected()
    } catch (e: Exception) {
        false
    }

    /**
     * 디바이스 무결성 검사 실패 여부를 반환한다.
     */
    private fun isDeviceCompromised(): Boolean {
        return try {
            // Any exception thrown by the verification, not only a failed check, counts as a
            // compromised device.
            DeviceSecurity.verify()
            false
        } catch (e: Exception) {
            TvingLog.e(e.getStringPrintStackTrace())
            true
        }
    }

    /**
     * 홈 정보를 저장한 후 최근 공지사항 요청 단계로 진입시킨다.
     */
    private suspend fun emitHomeInfo(param: String?) = withContext(ioDispatcher) {
        // An empty or null home payload is logged and not saved, but the chain still moves on to
        // the notice request.
        if (param == null || param.isEmpty()) {
            TvingLog.e(">> onReceiveHomeInfo() - json string is null!!!!")
            requestNoticeRecent()
            return@withContext
        }
        CNApplication.instance.saveHomeInfo(param)
        requestNoticeRecent()
    }

    /**
     * 공지 정보를 앱 전역에 저장한 후 부트정보를 요청한다.
     */
    private suspend fun onReceiveNotice(param: String?) {
        // With no notice payload nothing is saved, yet boot info is still requested, so notices
        // never hold up startup.
        if (param == null || param.isEmpty()) {
            requestBootInfo()
            return
        }
        CNApplication.instance.saveNotice(param)
        requestBootInfo()
    }

    /**
     * 자동 로그인 가능 여부를 평가하고 필요 시 분기한다.
     */
    private suspend fun autoLoginAsUserId() {
        TvingLog.d(">> autoLoginAsUserId()")
        // When loginManager reports auto-login as available, this method emits nothing and leaves
        // the next state to that path; otherwise it re-enters goNextStep as if a login had been
        // tried.
        if (isAutoLoginAvailableOrNull()) {
            TvingLog.d(">> autoLoginAsUserId() Failed : m_pcLogin.autoLoginIfAvailable() is true")
            return
        }
        goNextStep(true)
    }

    /**
     * 설치 리퍼러 최초 1회 진입 여부를 반환한다.
     */
    private fun isFirstRunInstallReferrer(): Boolean {
        // The flag is written during the check, so this returns true exactly once per install and
        // false on every later call.
        return if (!preference.getBoolean("PREF_APP_FIRST_RUN_INSTALL_REFERRER", false)) {
            preference.put("PREF_APP_FIRST_RUN_INSTALL_REFERRER", true)
            true
        } else {
            false
        }
    }

    /**
     * 자동 로그인을 시도할 수 있는지 여부를 반환한다.
     */
    private fun canAutoLogin(isLoginTried: Boolean): Boolean {
        // Requires that no login has been tried yet, which stops the autoLoginAsUserId to
        // goNextStep(true) call from looping.
        return !isLoginTried && LoginChecker.hasSession()
    }

    /**
     * 권한, 자동로그인, 로그인 화면의 다음 단계를 결정한다.
     */
    private suspend fun goNextStep(isLoginTried: Boolean) {
        TvingLog.d(">> goNext()")
        // Defaults to true, so a missing preference also routes to the permission step.
        val isFirstPermission =
            preference.getBoolean("PREF_FIRST_ACCESS_PERMISSION", true)
        if (isFirstPermission) {
            _state.emit(IntroState.PermissionRequired)
            // The session is reset on both exits that do not end in auto-login.
            LoginChecker.resetSession()
            return
        }
        // Trace: isLoginTried is false, a session exists and auto-login is unavailable, so
        // autoLoginAsUserId calls goNextStep(true); that call skips this branch and emits
        // AutoLogin because a session still exists.
        if (canAutoLogin(isLoginTried)) {
            autoLoginAsUserId()
            return
        }

        when {
            isFirstPermission -> {
                _state.emit(IntroState.PermissionRequired)
            }

            // Reached only after a login attempt; without a session the flow falls through to
            // LoginScreen.
            isLoginTried && LoginChecker.hasSession() -> {
                _state.emit(IntroState.AutoLogin)
            }

            else -> {
                _state.emit(IntroState.LoginScreen)
            }
        }
        // Runs after AutoLogin or LoginScreen is emitted, so the session check above sees the
        // session before it is cleared.
        LoginChecker.resetSession()
    }

    /**
     * 앱 버전 변경 감지와 첫 실행 추적을 수행한다.
     */
    private fun saveAppVersion() {
        val versionCode = AppVersion.code()
        val prevVersionCode = preference.getInt("PREF_APP_VERSION", -1)
        // A missing stored version (-1) or an upgrade clears the one-time flag, so the quality
        // reset below runs again. For example, stored 118 with current 120 resets; equal versions
        // or a downgrade keep the stored qualities.
        if (prevVersionCode == -1 || versionCode > prevVersionCode) {
            preference.put("PREF_FIRSTACCESS_QUALITY", false)
        }
        // Called on every launch, but it clears the codes only while the flag is false, and it
        // sets the flag back to true.
        resetQualityPrefs()
        // Written after the comparison so the next launch compares against this version.
        preference.put("PREF_APP_VERSION", versionCode)
        VersionTracker.recordLaunch(CNApplication.instance)
    }

    /**
     * 화질 설정을 1회 초기화한다.
     */
    private fun resetQualityPrefs() {
        try {
            if (!preference.getBoolean("PREF_FIRSTACCESS_QUALITY", false)) {
                // Empty codes clear any saved live and VOD quality choices.
                preference.put("PREF_LIVE_QUALITY_CODE", "")
                preference.put("PREF_VOD_QUALITY_CODE", "")
                preference.put("PREF_FIRSTACCESS_QUALITY", true)
            }
        } catch (e: Exception) {
            // Any preference failure is only logged, and the version is still saved by the caller.
            TvingLog.e(e.getStringPrintStackTrace())
        }
    }

    /**
     * 자동 로그인 가능 여부를 반환한다.
     */
    private fun isAutoLoginAvailableOrNull(): Boolean = loginManager.isAutoLoginAvailable()

    /**
     * 종료 다이얼로그 선택 결과를 처리한다.
     */
    private suspend fun handleExitResult(resultCode: Int) {
        // Only result code -1 leads to ExitApp; any other code leaves the state unchanged.
        when (resultCode) {
            -1 -> _state.emit(IntroState.ExitApp)
        }
    }

    /**
     * 업데이트 다이얼로그 선택 결과를 처리한다.
     */
    private suspend fun handleUpdateResult(resultCode: Int) {
        when (resultCode) {
            -1 -> _state.emit(IntroState.ServerMessage(serverMessage))
            // Result -1 shows the boot message and 9 exits; other codes emit nothing.
            9 -> _state.emit(IntroState.ExitApp)
        }
    }

    /**
     * 로그인 유도 다이얼로그 선택 결과를 처리한다.
     */
    private suspend fun handleLoginResult(resultCode: Int) {
        when (resultCode) {
            // Result code 3 opens the login screen directly; any other answer continues as if a
            // login had been tried.
            3 -> {
                _state.emit(IntroState.LoginScreen)
            }

            else -> {
                goNextStep(true)
            }
        }
    }

    /**
     * 부트 상태 다이얼로그 선택 결과를 처리한다.
     */
    private suspend fun handleAuthResult(resultCode: Int) {
        when (resultCode) {
            // Result code 8 shows the boot message; every other answer continues without a login
            // attempt.
            8 -> _state.emit(IntroState.ServerMessage(serverMessage))
            else -> goNextStep(false)
        }
    }

    /**
     * 부트정보를 바탕으로 업데이트 모드와 점검 상태를 판단한다.
     */
    private suspend fun onReceiveBootInfo(result: BootInfo) {
        // Global URLs, session key and quality are applied before the update decision, so they
        // take effect even when the result is Block.
        applyBootInfo(result)
        val summary = result.toSummary()
        TvingLog.d("onReceiveBootInfo : $summary")
        serverMessage = summary.message
        // Version tracking runs on every successful boot response, before the update type is
        // known.
        saveAppVersion()
        // The current version is the installed app's version name.
        val type = checkUpdateType(
            summary = summary,
            currentVersion = CNAPI.getAppVersion(CNApplication.getContext()).orEmpty(),
            developerBlockMode = preference.getBoolean("PREF_DEVELOPER_BLOCK_MODE", false)
        )
        // Block, forced update and normal update stop the flow at a dialog state; only NONE_UPDATE
        // continues to the status check or the next step.
        when (type) {
            UpdateType.BLOCK -> {
                _state.emit(IntroState.Block(summary.blockMessage))
            }

            UpdateType.FORCED_UPDATE -> {
                _state.emit(IntroState.ForcedUpdate(summary.updateUrl))
            }

            UpdateType.NORMAL_UPDATE -> {
                _state.emit(IntroState.NormalUpdate(summary.updateUrl))
            }

            UpdateType.NONE_UPDATE -> {
                if (!isTtvSkipped()) {
                    requestStatusBufferAndTtv()
                } else {
                    goNextStep(false)
                }
            }
        }
    }

    /**
     * 서비스 상태와 버퍼 결과를 바탕으로 다음 단계를 결정한다.
     */
    private suspend fun onStatusTtvResult(result: StatusTtvResult) {
        // The buffer result is checked first, so when both results are ok only the buffer value is
        // shown; when neither is ok, the flow moves on to goNextStep(false).
        if (result.buffer.ok) {
            _state.emit(IntroState.StatusError(result.buffer.value))
        } else if (result.ttv.ok) {
            _state.emit(IntroState.StatusError(result.ttv.value))
        } else {
            goNextStep(false)
        }
    }

    /**
     * 메시지 박스 결과 코드에 따라 후속 처리를 분기한다.
     */
    private suspend fun onMsgBoxResultHandler(msgId: Int, resultCode: Int) {
        // Message ids not listed here are ignored; ids 58 and 63 ignore the result code.
        when (msgId) {
            24 -> handleExitResult(resultCode)
            3 -> handleLoginResult(resultCode)
            8 -> handleAuthResult(resultCode)
            9 -> handleUpdateResult(resultCode)
            58 -> goNextStep(true)
            63 -> _state.emit(IntroState.Cancel)
        }
    }

    /**
     * RELEASE 빌드 기준 앱 ID를 서버 모드와 동기화한다.
     */
    private suspend fun redefineAppIdForReleaseApp() = withContext(ioDispatcher) {
        // An empty in-memory app id falls back to the value stored under APP_ID.
        val appId = CNApplication.appId().ifEmpty { preference.getString("APP_ID") }
        // An id that is already one of the two release ids is left alone; any other id maps to the
        // first when it starts with that id's text and to the second otherwise, and the result is
        // also persisted.
        if ("tstore" != appId && "tving" != appId) {
            val serverMode = if (appId.startsWith("tstore")) {
                "tstore"
            } else {
                "tving"
            }
            CNApplication.setAppId(serverMode)
            preference.put("APP_ID", serverMode)
        }
    }

    /**
     * 이벤트 목록 응답에서 전체 개수를 추출한다.
     */
    private suspend fun refineListTotalCount(param: String?): Int = withContext(ioDispatcher) {
        // A parser exception propagates to saveEventCount, which stores 0 in its place.
        cnJsonParser.fetchEventCount(param)
    }

    /**
     * 광고 식별자 요청을 시작한다.
     */
    private fun requestAdvertisingId() {
        TvingLog.d(">> requestAdvertisingId()")
        try {
            // Any exception is logged and swallowed, so a missing advertising id does not stop
            // startup.
            DeviceUtils.requestAdvertisingId(CNApplication.instance)
        } catch (e: Exception) {
            TvingLog.e(e.getStringPrintStackTrace())
        }
    }

    /**
     * 부트정보를 요청한다.
     */
    private fun requestBootInfo(): Job {
        // Launched as a separate coroutine, so the caller returns right away and the returned Job
        // is the only handle to it.
        return viewModelScope.launch {
            TvingLog.d(">> requestBootInfo()")
            // The current UTC time is read once, when the request is built, and passed together
            // with the device locale.
            getBootInfoUseCase.execute(Locale.getDefault(), getCurrentUtcTimeUseCase.execute())
                .collect { result ->
                    when (result) {
                        is ApiResult.Loading -> {
                            // Re-emitting Loading replaces any earlier state while the request is
                            // in flight.
                            _state.emit(IntroState.Loading)
                        }

                        is ApiResult.Success -> {
                            onReceiveBootInfo(result.value)
                        }

                        is ApiResult.Error -> {
                            // Any failure ends the flow at ApiError; nothing is retried here.
                            _state.emit(IntroState.ApiError)
                        }
                    }
                }
        }
    }

    /**
     * 노출 정보를 백그라운드에서 요청한다.
     */
    private suspend fun requestExposures(): Unit = withContext(ioDispatcher) {
        // Request id 10002 is the same id that process routes to emitHomeInfo.
        cnOperatorPresenter.sendExposure(10002)
    }

    /**
     * 인트로 진입 시 필요한 로그/서버 모드/광고 식별자 요청을 실행한다.
     */
    private suspend fun requestInitialProcess() {
        // Release builds keep the app id resolved at startup, other builds reset to tving, then the
        // flags are applied in order test, dev, qa, reboot, so the last
        // set flag wins, the reverse of applyDeveloperServerMode.
        CNApplication.setAppId(
            if (AppConfig.IS_PROD) CNApplication.appId().ifEmpty { preference.getString("APP_ID") } else "tving"
        )
        val logMode = preference.getBoolean("PREF_DEVELOPER_LOG_MODE", false)
        val qcMode = preference.getBoolean("PREF_DEVELOPER_QC_MODE", false)
        val devMode = preference.getBoolean("PREF_DEVELOPER_DEV_MODE", false)
        val qaMode = preference.getBoolean("PREF_DEVELOPER_QA_MODE", false)
        val rebootMode = preference.getBoolean("PREF_DEVELOPER_REBOOT_MODE", false)
        // The log flag is only ever turned on here, never off.
        if (logMode) LogSettings.enabled = true
        if (qcMode) CNApplication.setAppId("test")
        if (devMode) CNApplication.setAppId("dev")
        if (qaMode) CNApplication.setAppId("qa")
        if (rebootMode) CNApplication.setAppId("reboot")
        // Exposure is requested before the advertising id, and only the exposure request feeds the
        // request-id chain.
        requestExposures()
        requestAdvertisingId()
    }

    /**
     * 최근 공지사항 목록을 요청한다.
     */
    private suspend fun requestNoticeRecent(): Unit = withContext(ioDispatcher) {
        TvingLog.d(">> requestNoticeRecent()")
        // Request id 1006 matches the process branch that calls onReceiveNotice.
        cnOperatorPresenter.sendRequest(1006, "POCD0100")
    }

    /**
     * 서비스 상태와 TTV 버퍼 정보를 요청한다.
     */
    private suspend fun requestStatusBufferAndTtv() {
        withContext(ioDispatcher) {
            TvingLog.d(">> requestStatusTtv()")
            // Collection happens on ioDispatcher, so state emits come from that dispatcher;
            // MutableStateFlow accepts emits from any thread.
            getBufferAndTtvInfoUseCase.execute().collect { result ->
                when (result) {
                    is ApiResult.Loading -> {
                        _state.emit(IntroState.Loading)
                    }

                    is ApiResult.Success -> {
                        onStatusTtvResult(result.value)
                    }

                    is ApiResult.Error -> {
                        _state.emit(IntroState.ApiError)
                    }
                }
            }
        }
    }

    /**
     * 설치 리퍼러를 파싱해 추적 로그로 전송한다.
     */
    private fun writeInstallReferrer() {
        installReferrerClient?.let { installReferrerClient ->
            val referrer = installReferrerClient.installReferrer?.installReferrer
            try {
                // A null referrer is not tracked; only UnsupportedEncodingException
                // is caught, and endConnection still runs afterwards.
                referrer?.let { GaTracker.trackReferrer(Uri.parse(it)) }
            } catch (e: UnsupportedEncodingException) {
                TvingLog.e(e.getStringPrintStackTrace())
            }
            // Closes the connection on the first-run path; the other paths close it in the
            // listener.
            installReferrerClient.endConnection()
        }
    }

    /**
     * TTV 서비스 상태 확인 생략 설정 또는 화면 상태를 반환한다.
     */
    fun isTtvSkipped(): Boolean {
        // The developer preference overrides the field: when it is on, the status check is skipped
        // whatever ttvSkipped holds.
        return if (preference.getBoolean("PREF_DEVELOPER_SKIP_TTV_MODE", false)) {
            true
        } else {
            ttvSkipped
        }
    }

    /**
     * 이벤트 총 개수를 파싱해 로컬 설정에 저장한다.
     */
    private suspend fun saveEventCount(param: String?) {
        val count = try {
            refineListTotalCount(param)
        } catch (e: Exception) {
            TvingLog.e(e.getStringPrintStackTrace())
            // A parse failure stores a count of 0 rather than keeping the previous value.
            0
        }
        TvingLog.d(String.format(">> onReceiveNoticeOrEventList() number of %s: %d", "PREF_EVENT_TOTAL_COUNT", count))
        preference.put("PREF_EVENT_TOTAL_COUNT", count)
    }

    /**
     * 오늘 날짜를 yyyyMMdd 형식의 문자열로 반환한다.
     */
    fun getCurrentDateString(): String {
        // The yyyyMMdd format makes any two times on the same calendar day produce equal strings,
        // which isImageCacheExpired relies on.
        return DateFormatter.getTranslationDateToString(Date(), "yyyyMMdd")
    }

    /**
     * 다음 단계 진입을 트리거한다.
     */
    fun goNext(isLoginTried: Boolean) {
        viewModelScope.launch {
            // Each call starts its own coroutine, so repeated calls each run the full decision.
            goNextStep(isLoginTried)
        }
    }

    /**
     * 전역 Manager를 주입한다.
     */
    fun initManagers(loginManager: LoginChecker, cnOperatorPresenter: CnOperatorPresenter) {
        this.loginManager = loginManager
        this.cnOperatorPresenter = cnOperatorPresenter
    }

    /**
     * 이미지 캐시 기준 날짜가 오늘과 다른지 확인한다.
     */
    fun isImageCacheExpired(): Boolean {
        val currentDateString = getCurrentDateString()
        val prevCachedDateString = preference.getString("PREF_IMAGE_CACHE_START_DATE")
        TvingLog.d("++ strCurDate : $currentDateString")
        TvingLog.d("++ strPrevCacheStartDate : $prevCachedDateString")
        // True whenever the stored start date differs from today, including on a later day or a
        // changed stored value; this method only reads the stored date and never writes it.
        return currentDateString != prevCachedDateString
    }

    /**
     * 메시지 박스 결과를 전달받아 비동기 처리로 넘긴다.
     */
    fun onMsgBoxResult(msgId: Int, resultCode: Int) {
        viewModelScope.launch {
            onMsgBoxResultHandler(msgId, resultCode)
        }
    }

    fun onReady(ready: Boolean) {
        // Only the first ready signal starts the checks; a false value leaves the flag set so a
        // later true still starts them.
        if (needsDeviceCheck && ready) {
            needsDeviceCheck = false
            checkDeviceStatusAndInitProcess()
        }
    }

    /**
     * 요청 결과 처리 엔트리포인트.
     */
    override fun process(reqId: Int, param: String?) {
        TvingLog.d(">> process() / nReqId=$reqId")
        viewModelScope.launch {
            // Request ids not listed here are ignored; each result is handled in its own coroutine
            // on viewModelScope.
            when (reqId) {
                // Id 10003 sends the exposure request again, using id 10002, and that result later
                // arrives as home info.
                10003 -> requestExposures()
                1006 -> onReceiveNotice(param)
                10002 -> emitHomeInfo(param)
                1007 -> saveEventCount(param)
            }
        }
    }
}
