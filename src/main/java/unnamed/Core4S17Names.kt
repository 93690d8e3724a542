// Names under which the core's files reach existing classes (bin core4, session 17).
package unnamed

/** The stored preferences (getString, put), as the web bridge's billing and account-sharing steps read them. */
typealias PreferenceStorage = PreferenceStore

/** The coroutine dispatchers (its io dispatcher runs the one-time purchase restore). */
typealias DispatcherModule = DispatcherProvider

/** The helper the Hilt fragments and the live screens are handed: BillingWebBridge, built from the app's token interceptor as HiltComposeFragment builds it. */
typealias AnalyticsTracker2 = BillingWebBridge

/** A stream of one-off events (navigation, retry), collected as a coroutines Flow. */
typealias EventStream = kotlinx.coroutines.flow.Flow<Any?>

/** A failed HTTP answer as Retrofit reports it (its status code and the raw response with the error body). */
typealias HttpErrorException = retrofit2.HttpException

/** The dark-pattern popup type under the name the repository maps the server's popupType with. */
typealias DarkPatternType = DarkPatternPopUpType

/** The auth token policy, as the account repository encodes the stored auth token before a token login. */
typealias AuthTokenEncoder = com.ralromex.core.data.remote.source.security.AuthTokenPolicy

/** The navigator the code detail screen (HiltComposeFragment) is injected with: the activity's ActivityNavigator. */
typealias FreeTvCacheInspector = ActivityNavigator
