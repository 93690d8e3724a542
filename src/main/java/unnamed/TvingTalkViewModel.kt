package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The Tving Talk bottom sheet's view model: the sheet's login results, and whether its user is now signed in. */
class TvingTalkViewModel : ViewModel() {
    val login = MutableSharedFlow<TvingTalkLoginResult>(extraBufferCapacity = 1)

    private val _isSignedIn = MutableStateFlow(false)
    val isSignedIn: StateFlow<Boolean> = _isSignedIn

    private val _loginFailed = MutableStateFlow(false)
    val loginFailed: StateFlow<Boolean> = _loginFailed

    /** The login went through: the sheet continues as the signed-in user. */
    fun onLoginClick() {
        _loginFailed.value = false
        _isSignedIn.value = true
    }

    fun onLoginFailed() {
        _loginFailed.value = true
    }
}
