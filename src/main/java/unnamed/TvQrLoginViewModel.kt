/*
 * Drives TV QR login from UI actions: entering a code either shows it as ready or starts a login,
 * while refresh and start actions retry only from specific states. Each attempt runs in
 * viewModelScope, consumes any pending login type from the shared session, calls the login
 * repository, and on success tracks completion, emits a success event and resets. Failures become
 * a retry or re-auth event plus a reset, or a failed or unknown-error state that keeps the entered
 * data.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.core.account.domain.model.TvQrLoginParams
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TvQrLoginViewModel(
    private val stateHandle: SettingsRepository,
    private val loginRepository: CheckWhiteListUseCase,
    private val qrSession: AuthStateManager,
    private val networkMonitor: AccountSharingState,
    private val authCallback: AnalyticsTracker
) : BaseViewModel() {

    private val uiState = MutableStateFlow<TvQrLoginUiState>(LoginIdle)
    /**
     * Buffered, so send only suspends once the buffer is full; receiveAsFlow hands each event to
     * just one collector, so events are one-shot.
     */
    private val eventChannel = Channel<TvQrLoginEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    // internal login state
    private var pendingCode: String = ""
    /**
     * Returned to LOGIN by reset; doLogin overwrites it only when the session holds a pending
     * login type.
     */
    private var loginType: LoginType = LoginType.LOGIN
    private var codeQrKey: String = ""
    private var bypassLoginParams: TvQrLoginParams = TvQrLoginParams.EMPTY

    /**
     * Guards doLogin against overlapping runs; a second launch while one is in flight returns at
     * once.
     */
    private val processing = AtomicBoolean(false)

    fun onAction(action: TvQrLoginAction) {
        when (action) {
            is TvQrLoginAction.Enter -> {
                // While a login is running, a repeated Enter is dropped, so the running attempt
                // keeps its code and params.
                if (uiState.value is LoginLoading) return

                // process code, login params
                pendingCode = action.code
                bypassLoginParams = action.bypassParams

                if (action.autoAuthorize) {
                    viewModelScope.launch { doLogin() }
                } else {
                    uiState.value = QrReady(action.code)
                }
            }

            is TvQrLoginAction.CloseAction,
            is TvQrLoginAction.CancelAction -> reset()

            is TvQrLoginAction.RefreshAction -> {
                if (uiState.value is QrReady) {
                    viewModelScope.launch { doLogin() }
                }
            }
            is TvQrLoginAction.StartAction -> {
                val state = uiState.value
                // Start only matters while loading; from any other state it does nothing.
                if (state == LoginLoading) {
                    // 1) 로그인 되어 있을 때
                    // 2) 로그인 안 되어 있을 때
                    val isLogin = qrSession.signedInFlow.value
                    if (isLogin) {
                        if (networkMonitor.isAccountSharing()) reset()
                        else if (codeQrKey.isEmpty()) uiState.value = LoginFailed
                        else viewModelScope.launch { doLogin() }
                    }
                    else {
                        // Discarding the pending type makes doLogin's own getAndSet return null,
                        // so loginType keeps its current value.
                        qrSession.pendingRequest.getAndSet(null)
                        viewModelScope.launch { doLogin() }
                    }
                }

            }
        }
    }

    private suspend fun doLogin() {
        if (!processing.compareAndSet(false, true)) return
        uiState.value = LoginLoading

        try {
            // Consumes the pending type once: a pending value replaces loginType, and a later
            // attempt with none left reuses that value.
            qrSession.pendingRequest.getAndSet(null)?.let { type ->
                loginType = type
            }

            val result = loginRepository.requestLogin(
                code = pendingCode,
                loginType = loginType,
                codeQrKey = codeQrKey
            )

            result
                .onSuccess {
                    // sendResult must run before reset, because reset empties bypassLoginParams,
                    // which the tracking event reads.
                    sendResult()
                    eventChannel.send(TvQrLoginEvent.SuccessEvent)
                    reset()
                }
                .onFailure { e -> handleError(e) }
        } finally {
            // Cleared in finally, so a thrown failure or cancellation cannot leave later logins
            // blocked.
            processing.set(false)
        }
    }

    private suspend fun handleError(e: Throwable) {
        // Rethrowing lets coroutine cancellation propagate instead of being shown as a login
        // error; doLogin's finally still clears processing.
        if (e is CancellationException) throw e

        TvingLog.e(e.getStringPrintStackTrace())

        // Session and device errors end the flow with an event and a reset; network or server
        // outages only show LoginFailed and keep the code and params.
        when (e) {
            is SessionExpiredException -> {
                eventChannel.send(TvQrLoginEvent.RetryEvent)
                reset()
            }
            is DeviceUnauthorizedException,
            is DeviceNotRegisteredException -> {
                eventChannel.send(TvQrLoginEvent.ReauthEvent)
                reset()
            }
            is NetworkException,
            is ServerUnavailableException -> uiState.value = LoginFailed
            else -> {
                // serverMessage and detailMessage print as null unless the error is an
                // ApiException.
                TvingLog.e(
                    "TvQrLogin unknown error: type=${e::class.java.simpleName}, " +
                            "message=${e.message}, serverMessage=${(e as? ApiException)?.serverMessage}, " +
                            "detailMessage=${(e as? ApiException)?.detailMessage}"
                )
                uiState.value = TvQrLoginUnknownError
            }
        }
    }

    /**
     * Clears both the session's shared params and this model's fields, so a following Enter starts
     * from scratch.
     */
    private fun reset() {
        qrSession.pendingLoginParams.set(null)
        TvingLog.d("notifyPendingTvQrCode: null")
        qrSession.qrLoginParams.set(TvQrLoginParams.EMPTY)
        TvingLog.d("notifyPendingTvQrParams: ${TvQrLoginParams.EMPTY}")
        pendingCode = ""
        loginType = LoginType.LOGIN
        codeQrKey = ""
        bypassLoginParams = TvQrLoginParams.EMPTY
        uiState.value = LoginIdle
    }

    /**
     * 로그인 결과를 콜백으로 전달: the TV login's completion is tracked with the QR link's tracking
     * parameters (its gate flags read from their "true"/"false" query values).
     */
    private fun sendResult() {
        val savedLoginType = qrSession.preferences.getString("KEY_LOGIN_TYPE", "")
        // An empty saved type becomes null; gate flags use toBoolean, so "TRUE" gives true, "yes"
        // gives false and a missing value stays null.
        authCallback.track(
            LoginCompleteTvEvent(
                loginType = savedLoginType?.ifEmpty { null },
                homeType = bypassLoginParams.homeType,
                authgateTrigger = bypassLoginParams.authgateTrigger,
                isLoginGate = bypassLoginParams.isLoginGate?.toBoolean(),
                isSubscriptionGate = bypassLoginParams.isSubscriptionGate?.toBoolean(),
                programCode = bypassLoginParams.programCode,
                programTitle = bypassLoginParams.programTitle
            )
        )
    }
}
