package unnamed

import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.navercorp.nid.NidOAuth
import com.ralromex.data.remote.source.model.auth.LoginRequestBody
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthRepository internal constructor(
    private val accountPrefs: StoreHolder,
    internal val tokenStore: AccountRemoteDataSource,
    private val deviceInfo: StoreHolder,
    private val userSession: PaymentRepository,
    private val downloadGate: AppDataManager,
    private val regionProvider: CheckWhiteListUseCase,
    private val remoteApi: AppDataManager,
    val authClient: LogHelper,
    private val logoutHelper: TrackingConsentManager,
    private val userManager: DownloadManagerListener,
) {

    private val prefs get() = accountPrefs.primary as PreferenceStore

    /** The account store (kind 10: its preferences first), as the OTP saver reads it. */
    val storage: StoreHolder get() = accountPrefs

    private val userState = LazyFactory.create(FragmentCallbackFactory(this, 10))

    /** The device part of a token login: device id, network, screen and carrier codes and the app's poc. */
    internal fun buildLoginRequest(): LoginRequest =
        LoginRequest(deviceInfo.getAccessKey(), deviceInfo.networkCode(), "CSSD0200", deviceInfo.carrierCode(), deviceInfo.appId())

    /**
     * API 러너에서 기본 세션 작업을 실행합니다.
     */
    suspend fun startSession() {
        (tokenStore.callExecutor as ApiCallRunner).execute<Any?>(SuspendTaskLambda4(tokenStore, 0))
    }

    /**
     * 블록을 실행하고, 실패하면 예외를 로그와 Crashlytics에 남긴 뒤 로그아웃하고 예외를 다시 던집니다.
     */
    suspend fun runWithErrorLogging(callback: Function0<Unit>, block: suspend () -> Unit) {
        // Failures are captured rather than propagated at once so logging and logout run before
        // the original exception is rethrown from getOrThrow; cancellation is rethrown without them.
        val result = kotlin.runCatching { block() }
        val e = result.exceptionOrNull()
        if (e != null && e !is CancellationException) {
            TvingLog.e(e.stringPrintStackTrace)
            FirebaseCrashlytics.getInstance().log(e.stringPrintStackTrace)
            FirebaseCrashlytics.getInstance().recordException(e)
            // Logout runs only on failure; on success the callback is never invoked.
            logout(callback)
        }
        result.getOrThrow()
    }

    /**
     * 사용자 상태를 초기화하고 검색 기록을 지운 뒤 소셜 로그인 SDK에서도 로그아웃합니다.
     */
    suspend fun logout(action: Function0<Unit>) {
        // Local state is reset before the SDK logouts, so the user is signed out locally even if
        // both SDK calls throw.
        runAfterReset(action)
        downloadGate.clearSearchHistory()
        // Each SDK logout is wrapped separately so a failure in one neither skips the other nor
        // undoes the local reset done above.
        kotlin.runCatching {
            NidOAuth.logout(AppLogger(28))
        }
        kotlin.runCatching {
            com.kakao.sdk.user.UserApiClient.instance.logout { }
        }
    }

    /**
     * 프로필 갱신과 저장소 초기화 후 사용자 변경을 알리고 후속 작업을 실행합니다.
     */
    suspend fun runAfterReset(action: Function0<Unit>) {
        remoteApi.updateProfile()
        accountPrefs.clearUserData()
        notifyUserChanged()
        action()
    }

    /**
     * 다운로드 매니저에 사용자 변경을 알립니다.
     */
    fun notifyUserChanged() {
        userManager.onUserChanged()
    }

    /**
     * 로그인 결과에 따라 사용자 정보를 저장하거나, 실패하면 사용자 상태를 초기화합니다.
     */
    suspend fun syncAccountInfo(
        result: PlaybackResult, isAutoLogin: Boolean, profileOnly: Boolean,
        onSuccess: Function1<Any?, Unit>, onFailure: Function0<Unit>, action: Function0<Unit>,
    ): PlaybackResult {
        // On success, profileOnly writes just the profile and sharing keys and leaves tokens
        // untouched; otherwise every user key is overwritten, and the password update date only
        // for auto login.
        if (result.isSuccess) {
            val info = result.data as LoginInfoResponse?
            if (profileOnly) {
                val birthday = info?.birthday ?: ""
                val realNameConfirm = info?.realNameConfirmYn ?: ""
                val custName = info?.custName ?: ""
                val sharing = info?.shareInfo?.share ?: false
                val sharingUrl: Any = info?.shareInfo?.block ?: ""
                prefs.put("LEGL_BIRTH_DY", birthday)
                prefs.put("REALNAME_CONFIRM", realNameConfirm)
                prefs.put("CUST_NM", custName)
                prefs.put("KEY_ACCOUNT_SHARING_STATUS", sharing)
                prefs.put("KEY_ACCOUNT_SHARING_URL", sharingUrl)
            } else if (!profileOnly && isAutoLogin) {
                val user = info?.toLoginInfo()
                saveUserPrefs(true, user)
            } else {
                val user = info?.toLoginInfo()
                saveUserPrefs(false, user)
            }
        } else {
            // A failed result with no data has only its message logged; either way the user state
            // is reset and onFailure runs.
            if (result.data == null) TvingLog.e(result.message)
            runAfterReset(onFailure)
        }
        return result
    }

    /**
     * 로그인 응답으로 받은 사용자 정보를 저장소에 저장하고 사용자 변경을 알립니다.
     */
    suspend fun saveUserPrefs(savePasswordUpdateDate: Boolean, user: User2?) {
        // Every key below is written even when user is null, so a null response overwrites the
        // stored session values rather than keeping the old ones.
        if (savePasswordUpdateDate) {
            prefs.put("PREF_LAST_PASSWORD_UPDATE_DATE", user?.lastPasswordUpdateDate ?: "")
        }
        prefs.put("CUST_NM", user?.custName ?: "")
        prefs.put("CUST_NO", user?.custNo?.toString() ?: "")
        prefs.put("CUST_ID", user?.custId)
        prefs.put("CUST_TYPE", user?.custType)
        prefs.put("TYPE_FOR_AUOT_LOGIN", user?.custType)
        prefs.put("CUST_CJ_ON_NO", user?.cjOneUserNo)
        prefs.put("REALNAME_CONFIRM", user?.realNameConfirmYn)
        prefs.put("CUST_SEX", user?.sex)
        prefs.put("LEGL_BIRTH_DY", user?.birthday)
        prefs.put("TVING_TOKEN", user?.tvingToken)
        // The master token key receives the same tvingToken value as TVING_TOKEN.
        prefs.put("TVING_MASTER_TOKEN", user?.tvingToken)
        prefs.put("REGIST_DATE", user?.registerDate)
        prefs.put("AUTH_TOKEN", user?.authToken)
        prefs.put("ACCESS_TOKEN", user?.accessToken)
        prefs.put("REFRESH_TOKEN", user?.refreshToken)
        prefs.put("REGION_CODE", user?.regionCode)
        // Any packageYn other than a case-insensitive "Y", including null, is stored as false.
        prefs.put("PAY_YN", user?.packageYn?.equals("Y", ignoreCase = true) ?: false)
        prefs.put("KEY_ACCOUNT_SHARING_STATUS", user?.isShareAccount ?: false)
        prefs.put("KEY_ACCOUNT_SHARING_URL", user?.url ?: "")
        notifyUserChanged()
    }

    /**
     * 세션 토큰을 저장소에 저장한 뒤 로그인 정보를 조회하고 갱신합니다.
     */
    suspend fun saveTokens(
        isAutoLogin: Boolean, source: PlaybackSource, request: Function1<Any?, Unit>,
        updateUrl: Function0<Unit>, onResult: Function0<Unit>,
    ): PlaybackResult {
        val session = LoginSession(
            source.tvingToken,
            source.refreshToken,
            source.accessToken,
            source.authToken,
            source.lastPasswordUpdateDate,
            source.customerType.name,
            source.extraInfo,
        )
        // Tokens are saved before the login call so that call and a later restoreSession read the
        // new values; they stay saved even if login then fails.
        prefs.put("TVING_TOKEN", session.tvingToken)
        prefs.put("REFRESH_TOKEN", session.refreshToken ?: "")
        prefs.put("ACCESS_TOKEN", session.accessToken ?: "")
        prefs.put("AUTH_TOKEN", session.authToken ?: "")
        prefs.put("PREF_LAST_PASSWORD_UPDATE_DATE", session.lastPasswordUpdateDate ?: "")
        val value = userState.value
        // Auto login goes through runApiCall and manual login through apiRunner.execute; the two
        // task kinds are chosen by the last argument.
        val result = (if (isAutoLogin) {
            tokenStore.runApiCall(0, SessionLoginTask(tokenStore, session, value, null, 1))
        } else {
            (tokenStore.callExecutor as ApiCallRunner).execute<Any?>(SessionLoginTask(tokenStore, session, value, null, 2))
        }) as PlaybackResult
        return withUserInfo(syncAccountInfo(result, isAutoLogin, false, request, updateUrl, onResult))
    }

    /**
     * 저장된 인증 토큰으로 로그인 정보를 조회하고 갱신합니다.
     */
    suspend fun restoreSession(
        isAutoLogin: Boolean, profileOnly: Boolean, onAuthenticated: Function1<Any?, Unit>,
        updateUrl: Function0<Unit>, onResult: Function0<Unit>,
    ): PlaybackResult {
        // The stored AUTH_TOKEN, or an empty string when absent, is encoded before it is sent.
        val authToken = (accountPrefs.tokenEncoder as AuthTokenEncoder)
            .getEncodedAuthToken(prefs.get("AUTH_TOKEN", ""))
        val lastPasswordUpdateDate = prefs.get("PREF_LAST_PASSWORD_UPDATE_DATE", "")
        val value = userState.value
        val result = (if (isAutoLogin) {
            tokenStore.runApiCall(0, TokenLoginTask(tokenStore, authToken, lastPasswordUpdateDate, value, null, 1))
        } else {
            (tokenStore.callExecutor as ApiCallRunner).execute<Any?>(TokenLoginTask(tokenStore, authToken, lastPasswordUpdateDate, value, null, 2))
        }) as PlaybackResult
        return withUserInfo(
            syncAccountInfo(result, isAutoLogin, profileOnly, onAuthenticated, updateUrl, onResult)
        )
    }

    /**
     * 로그인 결과의 사용자 정보에 서비스 도메인을 붙인 URL을 넣어 반환합니다.
     */
    fun withUserInfo(result: PlaybackResult): PlaybackResult {
        val isSuccess = result.isSuccess
        val info = result.data as LoginInfoResponse?
        val user = info?.toLoginInfo()
        val message = result.message
        val updatedUser = user?.let {
            val url = regionProvider.getBaseUrl(ServiceDomain.TVING) + (it.url ?: "")
            it.copy(url = url)
        }
        // The returned data holds the converted user object, not the original response, even when
        // it is null.
        return PlaybackResult(message, updatedUser, isSuccess)
    }

    /**
     * 토큰과 성인 인증 정보를 저장하고 시청 등급을 설정합니다.
     */
    suspend fun login(
        userNo: String, userId: String, userName: String, tvingToken: String, userType: String,
        grade: AdultGrade, adultConfirm: String, notifyComplete: Boolean,
        onResult: Function1<Any?, Unit>, onComplete: Function0<Unit>,
    ) {
        // An empty user number or token returns before anything is stored, so no preference or
        // watch grade changes.
        if (userNo.isEmpty()) return
        if (tvingToken.isEmpty()) return
        prefs.put("TVING_TOKEN", tvingToken)
        val masterToken = authClient.tokenProvider.masterToken
        remoteApi.login(
            userNo, userId, userName, tvingToken, masterToken,
            adultConfirm, notifyComplete, onResult,
        )
        // CUST_ID is read only while a profile token exists; otherwise an empty id is reported.
        val custId = if (userSession.profileRepository.profileDataSource.profileToken.isNotEmpty()) {
            (userSession.accountPrefs.primary as PreferenceStore).get("CUST_ID", "")
        } else {
            ""
        }
        StoreHolder.setUserProperties(custId, userType, regionProvider.currentRegion())
        prefs.put("ADULT_CONFIRM", adultConfirm.ifEmpty { "" })
        // ADULT_YN is "Y" exactly when adultConfirm is non-empty, and empty otherwise.
        prefs.put("ADULT_YN", if (adultConfirm.isNotEmpty()) "Y" else "")
        remoteApi.setWatchGrade(grade)
        // onComplete runs only when notifyComplete is true.
        if (notifyComplete) onComplete()
    }

    /**
     * The ID/password sign-in: the account and this device go to the TVING login, and the signed-in user is
     * stored as an auto login stores it (with the password's date, which the next start's auto login sends).
     */
    suspend fun loginWithPassword(userId: String, password: String): PlaybackResult {
        val body = LoginRequestBody(
            userId, password, deviceInfo.getAccessKey(), deviceInfo.deviceModel(), deviceInfo.networkCode(),
            "CSOD0200", "CSSD0200", deviceInfo.carrierCode(), deviceInfo.appId(),
        )
        val result = (tokenStore.callExecutor as ApiCallRunner).execute<Any?>(suspend { tokenStore.authApi.tvingLogin(body).toLoginResult() }) as PlaybackResult
        return withUserInfo(syncAccountInfo(result, true, false, {}, {}, {}))
    }

    /** The intro's auto login with the stored auth token, as the login results StartupViewModel tells apart. */
    fun autoLogin(): Flow<LoginResult> = loginResults { restoreSession(true, false, {}, {}, {}) }

    /** The intro's sign-in with the one-time password a sign-in link stored: the session's tokens are saved and the user logged in with them. */
    fun loginWithOtp(): Flow<LoginResult> = loginResults { saveTokens(false, requestOtp(), {}, {}, {}) }

    /** The login the intro's start action asks for. */
    fun login(action: StartAction): Flow<LoginResult> = when (action) {
        StartAction.AutoLogin -> autoLogin()
        StartAction.OtpLogin -> loginWithOtp()
    }

    /** Loading first, then the signed-in user (its link for the intro to open), the server's message, or the failure. */
    private fun loginResults(block: suspend () -> PlaybackResult): Flow<LoginResult> = flow {
        emit(LoginResultLoading)
        val result = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emit(LoginResultError(e))
            return@flow
        }
        emit(
            if (result.isSuccess) LoginResultSuccess(LoginResponse(IntroNavigate.UserInfo((result.data as User2?)?.url)))
            else LoginResultMessage(result.message ?: "")
        )
    }

    /**
     * 모든 약관 항목에 동의한 요청을 서버에 전송합니다.
     */
    suspend fun sendAgreements() {
        // Agreement to every AgreementType entry is sent, so adding an entry also sends agreement
        // to it.
        val terms = AgreementType.entries.map { type ->
            AgreedTermsRequest.AgreedTermRequest(type.code)
        }
        val request = AgreedTermsRequest(terms)
        (tokenStore.callExecutor as ApiCallRunner).execute<Any?>(RemoteCallContinuation(7, tokenStore, request))
    }

    /**
     * 저장된 OTP와 기기 정보로 세션을 요청합니다. 네트워크·서버 오류가 아니면 저장된 OTP를 지웁니다.
     */
    suspend fun requestOtp(): PlaybackSource {
        val otp = prefs.get("otp", "")
        val deviceId = deviceInfo.getAccessKey()
        Build.MODEL.length
        StoreHolder.checkDeviceModel()
        val osVersion = deviceInfo.getOsVersion()
        val appVersion = deviceInfo.getAppVersion()
        val networkType = deviceInfo.networkType()
        val deviceName = deviceInfo.deviceModel()
        val request = OtpVerifyRequest(otp, deviceId, osVersion, appVersion, networkType, deviceName)
        try {
            val session = (tokenStore.callExecutor as ApiCallRunner).execute<Any?>(RemoteCallContinuation(8, tokenStore, request)) as LoginSession
            val source = convertSession(session)
            prefs.remove("otp")
            return source
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Network and server failures keep the stored OTP so a later retry can reuse it; any
            // other failure removes it, as success does.
            if (e is IOException || e is ServerException) throw e
            prefs.remove("otp")
            throw e
        }
    }

    companion object {
        /**
         * 세션 응답 객체를 내부 도메인 데이터 타입으로 변환합니다.
         */
        fun convertSession(session: LoginSession): PlaybackSource {
            // An unknown or null customer type falls back to SAME_CUST instead of failing.
            val type = CustomerType.entries.firstOrNull { it.name == session.customerType }
                ?: CustomerType.SAME_CUST
            return PlaybackSource(
                type,
                session.tvingToken ?: "",
                session.refreshToken ?: "",
                session.accessToken ?: "",
                session.authToken ?: "",
                session.lastPasswordUpdateDate ?: "",
                session.extraInfo ?: "",
            )
        }
    }
}
