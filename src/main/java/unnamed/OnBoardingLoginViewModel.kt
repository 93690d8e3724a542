package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The onboarding login screen's view model: each outcome of a login attempt ([SuccessLogin] and the
 * other [LoginState]s) goes out on [loginState], which the login activity collects
 * ([OnBoardingLoginCoroutine] mode 0).
 */
class OnBoardingLoginViewModel : ViewModel() {
    val loginState = MutableSharedFlow<LoginState>()

    /**
     * Signs in with [userId] and [password]: the server's refusal is an [ErrorLogin] with its message, a failed call an
     * [UnknownLogin]. A sign-in refreshes the app's signed-in state and the screens that show it.
     */
    fun login(repository: AuthRepository, authState: AuthStateManager, userId: String, password: String) {
        viewModelScope.launch {
            val state = try {
                val result = repository.loginWithPassword(userId, password)
                if (result.isSuccess) {
                    authState.refreshSignedInState()
                    authState.emitRefreshUi()
                }
                if (result.isSuccess) SuccessLogin(result) else ErrorLogin(result.message.orEmpty())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                TvingLog.e(e)
                UnknownLogin
            }
            loginState.emit(state)
        }
    }

    /** A login that the screen refuses before sending it ([message] says why). */
    fun reject(message: String) {
        viewModelScope.launch { loginState.emit(ErrorLogin(message)) }
    }
}
