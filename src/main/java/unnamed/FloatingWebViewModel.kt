package unnamed

import androidx.lifecycle.ViewModel
import com.ralromex.core.webkit.js.FloatingWebToAppInterface
import kotlinx.coroutines.flow.MutableSharedFlow

/** The floating web view's state: its page bridge, which lives as long as the dialog's view model. */
class FloatingWebViewModel : ViewModel() {
    val jsInterface = FloatingWebToAppInterface()

    /** Sign-in results for the page's pending app call. */
    @JvmField val oauthResultEvent = OAuthResultEvents()

    class OAuthResultEvents {
        val flow = MutableSharedFlow<OAuthTokenResult>(extraBufferCapacity = 1)

        fun post(result: OAuthTokenResult) {
            flow.tryEmit(result)
        }
    }
}

/** A social sign-in's answer to the page call [callId]: its access token and, when given, the account id. */
data class OAuthTokenResult(val callId: String, val accessToken: String, val profileId: String?)
