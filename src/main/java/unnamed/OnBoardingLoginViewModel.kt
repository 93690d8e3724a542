package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The onboarding login screen's view model: each outcome of a login attempt ([SuccessLogin] and the
 * other [LoginState]s) goes out on [loginState], which the login activity collects
 * ([OnBoardingLoginCoroutine] mode 0).
 */
class OnBoardingLoginViewModel : ViewModel() {
    val loginState = MutableSharedFlow<LoginState>()
}
