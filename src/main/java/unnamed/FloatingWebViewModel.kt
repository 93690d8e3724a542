package unnamed

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ralromex.core.webkit.js.FloatingWebToAppInterface
import com.ralromex.core.webkit.js.model.CurrentProfile
import com.ralromex.core.webkit.js.model.SetUserInfo
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The floating web view's state: its page bridge, which lives as long as the dialog's view model, the
 * page's load, the social sign-ins the page asks for, and the app's services its handler (WebEventHandler) uses.
 */
class FloatingWebViewModel(application: Application) : AndroidViewModel(application) {
    val jsInterface = FloatingWebToAppInterface()

    private val singleton = EntryPointAccessors.fromApplication(application, CoreComponent::class.java)
    private val preferences = singleton.preferenceStoreProvider.get() as PreferenceStore

    /** The device info the page's app configuration and social token carry. */
    val config = TaggedWrapper(singleton.apiErrorHandler(), 0)
    val eventTracker = AnalyticsTracker(singleton.analyticsEventCollectorProvider.get() as AnalyticsEventCollector)

    /** The app's service type that a social sign-in's token is sent with. */
    val pushTokenProvider = PocTypeProvider(application)

    /** The signed-in user the page's app configuration names. */
    val deviceStateProvider = SignedInUserProvider(preferences)

    /** The page's requests (WebEventHandler 0). */
    val webToAppEvents: Flow<Any> get() = jsInterface.webJsEventFlow

    /** The page's load (WebEventHandler 1). */
    val uiState = MutableStateFlow<WebViewUiState>(WebViewLoadingState)

    /** Messages shown as toasts (WebEventHandler 3). */
    val toastMessages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The social sign-ins the page starts (WebEventHandler 4). */
    val socialLoginRequests = MutableSharedFlow<SocialLoginRequest>(extraBufferCapacity = 1)

    /** Sign-in results for the page's pending app call. */
    @JvmField val oauthResultEvent = OAuthResultEvents()

    /** The tokens of finished social sign-ins, for the page (WebEventHandler 5); the call id is the provider. */
    val socialAuthTokenRequests: Flow<SocialAuthTokenRequest>
        get() = oauthResultEvent.flow.map { SocialAuthTokenRequest(it.callId, it.accessToken, it.profileId) }

    suspend fun socialLogin(activity: Activity, provider: String, url: String) {
        socialLoginRequests.emit(SocialLoginRequest(provider, url))
    }

    /** Stores the user the page signed in (customer number, id, name, type and the service token). */
    suspend fun setUser(info: SetUserInfo, onResult: (Result<Unit>) -> Unit) {
        onResult(runCatching {
            preferences.put("CUST_NO", info.custNo.toString())
            preferences.put("CUST_ID", info.custId)
            preferences.put("CUST_NAME", info.custName ?: "")
            preferences.put("CUST_TYPE", info.custType)
            preferences.put("TVING_TOKEN", info.tvingToken)
        })
    }

    /** Stores the profile the page selected. */
    suspend fun setProfile(profile: CurrentProfile, onResult: (Result<Unit>) -> Unit) {
        onResult(runCatching {
            preferences.put("PROFILE_NO", profile.profileNo?.toString() ?: "")
            preferences.put("PROFILE_NAME", profile.profileName ?: "")
            preferences.put("PROFILE_IMAGE", profile.profileImagePath ?: "")
            preferences.put("PROFILE_TOKEN", profile.profileToken ?: "")
        })
    }

    class OAuthResultEvents {
        val flow = MutableSharedFlow<OAuthTokenResult>(extraBufferCapacity = 1)

        fun post(result: OAuthTokenResult) {
            flow.tryEmit(result)
        }
    }
}
